/*
 * Sends the wallet requests of an offer-transaction API. Every method fills a local map through
 * add and takes its call from altazo.api().walletApi(). It returns what processCall builds with
 * the named response constructor. The deviceId and appKey defaults are read from altazo each time
 * a method is called, because Kotlin evaluates default arguments per call.
 */
package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.enums.CurrencyType
import com.altazo.sdk.enums.OfferTransactionApiMap
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.responses.OfferTransactionListResponse
import com.altazo.sdk.responses.OfferTransactionRequestTotalResponse
import com.altazo.sdk.responses.OfferTransactionResponse
import com.altazo.sdk.responses.OfferTransactionSearchResponse
import kotlinx.coroutines.withContext

/**
 * Wallet (offer transaction) calls, each run on the client's dispatcher. A cart is a JSON list
 * of offer items, sent as walletApi's offerCart.
 */
interface IWalletClient : IClient {

    /**
     * The totals the cart would cost, with promoCode applied; nothing is bought.
     */
    suspend fun previewOfferTransaction(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        currencyType: CurrencyType? = null,
        cart: String? = null,
        promoCode: String? = null
    ): OfferTransactionRequestTotalResponse = withContext(dispatcher) {
        // The preview builds the same six keys as addWallet, so the totals are computed from
        // exactly what a purchase would send. Only the endpoint and the response type differ.
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "appKey", appKey)
        add(map, "currencyType", currencyType)
        // The argument is named cart but travels under the key offerCart.
        add(map, "offerCart", cart)
        add(map, "promoCode", promoCode)
        processCall(altazo.api().walletApi().previewOfferTransaction(map), ::OfferTransactionRequestTotalResponse)
    }

    /**
     * Buys the cart into the account's wallet.
     */
    suspend fun addWallet(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        currencyType: CurrencyType? = null,
        cart: String? = null,
        promoCode: String? = null
    ): OfferTransactionListResponse = withContext(dispatcher) {
        // This is the same map as previewOfferTransaction, sent to addWallet, which answers with a
        // list of the created transactions.
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "appKey", appKey)
        add(map, "currencyType", currencyType)
        add(map, "offerCart", cart)
        add(map, "promoCode", promoCode)
        processCall(altazo.api().walletApi().addWallet(map), ::OfferTransactionListResponse)
    }

    /**
     * Searches the account's wallet. active asks for active offers only, apiMap is the sort field;
     * useCache is not sent.
     */
    suspend fun searchWalletOffers(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        keyword: String? = null,
        offerType: OfferType? = null,
        specialOfferType: SpecialOfferType? = null,
        categoryIds: List<Long>? = null,
        statuses: List<Int>? = null,
        active: Boolean? = null,
        apiMap: OfferTransactionApiMap? = null,
        descending: Boolean? = null,
        redeemableStartDate: Long? = null,
        redeemableEndDate: Long? = null,
        startedSince: Long? = null,
        startedBefore: Long? = null,
        endedSince: Long? = null,
        endedBefore: Long? = null,
        useCache: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): OfferTransactionSearchResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "keyword", keyword)
        add(map, "offerType", offerType)
        add(map, "specialOfferType", specialOfferType)
        add(map, "categoryIds", categoryIds)
        add(map, "statuses", statuses)
        // Here argument names and keys differ: active is sent as activeOnly, and apiMap as
        // sortField.
        add(map, "activeOnly", active)
        add(map, "sortField", apiMap)
        add(map, "descending", descending)
        // The six date bounds are Long values passed on without conversion, each one optional.
        add(map, "redeemableStartDate", redeemableStartDate)
        add(map, "redeemableEndDate", redeemableEndDate)
        add(map, "startedSince", startedSince)
        add(map, "startedBefore", startedBefore)
        add(map, "endedSince", endedSince)
        add(map, "endedBefore", endedBefore)
        // start and limit set the page window; both may be null.
        add(map, "start", start)
        add(map, "limit", limit)
        processCall(altazo.api().walletApi().searchWalletOffers(map), ::OfferTransactionSearchResponse)
    }

    /**
     * One wallet item. validate goes along for the server to check the item.
     */
    suspend fun getOfferTransaction(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        offerTransactionId: Long,
        location: Location? = null,
        validate: Boolean? = null
    ): OfferTransactionResponse = withContext(dispatcher) {
        // offerTransactionId is sent under the key transactionId. No appKey is sent for this
        // lookup.
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        // This key must match the transactionId used by updateWalletOfferStatus for the same item.
        add(map, "transactionId", offerTransactionId)
        add(map, "location", location)
        add(map, "validate", validate)
        processCall(altazo.api().walletApi().getOfferTransaction(map), ::OfferTransactionResponse)
    }

    /**
     * Sets the status of the wallet item offerTransactionId; reserve goes along for reservable
     * items.
     */
    suspend fun updateWalletOfferStatus(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        offerTransactionId: Long,
        status: Int? = null,
        reserve: Boolean? = null
    ): OfferTransactionResponse = withContext(dispatcher) {
        // status and reserve are both nullable, so a call may carry either one, both or neither.
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "appKey", appKey)
        add(map, "transactionId", offerTransactionId)
        add(map, "status", status)
        add(map, "reserve", reserve)
        processCall(altazo.api().walletApi().updateWalletOfferStatus(map), ::OfferTransactionResponse)
    }
}
