/*
 * Wraps purchaseOrderApi: createOrder places an order, searchOrders lists orders, and getOrder
 * fetches one. Each method fills a parameter map from its arguments and passes the api call to
 * processCall; createOrder and getOrder both produce a WrappedOrderResponse, so they share a
 * response type.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.CurrencyType
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.responses.OrderSearchResponse
import com.altazo.sdk.responses.WrappedOrderResponse
import kotlinx.coroutines.withContext

/**
 * Purchase order calls, each run on the client's dispatcher.
 */
interface IPurchaseOrderClient : IClient {

    /**
     * Orders the items of cart, a JSON list of order items, and pays with paymentMethodId when
     * given.
     */
    suspend fun createOrder(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        currencyType: CurrencyType? = null,
        cart: String? = null,
        paymentMethodId: Long? = null
    ): WrappedOrderResponse = withContext(dispatcher) {
        // cart is sent as the string it arrives in; nothing here parses or checks the JSON.
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "appKey", appKey)
        add(map, "currencyType", currencyType)
        add(map, "cart", cart)
        // paymentMethodId is optional; the method builds the same map with or without it.
        add(map, "paymentMethodId", paymentMethodId)
        processCall(altazo.api().purchaseOrderApi().createOrder(map), ::WrappedOrderResponse)
    }

    /**
     * Every filter is optional; only accountId must be given.
     */
    suspend fun searchOrders(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        start: Int? = null,
        limit: Int? = null,
        descending: Boolean? = null,
        withTotal: Boolean? = null,
        offerTypes: List<OfferType>? = null,
        specialOfferTypes: List<SpecialOfferType>? = null,
        keyword: String? = null,
        redeemableStartDate: Long? = null,
        redeemableEndDate: Long? = null,
        startedSince: Long? = null,
        startedBefore: Long? = null,
        endedSince: Long? = null,
        endedBefore: Long? = null
    ): OrderSearchResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "appKey", appKey)
        add(map, "start", start)
        add(map, "limit", limit)
        add(map, "descending", descending)
        // withTotal is a separate flag beside start and limit, passed on unchanged.
        add(map, "withTotal", withTotal)
        add(map, "offerTypes", offerTypes)
        add(map, "specialOfferTypes", specialOfferTypes)
        add(map, "keyword", keyword)
        // The redeemable dates and the four started and ended bounds are Longs forwarded without
        // conversion or ordering checks, so a start later than its end is not caught here.
        add(map, "redeemableStartDate", redeemableStartDate)
        add(map, "redeemableEndDate", redeemableEndDate)
        add(map, "startedSince", startedSince)
        add(map, "startedBefore", startedBefore)
        add(map, "endedSince", endedSince)
        add(map, "endedBefore", endedBefore)
        processCall(altazo.api().purchaseOrderApi().searchOrders(map), ::OrderSearchResponse)
    }

    /**
     * getOrder takes no appKey, and orderId and externalOrderId are both optional; the code sends
     * whichever are given and requires neither.
     */
    suspend fun getOrder(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        orderId: Long? = null,
        externalOrderId: String? = null
    ): WrappedOrderResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "orderId", orderId)
        add(map, "externalOrderId", externalOrderId)
        processCall(altazo.api().purchaseOrderApi().getOrder(map), ::WrappedOrderResponse)
    }
}
