/*
 * Drives a checkout screen for a shopping cart. Cart offers are paged from a local Room DAO, and
 * payment methods are paged through a remote mediator into a temporary database. Totals, promo
 * code results, the payment choice and purchase progress are exposed as Compose state.
 * Construction registers a listener and starts a refresh; load then builds fresh pagers and
 * refreshes both paging lists, and when the cart list finishes refreshing, updateTotals recomputes
 * the amounts. applyPromoCode stores a server transaction preview, which updateTotals and
 * calculatePromo read. Boolean flags, set before each coroutine launches and cleared inside it,
 * drop repeated calls instead of queuing them.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.interfaces.IWorksOnAccount
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.datamodel.purchase.PaymentMethod
import com.altazo.app_common.datamodel.purchase.PaymentMethodEntity
import com.altazo.app_common.datamodel.purchase.PromoCode
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.app_common.paging.purchase.PaymentMethodRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.dao.ShoppingCartDao
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_default_views.BuildConfig
import com.altazo.app_default_views.R
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.paging.IPaymentMethodSearchParameters
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.CurrencyType
import com.altazo.sdk.enums.PaymentMethodApiMap
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.OfferTransactionRequestTotalResponse
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Abstract base for cart screens: loading dialog, refresh, list state and user lookup are supplied
 * by delegates, while navigationSettings must be assigned by the owner before clearAndCloseCart
 * runs, or the lateinit access throws.
 */
