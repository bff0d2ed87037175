/*
 * Declares report access: available templates, per-unit report types, a running check, the saved
 * result and a non-suspending executeReport call.
 */
package app.repository

import com.gurtam.bravaro.domain.entities.reports.ReportResult
import com.gurtam.bravaro.domain.entities.reports.ReportsSettings
import com.gurtam.bravaro.domain.entities.reports.Template
import errors.ApiErrorException
import java.io.IOException
import remote.RequestFailedException

interface ReportRepository {
    fun getAvailableTemplates(): List<Template>

    /**
     * The result is nullable, so a unit may yield no ReportsSettings.
     */
    fun getReportTypes(unitId: Long): ReportsSettings?

    fun isRunning(): Boolean

    fun getSavedReport(): ReportResult

    /**
     * executeReport declares three exception types for Java callers and can also return null, so
     * callers handle both a thrown failure and a null result.
     */
    @Throws(ApiErrorException::class, IOException::class, RequestFailedException::class)
    fun executeReport(
        resourceId: Long,
        unitId: Long,
        format: String,
        template: Template,
        fromDate: Long,
        toDate: Long,
        password: String
    ): ReportResult?
}
