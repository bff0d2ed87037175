/*
 * Declares account storage and lookup, with synchronous reads and the current-account setter
 * alongside suspend methods for updating, removing, loading, searching and fetching a session key.
 */
package app.repository

import com.gurtam.bravaro.domain.entities.AppAccount
import errors.ApiErrorException

interface AccountRepository {
    fun getAccounts(all: Boolean): List<AppAccount>
    fun getCurrentAccount(): AppAccount?
    fun saveCurrentAccount(account: AppAccount?)
    suspend fun updateAccount(account: AppAccount)
    suspend fun removeAccount(account: AppAccount)
    @Throws(ApiErrorException::class)
    suspend fun fetchSessionKey(token: String): String
    suspend fun loadAccounts()
    suspend fun findAccountByName(username: String): AppAccount?
}
