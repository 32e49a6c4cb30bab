/*
 * Provides suspend calls for application config that classes implementing IClient inherit.
 * getApplicationConfigByVersion collects its filters into a map under fixed query names and passes
 * it to the altazo application config API. It then hands the resulting call to processCall, all
 * inside withContext on the client's dispatcher.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.ApplicationConfigSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.WrappedApplicationConfigResponse
import kotlinx.coroutines.withContext

interface IApplicationConfigClient : IClient {

    suspend fun getApplicationConfig(): WrappedApplicationConfigResponse {
        TODO("Not yet implemented")
    }

    /**
     * The appKey default is read from altazo on every call, so it follows any change made there;
     * every other filter defaults to null.
     */
    suspend fun getApplicationConfigByVersion(
        appKey: String = altazo.appKey,
        configVersion: String? = null,
        retailerId: Long? = null,
        retailerLocationId: Long? = null,
        udid: String? = null,
        filterId: Long? = null,
        allowOlderVersions: Boolean? = null
    ): WrappedApplicationConfigResponse{
        // The map building, the API call and processCall all run on the dispatcher, and the
        // block's result is what this function returns.
        return withContext(dispatcher){
            // The values are non-null Any, so a null filter cannot be stored here as an entry
            // directly.
            val map = mutableMapOf<String, Any>()
            add(map, "appKey", appKey)
            add(map, "configVersion", configVersion)
            add(map, "retailerId", retailerId)
            add(map, "retailerLocationId", retailerLocationId)
            add(map, "udid", udid)
            add(map, "filterId", filterId)
            add(map, "allowOlderVersions", allowOlderVersions)

            // The whole map is one argument, so a new filter needs a parameter and a matching add
            // line.
            val call = altazo.api().applicationConfigApi().getApplicationConfigByVersion(map)
            // The lambda makes a new WrappedApplicationConfigResponse on each call, so processCall
            // gets a factory rather than a shared instance.
            processCall(call = call, method = { WrappedApplicationConfigResponse() })
        }
    }

    suspend fun createApplicationConfig(): WrappedApplicationConfigResponse {
        TODO("Not yet implemented")
    }

    suspend fun updateApplicationConfig(): WrappedApplicationConfigResponse {
        TODO("Not yet implemented")
    }

    suspend fun deleteApplicationConfig(): AltazoResponse {
        TODO("Not yet implemented")
    }

    suspend fun searchApplicationConfig(): ApplicationConfigSearchResponse {
        TODO("Not yet implemented")
    }
}
