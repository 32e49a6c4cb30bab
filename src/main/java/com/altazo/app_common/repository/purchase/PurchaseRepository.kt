/*
 * Wraps the purchase network client for promo codes, transaction previews, orders and item status,
 * and keeps an in-memory set of purchased ids. Most methods default the account to the logged-in
 * user, read at each call, and pass their arguments on to the client. createOrder,
 * fetchPurchaseOrders and fetchPurchaseOrder add ids to the set as a side effect, and
 * hasUserPurchased reads it without a network call. The set starts empty for each instance, so its
 * answers depend on which of those calls have already run.
 */
package com.altazo.app_common.repository.purchase

import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.purchase.PromoCode
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.PurchaseClient
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.common.api.BaseApiResult
import com.altazo.common.api.TypedListApiResult
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.CurrencyType
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.OfferTransactionRequestTotalResponse

import javax.inject.Inject

class PurchaseRepository @Inject constructor(
    private val applicationRepository: ApplicationRepository,
    private val purchaseClient: PurchaseClient,
    val dbHelper: DatabaseHelper,
    private val loggedInUserProvider: ILoggedInUserProvider
) : IRepository {

    // Falls back to the executive account when no account is given
    suspend fun findPromoCode(accountId: Long? = null, promoCode: String): PromoCode {
        return purchaseClient.findPromoCode(
            accountId ?: applicationRepository.getExecutiveId(), promoCode
        )
    }

    /**
     * The code is looked up through findPromoCode with no account, so the lookup uses the
     * executive id while the test uses accountId; a blank string returns false with no network
     * call.
     */
    suspend fun testPromoCode(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        promoCode: String,
        offers: List<Offer>
    ): Boolean {
        if (promoCode.isBlank()) {
            LogCat.d(TAG, "promoCode is empty, invalid code")
            return false
        }
        val code = findPromoCode(promoCode = promoCode)
        return testPromoCode(accountId, code, offers)
    }

    /**
     * A code failing isValidData is rejected locally, so only codes passing that check reach the
     * server test.
     */
    suspend fun testPromoCode(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        promoCode: PromoCode,
        offers: List<Offer>
    ): Boolean {
        if (!promoCode.isValidData()) {
            LogCat.d(TAG, "invalid promo code")
            return false
        }
        return purchaseClient.testPromoCode(accountId, promoCode, offers)
    }

    suspend fun previewTransaction(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        promoCode: PromoCode?,
        offers: List<Offer>,
    ): OfferTransactionRequestTotalResponse {
        // A code failing isValid is sent as null instead of failing the preview, so the totals
        // come back as if no code were given.
        return purchaseClient.previewTransaction(
            accountId, if (promoCode != null && !promoCode.isValid()) null else promoCode, offers
        )
    }

    suspend fun createOrder(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        promoCode: PromoCode?,
        offers: List<Offer>,
        currencyType: CurrencyType,
        paymentMethodId: Long = -1,
    ): BaseApiResult {
        // The same isValid filter applies here, and the default paymentMethodId of -1 is sent as
        // null. Offer ids are recorded only when result.success is true: after a successful order
        // of offers 7 and 9, hasUserPurchased(7) and hasUserPurchased(9) both return true.
        return purchaseClient.createOrder(
            accountId, if (promoCode != null && !promoCode.isValid()) null else promoCode, offers, currencyType, if (paymentMethodId == -1L) null else paymentMethodId
        ).also { result -> if (result.success) offers.forEach { purchasedItemIds.add(it.offerId) } }
    }

    suspend fun fetchPurchaseOrders(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        start: Int,
        limit: Int,
        descending: Boolean? = true,
        useWalletApi: Boolean = false,
        offerType: OfferType? = null,
        specialOfferType: SpecialOfferType? = null,
        keyword: String? = null,
        redeemableStartDate: Long? = null,
        redeemableEndDate: Long? = null,
        startedSince: Long? = null,
        startedBefore: Long? = null,
        endedSince: Long? = null,
        endedBefore: Long? = null
    ): TypedListApiResult<PurchaseOrder> {
        // Each page is passed to rememberPurchases, so paging through more orders widens what
        // hasUserPurchased can answer; the filters go to the client unchanged.
        return purchaseClient.fetchPurchaseOrders(
            accountId,
            start,
            limit,
            descending,
            useWalletApi,
            offerType,
            specialOfferType,
            keyword,
            redeemableStartDate,
            redeemableEndDate,
            startedSince,
            startedBefore,
            endedSince,
            endedBefore
        ).also { result -> rememberPurchases(result.items) }
    }

    suspend fun fetchPurchaseOrder(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        purchaseOrderId : Long,
        location: Location? = AppCommonApplication.lastLocation
    ): PurchaseOrder {
        // The third client argument is always null here, and location defaults to
        // AppCommonApplication.lastLocation as read at call time.
        return purchaseClient.fetchPurchaseOrder(accountId, purchaseOrderId, null, location = location)
            .also { rememberPurchases(listOf(it)) }
    }

    suspend fun fetchOffers(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        start: Int,
        limit: Int,
        descending: Boolean? = true,
    ): TypedListApiResult<PurchaseOrder> {
        // Unlike fetchPurchaseOrders, these results are not passed to rememberPurchases.
        return purchaseClient.fetchOffers(
            accountId,
            start,
            limit,
            descending,
        )
    }

    suspend fun updatePurchaseItemStatus(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        purchaseItemId: Long,
        status: Int
    ): PurchaseItem {
        return purchaseClient.updatePurchaseItemStatus(accountId, purchaseItemId, status)
    }

    suspend fun redeemExternalReservation(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        purchaseItemId: Long,
        status: Int
    ): PurchaseItem {
        // Calls the client's external reservation update rather than updatePurchaseItemStatus,
        // with the same account, item and status arguments.
        return purchaseClient.updateExternalReservationStatus(accountId, purchaseItemId, status)
    }

    /**
     * Ids of the offers bought in the purchase orders read or made since the app started.
     */
    private val purchasedItemIds = mutableSetOf<Long>()

    /**
     * runCatching catches any exception thrown while reading purchaseItems, so an unreadable order
     * is skipped and the remaining orders are still recorded. Item itemId values go into the same
     * set that createOrder fills with offerId values.
     */
    private fun rememberPurchases(orders: List<PurchaseOrder>) {
        // An order read back empty (no payments) has no items to remember.
        orders.forEach { order ->
            runCatching { order.purchaseItems }.getOrNull()?.forEach { purchasedItemIds.add(it.itemId) }
        }
    }

    /**
     * Whether the user has bought the offer with this id, as far as the purchase orders read or
     * made since the app started tell. Answers at once, without asking the server.
     */
    fun hasUserPurchased(itemId: Long?): Boolean {
        // A null id returns false without consulting the set.
        return itemId != null && purchasedItemIds.contains(itemId)
    }

    companion object {
        /**
         * Used as the tag for this class's LogCat calls.
         */
        val TAG: String = PurchaseRepository::class.java.simpleName
    }

}
