package com.altazo.common.api

import com.altazo.sdk.responses.ApplicationResponse
import kotlinx.coroutines.withContext

interface IApplicationClient : IClient {

    /**
     * The application with this appKey, owner and billing details included.
     */
    suspend fun getApplication(appKey: String): ApplicationResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "appKey", appKey)
        processCall(altazo.api().applicationApi().getApplication(map), ::ApplicationResponse)
    }
}
