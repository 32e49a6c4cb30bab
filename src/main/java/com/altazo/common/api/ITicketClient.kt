/*
 * Sends ticket requests for a client whose implemented methods each switch to the client's
 * dispatcher and build a string-keyed map of arguments with add. They then pass that map to the
 * matching call from altazo's ticketApi. processCall turns the call into a typed response, using
 * the response class constructor that the method hands it. Defaults for deviceId and appKey come
 * from altazo when the method is called, not when the interface is loaded.
 */
package com.altazo.common.api

import com.altazo.sdk.data.AppVersion
import com.altazo.sdk.enums.PurchaseType
import com.altazo.sdk.enums.TicketActionType
import com.altazo.sdk.enums.TicketObjectType
import com.altazo.sdk.responses.AppResponse
import com.altazo.sdk.responses.CountResponse
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.PurchaseItemListResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.TicketListResponse
import com.altazo.sdk.responses.TicketOfferListResponse
import kotlinx.coroutines.withContext

interface ITicketClient : IClient {

    suspend fun getPurchaseList(): PurchaseItemListResponse {
        TODO()
    }

    /**
     * The deviceId and appKey defaults are read from altazo on every call, so a later change there
     * is picked up. accountId has no default and must always be given.
     */
    suspend fun getTicketCount(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        ticketType: String? = null,
    ): CountResponse {
        // withContext runs the map building and the request on dispatcher, and the caller suspends
        // until the CountResponse comes back.
        return withContext(dispatcher) {
            val map = mutableMapOf<String, Any?>()
            add(map, "deviceId", deviceId)
            add(map, "accountId", accountId)
            add(map, "appKey", appKey)
            add(map, "ticketType", ticketType)

            // The map is complete before this line, so the API method receives every entry that
            // add chose to store.
            val call = altazo.api().ticketApi().getTicketCount(map)
            // Passing ::CountResponse lets processCall build the result type without knowing it.
            // The profile update below does the same with ::ProfileResponse.
            processCall(call, ::CountResponse)
        }
    }

    suspend fun getTicketList(): TicketListResponse {
        TODO()
    }

    suspend fun getTicketOffers(): TicketOfferListResponse {
        TODO()
    }

    suspend fun purchaseGift(): AltazoResponse {
        TODO()
    }

    suspend fun updateTicketAppResponse(): AppResponse {
        TODO()
    }

    /**
     * Like accountId, both actionType and ticketObjectType have no default and must always be
     * given. Every other value defaults to null or to altazo's current setting.
     */
    suspend fun updateTicketProfileResponse(
        returnNulls: Boolean? = null,
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        actionType: TicketActionType,
        ticketObjectType: TicketObjectType,
        objectId: Long? = null,
        purchaseCode: String? = null,
        receiptToken: String? = null,
        receiptData: String? = null,
        count: Long? = null,
        ticketType: String? = null,
        purchaseProvider: PurchaseType? = null,
        purchaseType: List<PurchaseType>? = null,
        returnProfileResponse: Boolean? = null,
        includeProfileResponse: Boolean? = null,
        appVersion: AppVersion?  = null,
    ): ProfileResponse {
        return withContext(dispatcher) {
            val map = mutableMapOf<String, Any?>()
            // Map keys are literal strings kept apart from the parameter names, so renaming a
            // parameter leaves its key unchanged.
            add(map, "returnNulls", returnNulls)
            add(map, "deviceId", deviceId)
            add(map, "accountId", accountId)
            add(map, "appKey", appKey)
            add(map, "actionType", actionType)
            add(map, "ticketObjectType", ticketObjectType)
            add(map, "objectId", objectId)
            add(map, "purchaseCode", purchaseCode)
            add(map, "receiptToken", receiptToken)
            add(map, "receiptData", receiptData)
            add(map, "count", count)
            add(map, "ticketType", ticketType)
            add(map, "purchaseProvider", purchaseProvider)
            add(map, "purchaseType", purchaseType)
            add(map, "returnProfileResponse", returnProfileResponse)
            add(map, "includeProfileResponse", includeProfileResponse)
            add(map, "appVersion", appVersion)

            // All seventeen values go through one map, so the request shape is set by the add
            // calls above rather than by this signature.
            val call = altazo.api().ticketApi().updateTicketProfileResponse(map)
            processCall(call, ::ProfileResponse)
        }
    }

    suspend fun updateTicketWithFileUpload(): AltazoResponse {
        TODO()
    }

}
