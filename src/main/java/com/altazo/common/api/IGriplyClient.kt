/*
 * Wraps the griply api's url shortening: createGriply moves to the client's dispatcher, packs its
 * four arguments into a parameter map and passes the resulting api call to processCall.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.withContext

interface IGriplyClient : IClient {

    /**
     * Shortens the original url; the short link comes back as the response's message.
     */
    suspend fun createGriply(
        deviceId: String = altazo.deviceId,
        accountId: Long? = null,
        appKey: String = altazo.appKey,
        original: String
    ): AltazoResponse = withContext(dispatcher) {
        // The default deviceId and appKey are read from altazo on each call.
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "appKey", appKey)
        add(map, "original", original)
        processCall(altazo.api().griplyApi().createGriply(map), ::AltazoResponse)
    }
}
