package com.altazo.common.api

import com.altazo.sdk.responses.PromoCodeSearchResponse
import kotlinx.coroutines.withContext

interface IPromoCodeClient : IClient {

    /**
     * Promo codes matching code. withDetails goes along for the server to fill in the codes'
     * details.
     */
    suspend fun searchPromoCode(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        code: String? = null,
        withDetails: Boolean? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): PromoCodeSearchResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "appKey", appKey)
        // promoApi searches codes by keyword.
        add(map, "keyword", code)
        add(map, "withDetails", withDetails)
        add(map, "descending", descending)
        add(map, "start", start)
        add(map, "limit", limit)
        processCall(altazo.api().promoCodeApi().searchPromoCode(map), ::PromoCodeSearchResponse)
    }
}
