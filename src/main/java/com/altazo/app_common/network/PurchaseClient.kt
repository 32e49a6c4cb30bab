/*
 * Wraps the promo-code, transaction-preview, order and wallet calls in suspend methods that turn
 * offer lists into JSON carts and map the raw responses into app models. The useWalletApi flag
 * picks the API. The order path serializes OrderItem entries and the wallet path serializes
 * WalletOfferItem entries. Responses become BaseApiResult, TypedListApiResult, PurchaseOrder or
 * PurchaseItem, and an invalid response yields an empty model rather than null. testPromoCode is
 * built on previewTransaction, and updateExternalReservationStatus forwards to
 * updatePurchaseItemStatus. No state is held beyond the injected altazo instance.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.purchase.PromoCode
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.common.api.BaseApiResult
import com.altazo.common.api.IPromoCodeClient
import com.altazo.common.api.IPurchaseOrderClient
import com.altazo.common.api.IWalletClient
import com.altazo.common.api.TypedListApiResult
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.CurrencyType
import com.altazo.sdk.enums.OfferTransactionApiMap
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.OrderItemType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.OfferTransactionRequestTotalResponse
import javax.inject.Inject

class PurchaseClient @Inject constructor(
    override val altazo: Altazo
) : IPromoCodeClient, IWalletClient, IPurchaseOrderClient, IAltazoClient {

	/**
	 * Asks for up to five matches, newest first with details, and returns the first whose code
	 * equals the input exactly. If there is no exact match it returns an empty PromoCode() rather
	 * than null, so callers must check validity instead of nullness.
	 */
	suspend fun findPromoCode(accountId: Long, promoCode: String): PromoCode {
		val results = searchPromoCode(
			appKey = altazo.appKey,
			accountId = accountId,
			code = promoCode,
			withDetails = true,
			start = 0,
			limit = 5,
			descending = true
		)

		// The search can return near matches. For example, searching "SAVE" might give "SAVE10"
		// and then "SAVE", and only "SAVE" is kept.
		return results.items.firstOrNull {
			it.code == promoCode
		}?.let { PromoCode(it) } ?: PromoCode()
	}

	/**
	 * A code counts as applying only if it passes isValidData and a preview prices the cart with
	 * both prices set and different from each other. A code that leaves the total unchanged is
	 * therefore reported as false.
	 */
	suspend fun testPromoCode(accountId: Long, promoCode: PromoCode, offers: List<Offer>): Boolean {
		if (!promoCode.isValidData()) {
			LogCat.d(TAG, "invalid promo code passed in")
			return false
		}
		LogCat.d(TAG, "testing promo code ${promoCode.code}")
		// Double.MIN_VALUE is treated as an unset price. Original 20.0 and final 15.0 gives true,
		// while original 20.0 and final 20.0 gives false.
		return previewTransaction(accountId, promoCode, offers).let { result ->
			result.finalPrice != Double.MIN_VALUE &&
			result.originalPrice != Double.MIN_VALUE &&
			result.originalPrice != result.finalPrice
		}
	}

	/**
	 * Prices the cart in CASH currency without creating anything. A null promoCode is sent as a
	 * null code.
	 */
	suspend fun previewTransaction(
		accountId: Long,
		promoCode: PromoCode?,
		offers: List<Offer>
	): OfferTransactionRequestTotalResponse {
		// Preview items carry only id and quantity, so reservation dates stay null here, unlike
		// the wallet cart built in createOrder.
		val walletItems = offers.map { offer ->
			WalletOfferItem(offer.offerId, offer.quantity.value)
		}
		val cart = gson.toJson(walletItems)
		LogCat.d(TAG, "previewing transaction with promo code \"${promoCode?.code}\" for cart: $cart")
		return previewOfferTransaction(
			accountId = accountId,
			currencyType = CurrencyType.CASH,
			cart = cart,
			promoCode = promoCode?.code
		)
	}

	/**
	 * On the order path paymentMethodId is sent and promoCode is ignored. On the wallet path the
	 * promo code is sent and paymentMethodId is ignored. Either way only validity, message and
	 * error code reach the caller.
	 */
	suspend fun createOrder(
		accountId: Long,
		promoCode: PromoCode?,
		offers: List<Offer>,
		currencyType: CurrencyType,
		paymentMethodId: Long? = null,
		useWalletApi: Boolean = false
	): BaseApiResult {
		if (!useWalletApi) {
			// Reservation start and end dates are filled only for reservable offers and are null
			// otherwise.
			val orderItems = offers.map { offer ->
				OrderItem(
					orderItemType = OrderItemType.OFFER,
					orderItemId = offer.offerId,
					quantity = offer.quantity.value,
					reserveEndDate = if (offer.isReservable) offer.endDate else null,
					reserveStartDate = if (offer.isReservable) offer.startDate else null,
				)
			}
			val cart = gson.toJson(orderItems)
			// Resolves to another createOrder overload that takes a cart string, not to this
			// method, because this method has no cart parameter.
			val result = createOrder(
				accountId = accountId,
				currencyType = currencyType,
				cart = cart,
				paymentMethodId = paymentMethodId
			)
			return BaseApiResult(
				success = result.isValid,
				errorMsg = result.message,
				errorCode = result.errorCode
			)
		} else {
			val walletItems = offers.map { offer ->
				WalletOfferItem(
					offerId = offer.offerId,
					quantity = offer.quantity.value,
					reserveEndDate = if (offer.isReservable) offer.endDate else null,
					reserveStartDate = if (offer.isReservable) offer.startDate else null,
				)
			}
			val cart = gson.toJson(walletItems)
			LogCat.d(TAG, "creating transaction with promo code \"${promoCode?.code}\" for cart: $cart")
			val result = addWallet(
				accountId = accountId,
				currencyType = currencyType,
				cart = cart,
				promoCode = promoCode?.code
			)
			return BaseApiResult(
				success = result.isValid,
				errorMsg = result.message,
				errorCode = result.errorCode
			)
		}
	}

	/**
	 * Forwards every filter to the chosen search. The order search wraps a single offerType or
	 * specialOfferType in a one-element list and asks for the total. Paging comes back through
	 * hasMoreResults.
	 */
	suspend fun fetchPurchaseOrders(
		accountId: Long,
		start: Int? = null,
		limit: Int? = null,
		descending: Boolean? = null,
		useWalletApi: Boolean = false,
		offerType: OfferType? = null,
		specialOfferType: SpecialOfferType? = null,
		keyword: String? = null,
		redeemableStartDate: Long? = null,
		redeemableEndDate: Long? = null,
		startedSince: Long? = null,
		startedBefore: Long? = null,
		endedSince: Long? = null,
		endedBefore: Long? = null,
	): TypedListApiResult<PurchaseOrder> {
		if (!useWalletApi) {
			val response = searchOrders(
				accountId = accountId,
				start = start,
				limit = limit,
				descending = descending,
				withTotal = true,
				offerTypes = offerType?.let { listOf(it) },
				specialOfferTypes = specialOfferType?.let { listOf(it) },
				keyword = keyword,
				redeemableStartDate = redeemableStartDate,
				redeemableEndDate = redeemableEndDate,
				endedSince = endedSince,
				endedBefore = endedBefore,
				startedSince = startedSince,
				startedBefore = startedBefore,
			)
			return TypedListApiResult(
				items = response.items.map { PurchaseOrder(it) },
				success = response.isValid,
				errorMsg = response.message,
				errorCode = response.errorCode,
				hasMoreResults = response.hasMoreResults()
			)
		} else {
			// The wallet search adds fixed filters: active entries only, statuses 0 through 4, the
			// CREATED api map, no cache, and the application's category ids.
			val response = searchWalletOffers(
				accountId = accountId,
				start = start,
				limit = limit,
				descending = descending,
				offerType = offerType,
				specialOfferType = specialOfferType,
				keyword = keyword,
				redeemableStartDate = redeemableStartDate,
				redeemableEndDate = redeemableEndDate,
				endedSince = endedSince,
				endedBefore = endedBefore,
				startedSince = startedSince,
				startedBefore = startedBefore,
				active = true,
				statuses = listOf(0, 1, 2, 3, 4),
				apiMap = OfferTransactionApiMap.CREATED,
				useCache = false,
				categoryIds = AppCommonApplication.getApplicationCategories()
			)
			return TypedListApiResult(
				items = response.items.map { PurchaseOrder(it) },
				success = response.isValid,
				errorMsg = response.message,
				errorCode = response.errorCode,
				hasMoreResults = response.hasMoreResults()
			)
		}
	}

	/**
	 * The order path looks up by id plus externalOrderId. The wallet path uses purchaseOrderId as
	 * an offer transaction id and passes location with validate set. Both return an empty
	 * PurchaseOrder() when the result is invalid.
	 */
	suspend fun fetchPurchaseOrder(
		accountId: Long,
		purchaseOrderId: Long,
		externalOrderId: String?,
		useWalletApi: Boolean = false,
		location: Location? = null,
	): PurchaseOrder {
		if (!useWalletApi) {
			val result = getOrder(
				accountId = accountId,
				orderId = purchaseOrderId,
				externalOrderId = externalOrderId
			)
			return if (result.isValid) {
				PurchaseOrder(result.item)
			} else {
				PurchaseOrder()
			}
		} else {
			val result = getOfferTransaction(
				accountId = accountId,
				offerTransactionId = purchaseOrderId,
				location = location,
				validate = true
			)
			return if (result.isValid) {
				PurchaseOrder(result)
			} else {
				PurchaseOrder()
			}
		}
	}

	/**
	 * Same API split as fetchPurchaseOrders but without filters. The order search skips the total.
	 * The wallet search includes inactive entries and uses a fixed one-item category list instead
	 * of the application categories.
	 */
	suspend fun fetchOffers(
		accountId: Long,
		start: Int? = null,
		limit: Int? = null,
		descending: Boolean? = null,
		useWalletApi: Boolean = false,
	): TypedListApiResult<PurchaseOrder> {
		if (!useWalletApi) {
			val response = searchOrders(
				accountId = accountId,
				start = start,
				limit = limit,
				descending = descending,
				withTotal = false
			)
			return TypedListApiResult(
				items = response.items.map { PurchaseOrder(it) },
				success = response.isValid,
				errorMsg = response.message,
				errorCode = response.errorCode,
				hasMoreResults = response.hasMoreResults()
			)
		} else {
			val response = searchWalletOffers(
				accountId = accountId,
				start = start,
				limit = limit,
				descending = descending,
				active = false,
				apiMap = OfferTransactionApiMap.CREATED,
				useCache = false,
				categoryIds = listOf(133275),
			)
			return TypedListApiResult(
				items = response.items.map { PurchaseOrder(it) },
				success = response.isValid,
				errorMsg = response.message,
				errorCode = response.errorCode,
				hasMoreResults = response.hasMoreResults()
			)
		}
	}

	/**
	 * Always goes through the wallet status update with reserve set, using purchaseItemId as the
	 * offer transaction id. It returns an empty PurchaseItem() when the response is invalid.
	 */
	suspend fun updatePurchaseItemStatus(accountId: Long, purchaseItemId: Long, status: Int): PurchaseItem {
		return updateWalletOfferStatus(
			accountId = accountId,
			offerTransactionId = purchaseItemId,
			status = status,
			reserve = true
		).let { response ->
			if (response.isValid) {
				PurchaseItem(response)
			} else {
				PurchaseItem()
			}
		}
	}

	/**
	 * Behaves exactly like updatePurchaseItemStatus, with the same arguments and the same result.
	 */
	suspend fun updateExternalReservationStatus(accountId: Long, purchaseItemId: Long, status: Int): PurchaseItem {
		return updatePurchaseItemStatus(accountId, purchaseItemId, status)
	}

	companion object {
		/**
		 * Log tag for the debug lines above.
		 */
		val TAG: String = PurchaseClient::class.java.simpleName
	}

	/**
	 * Cart entry for the order API. createOrder sets only type, id, quantity and reservation
	 * dates, and leaves the rest at their null defaults.
	 */
	private data class OrderItem(
		val orderItemType: OrderItemType,
		val orderItemId: Long? = null,
		val orderCustomType: String? = null,
		val orderCustomId: Long? = null,
		val retailerLocationId: Long? = null,
		val reserveStartDate: Long? = null,
		val reserveEndDate: Long? = null,
		val quantity: Int? = null,
		val amount: Double? = null
	)

	/**
	 * Cart entry for the wallet and preview calls. Reservation dates are optional and are set only
	 * by createOrder for reservable offers.
	 */
	private data class WalletOfferItem(
		val offerId: Long,
		val quantity: Int,
		val reserveStartDate: Long? = null,
		val reserveEndDate: Long? = null,
	)
}