abstract class BaseShoppingCartViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val offerRepository: OfferRepository,
    val accountRepository: AccountRepository,
    val purchaseRepository: PurchaseRepository,
    val application: Application,
    val dbHelper: DatabaseHelper,
    val savedStateHandle: SavedStateHandle
) : ViewModel(),
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelRefreshable by DefaultRefreshable(),
    ILazyListState by DefaultLazyListState(),
    ILoggedInUserProvider by loggedInUserProvider,
    IUsesMasterNavigationSettings {

    companion object {
        val TAG = "ShoppingCartViewModel"
    }

    final override val scope: CoroutineScope
        get() = viewModelScope

    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * True after an attempted code was not found, was invalid, or failed the test against the
     * current cart; reset to false when a blank code is applied.
     */
    var promoCodeError by mutableStateOf(false)
    var promoCode by mutableStateOf("")
    /**
     * Holds the code last sent through applyPromoCode, so it can differ from promoCode while the
     * user keeps typing.
     */
    var attemptedPromoCode by mutableStateOf("")
    /**
     * Null when the lookup returned nothing; a blank code stores an empty PromoCode instead of
     * null. purchase sends whatever is held here, whatever promoCodeError says.
     */
    var foundPromoCodeItem by mutableStateOf<PromoCode?>(null)
    var subtotalValue by mutableStateOf(0.0)
    var salesTax by mutableStateOf(0.0)
    var totalValue by mutableStateOf(0.0)
    var totalTicketsValue by mutableStateOf(0L)
    var shoppingCartItemPager: ILazyItemPager<OfferEntity> = DefaultLazyItemPager()
    var shoppingCartList: ILazyPagingItems<ISourceItem> = DefaultLazyPagingItems()
    var paymentMethodsItemPager: ILazyItemPager<PaymentMethodEntity> = DefaultLazyItemPager()
    var paymentMethodsList: ILazyPagingItems<PaymentMethod> = DefaultLazyPagingItems()
    /**
     * Starts as an empty response; updateTotals uses its finalPrice only when isValid() is true.
     */
    var transactionPreview: OfferTransactionRequestTotalResponse by mutableStateOf(
        OfferTransactionRequestTotalResponse()
    )
    override var hasBeenLoadedOnce by mutableStateOf(false)
    var updatingShoppingItem by mutableStateOf(false)

    var ticketBalance by mutableStateOf(0L)

    // true = spend tickets to pay, false = spend cash to pay
    var paymentUseTicket by mutableStateOf(false)
    var paymentUseCreditCard by mutableStateOf(false)
    /**
     * -1 means no card is chosen; setUseCreditCard keeps paymentUseCreditCard true exactly when
     * this id is not -1.
     */
    var paymentUseCreditCardId by mutableStateOf(-1L)
    var hasSetDefaultCreditCardOnce by mutableStateOf(false)
    var isApplyingPromoCode by mutableStateOf(false)

    var isPurchasing by mutableStateOf(false)

    var successfulPurchase by mutableStateOf(false)

    var errorCode by mutableStateOf("")
    var errorMsg by mutableStateOf("")

    /**
     * The listener is registered before the first refresh, so the first completed cart load
     * already triggers updateTotals.
     */
    init {
        setupLazyListeners()

        scope.launch { refresh() }
    }

    private fun setupLazyListeners() {
        // The callback receives the refreshing flag; only the transition to false, meaning the
        // list has loaded, recalculates totals.
        shoppingCartList.onLazyLoadingRefreshChanged(scope) {
            // recalculate the totals once the cart list has finished refreshing
            if (!it) updateTotals()
        }
    }

    override fun refresh() {
        load()
    }

    /**
     * Ignored while a previous load is still running. The ticket balance is copied from the
     * logged-in user at call time, so it changes only on the next load.
     */
    fun load() {
        if (isRefreshing) return
        isRefreshing = true

        ticketBalance = loggedInUserProvider.loggedInUser.ticketsAvailable

        scope.launch {
            // Pagers are rebuilt before refreshing because the shoppingCart and paymentMethods
            // getters read itemPager at access time, and every new pager creates new paging
            // sources.
            initPagers()

            shoppingCartList.refreshLazyPagingItems()
            paymentMethodsList.refreshLazyPagingItems()

            hasBeenLoadedOnce = true
            isRefreshing = false
        }
    }

    /**
     * Deletes every cart row; totals change only once the cart list refreshes and its listener
     * calls updateTotals.
     */
    fun clearCart() {
        scope.launch { dbHelper.appDatabase.shoppingCartDao().clearCart() }
    }

    private fun initPagers() {
        shoppingCartItemPager.itemPager = createShoppingCartItemPager()
        paymentMethodsItemPager.itemPager = createPaymentMethodsItemPager()
    }

    /**
     * With placeholders off, the list count equals the rows actually loaded, which canPurchase
     * relies on through lazyPagingItemCount.
     */
    private fun createShoppingCartItemPager(): Pager<Int, OfferEntity> {
        return Pager(
            config = PagingConfig(
                pageSize = ShoppingCartDao.DEFAULT_PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = ShoppingCartDao.DEFAULT_PAGE_SIZE
            ),
            pagingSourceFactory = { dbHelper.appDatabase.shoppingCartDao().loadShoppingCartPagingSource() }
        )
    }

    private fun createPaymentMethodsItemPager(): Pager<Int, PaymentMethodEntity> {
        // Search parameters request the logged-in user's payment methods, newest first, with no
        // keyword, tag or type filter. accountId is read from the user on each access.
        val mediator = PaymentMethodRemoteMediator(
            accountRepository,
            dbHelper,
            true,
            object : IPaymentMethodSearchParameters {
                override val searchKeyword: String
                    get() = ""
                override val accountId: Long
                    get() = loggedInUserProvider.loggedInUser.id

                override val tags: List<String>
                    get() = emptyList()
                override val descending: Boolean?
                    get() = true
                override val sortField: PaymentMethodApiMap
                    get() = PaymentMethodApiMap.CREATED
                override val rowName: String?
                    get() = null
                override val type: String?
                    get() = null
                override val viewType: String?
                    get() = null
            },
            true,
            true
        )

        // The paging source reads the temp database under the mediator's keyValue, so it shows the
        // rows that this mediator writes.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            remoteMediator = mediator,
            pagingSourceFactory = { dbHelper.tempDatabase.paymentMethodDao().loadPagingSource(mediator.keyValue) }
        )
    }

    /**
     * Null sums from an empty cart become 0.0 and 0. Example: subtotal 25.0 with a valid preview
     * whose finalPrice is 20.0 gives totalValue 20.0; without a valid preview totalValue is 25.0.
     */
    fun updateTotals() {
        scope.launch {
            subtotalValue = dbHelper.appDatabase.shoppingCartDao().calculateSubtotal()?:0.0
            totalValue = if (transactionPreview.isValid()) {
                transactionPreview.finalPrice!!
            } else subtotalValue
            totalTicketsValue = dbHelper.appDatabase.shoppingCartDao().calculateTotalTickets()?:0L
        }
    }

    /**
     * Each access builds a new mapped flow over the current pager, wrapping every entity as an
     * Offer inside a ContentSourceItem.
     */
    val shoppingCart: Flow<PagingData<ISourceItem>>
        get() = shoppingCartItemPager.itemPager.flow.map { pagingData: PagingData<OfferEntity> ->
            pagingData.map<OfferEntity, ISourceItem> { ContentSourceItem(content = Offer.from(it)) }
        }

    val paymentMethods: Flow<PagingData<PaymentMethod>>
        get() {
            return paymentMethodsItemPager.itemPager.flow.map { pagingData: PagingData<PaymentMethodEntity> ->
                pagingData.map { PaymentMethod.from(it) }
            }
        }

    /**
     * Applies the difference between old and new quantity to the stored entity rather than setting
     * newQuantity directly. Example: stored quantity 3 with a change from 2 to 4 gives diff 2, so
     * 5 is saved, or maxPurchasable if that is lower. Calls made while a change is in flight are
     * dropped.
     */
    fun onItemQuantityChanged(item: Offer, oldQuantity: Int, newQuantity: Int) {
        if (updatingShoppingItem) return
        updatingShoppingItem = true

        scope.launch {
            val diff = newQuantity - oldQuantity
            // Uses the existing cart row refreshed from item through copyFrom, or a new entity
            // built from item when the offer is not in the cart yet.
            val itemEntity = dbHelper.appDatabase.shoppingCartDao().findShoppingCartItem(item.id)?.apply { copyFrom(item) }
                ?: run {
                    OfferEntity().apply {
                        copyFrom(item)
                    }
                }

            if (newQuantity == 0) {
                // delete the item if the new quantity is 0
                if (BuildConfig.DEBUG) LogCat.d(TAG, "because newQuantity == 0: delete shopping cart item locally")

                dbHelper.appDatabase.shoppingCartDao().removeShoppingCartItem(itemEntity.id)

                updatingShoppingItem = false
            } else if (itemEntity.quantity + diff > itemEntity.maxPurchasable) {
                if (BuildConfig.DEBUG) LogCat.d(TAG, "going over the max quantity. sorry")

                itemEntity.quantity = itemEntity.maxPurchasable
                dbHelper.appDatabase.shoppingCartDao().saveShoppingCartItem(itemEntity)

                updatingShoppingItem = false
            } else {
                itemEntity.quantity += diff
                if (BuildConfig.DEBUG) LogCat.d(TAG, "individually changing shopping cart item quantity: $item: $diff")

                if (BuildConfig.DEBUG) LogCat.d(TAG, "because newQuantity > 0: save shopping cart item locally")
                dbHelper.appDatabase.shoppingCartDao().saveShoppingCartItem(itemEntity)

                updatingShoppingItem = false
            }
        }
    }

    /**
     * Fills the price format resource with the localized currency symbol and the raw price.
     */
    fun formatPrice(price: Double) = application.getString(
        R.string.formatOfferPurchasePrice,
        application.getString(R.string.currencySymbol),
        price
    )

    fun applyPromoCode() {
        if (isApplyingPromoCode) return
        isApplyingPromoCode = true

        scope.launch {
            // A blank code clears every promo state and the preview, so updateTotals falls back to
            // the plain subtotal.
            if (promoCode.isBlank()) {
                // no promo code? skip synchronizing remotely and just use regular list
                attemptedPromoCode = promoCode
                promoCodeError = false
                foundPromoCodeItem = PromoCode()
                transactionPreview = OfferTransactionRequestTotalResponse()
                updateTotals()
                isApplyingPromoCode = false

                return@launch
            }

            val encodedPromoCode = promoCode

            // load the offers in the shopping cart from the local db
            val shoppingCartOffers = dbHelper.appDatabase.shoppingCartDao().loadShoppingCart().orEmpty().map { Offer.from(it) }

            val fetchPromoCodeResult = purchaseRepository.findPromoCode(promoCode = encodedPromoCode)

            // Checks whether the found code applies to these cart offers; the result decides below
            // both the error flag and whether the preview includes the code.
            val promoCodeResult = purchaseRepository.testPromoCode(promoCode = fetchPromoCodeResult, offers = shoppingCartOffers)

            foundPromoCodeItem = fetchPromoCodeResult

            promoCodeError = !(foundPromoCodeItem != null && foundPromoCodeItem!!.isValid() && promoCodeResult)

            attemptedPromoCode = encodedPromoCode
            // When the code fails the test, the preview is still requested, just without a promo
            // code, so totals reflect server pricing either way.
            transactionPreview = purchaseRepository.previewTransaction(promoCode = if (promoCodeResult) foundPromoCodeItem else null, offers = shoppingCartOffers)

            // Runs after the preview is stored so that totalValue picks up the new finalPrice.
            updateTotals()

            isApplyingPromoCode = false
        }
    }

    /**
     * Choosing tickets clears any card choice; the ticket flag becomes true only when the balance
     * covers the total.
     */
    fun setUseTickets() {
        paymentUseCreditCardId = -1L
        paymentUseCreditCard = false

        paymentUseTicket = hasEnoughTickets()
    }

    /**
     * Choosing the already selected card deselects it, and null clears the choice. Example: with
     * card 7 selected, passing 7 clears it and passing 9 switches to 9.
     */
    fun setUseCreditCard(creditCard: PaymentMethod?) {
        paymentUseTicket = false

        if (paymentUseCreditCard && creditCard != null && paymentUseCreditCardId == creditCard.id) {
            paymentUseCreditCard = false
            paymentUseCreditCardId = -1L
        } else {
            paymentUseCreditCardId = creditCard?.id ?: -1L
            paymentUseCreditCard = paymentUseCreditCardId != -1L
        }
    }

    /**
     * Inclusive on both ends. Example: total 50 against a balance of 40 is not enough, and
     * neededTicketCount returns 10; against a balance of 60 it returns 0.
     */
    fun hasEnoughTickets() = 0L <= totalTicketsValue && totalTicketsValue <= ticketBalance
    fun neededTicketCount() = max(0L, totalTicketsValue - ticketBalance)

    /**
     * Needs at least one loaded cart item plus either a chosen card or tickets that cover the
     * total.
     */
    fun canPurchase() =
            shoppingCartList.lazyPagingItemCount > 0 &&
            ((paymentUseCreditCard && paymentUseCreditCardId != -1L ) ||
             (paymentUseTicket && hasEnoughTickets()))

    /**
     * Currency is TICKETS when tickets are chosen, CASH when totalValue is above zero, and
     * otherwise VOID, for example when a promo brings the total to 0. paymentMethodId is -1 when
     * no card is chosen.
     */
    fun purchase() {
        if (isPurchasing) return
        isPurchasing = true

        scope.launch {
            // find matching local models for the thing we're buying
            val shoppingCartOffers = dbHelper.appDatabase.shoppingCartDao().loadShoppingCart().orEmpty().map { Offer.from(it) }

            val purchaseResponse = purchaseRepository.createOrder(
                promoCode = foundPromoCodeItem,
                offers = shoppingCartOffers,
                currencyType = if (paymentUseTicket) CurrencyType.TICKETS else if (totalValue > 0) CurrencyType.CASH else CurrencyType.VOID,
                paymentMethodId = paymentUseCreditCardId
            )

            // Cleared before the response is examined, so the screen can react to either outcome
            // through errorMsg or successfulPurchase.
            isPurchasing = false

            if (!purchaseResponse.success) {
                LogCat.w(TAG, "Failed to make purchase")

                errorCode = purchaseResponse.errorCode.orEmpty()
                // A missing server message falls back to a generic localized error text.
                errorMsg = purchaseResponse.errorMsg?:application.getString(R.string.error_unknown_server_msg)
            } else {
                LogCat.d(TAG, "Successfully made purchase!")

                // Purchase was successful. Sync the post purchase balances
                (accountRepository as IWorksOnAccount).performUpdate(loggedInUserProvider.loggedInUser)

                successfulPurchase = true
            }
        }
    }

    // we want to show an amount change on the receipt on how much the promo saved us
    fun calculatePromo(): Double {
        // Returns the discount as a non-positive number for the receipt. Example: original 30.0
        // and final 24.0 give -6.0, and a final price above the original gives -0.0. A null
        // finalPrice throws through the !! operator.
        return -max(0.0, transactionPreview.originalPrice - transactionPreview.finalPrice!!)
    }

    fun resetErrorStatus() {
        errorCode = ""
        errorMsg = ""
    }

    /**
     * Resets the purchase and error state so the next time the cart is used it starts clean.
     */
    fun clearAndCloseCart() {
        scope.launch {
            dbHelper.appDatabase.shoppingCartDao().clearCart()
            isPurchasing = false
            successfulPurchase = false
            resetErrorStatus()

            // Calls bottomSheetBack when it is set and falls back to onBack only when it is null.
            navigationSettings.bottomSheetBack?.invoke() ?: navigationSettings.onBack.invoke()
        }
    }
}
