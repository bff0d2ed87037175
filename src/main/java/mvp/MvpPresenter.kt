/*
 * Declares a generic interface with one type parameter V and no members.
 */
package mvp

interface MvpPresenter<V>
