package com.altazo.common.api

import com.altazo.sdk.enums.ResponseFormat
import com.altazo.sdk.responses.ReportResponse
import kotlinx.coroutines.withContext

/**
 * Wraps the reporting communication to/from the backend servers.
 */
interface IReportingClient : IClient {
    /**
     * Runs a report
     *
     * @param accountId The id of the account that is running this report
     * @param query The query that is used to generate this report
     * @param parameters Any parameters that should be passed with this report
     * @param order The ordering of the report
     * @param desc Whether to order it descending or not
     * @param start The start of the report (for pagination)
     * @param limit The limit of the report (for pagination)
     * @param responseFormat The format to return the response in
     */
    suspend fun runReport(
        accountId: Long,
        query: String?,
        parameters: String?,
        order: String?,
        desc: Boolean,
        start: Long,
        limit: Long,
        responseFormat: ResponseFormat?
    ): ReportResponse {
        // Runs on this client's dispatcher; the caller suspends until processCall yields the
        // report.
        return withContext(dispatcher) {
            val params = mutableMapOf<String, Any>()
            add(params, "accountId", accountId)
            add(params, "query", query)
            add(params, "parameters", parameters)
            add(params, "order", order)
            // desc, start and limit are non-nullable and have no defaults, so every call must give
            // them, while the text arguments and responseFormat may be null.
            add(params, "desc", desc)
            add(params, "start", start)
            add(params, "limit", limit)
            add(params, "responseFormat", responseFormat)

            val call = altazo.api().reportingApi().runReport(params)

            processCall(call) { ReportResponse() }
        }
    }
}
