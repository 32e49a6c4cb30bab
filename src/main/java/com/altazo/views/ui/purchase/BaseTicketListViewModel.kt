/*
 * Backs a paged list of ticket offers near a chosen location, plus loading, refresh and
 * add-to-cart state read by Compose. Construction launches refresh, which runs load: it clears the
 * temporary offer tables, replaces the pager held by the delegated lazy item pager, then refreshes
 * the lazy paging items. The pager reads pages from the temporary database's offer DAO, and its
 * remote mediator fills that database with voucher offers of the tickets special type for the
 * logged-in user, location and range. getTickets turns the pager's OfferEntity pages into
 * ISourceItem wrappers for the list.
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
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.app_common.paging.offer.DefaultOfferSearchParameters
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.api.IAccountClient
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.location.AppLocation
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
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

abstract class BaseTicketListViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val offerRepository: OfferRepository,
    val accountRepository: AccountRepository,
    val application: Application,
    val dbHelper: DatabaseHelper,
    val savedStateHandle: SavedStateHandle,
) : ViewModel(),
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelLocationFilterable,
    ILoggedInUserProvider by loggedInUserProvider,
    IUsesMasterNavigationSettings,
    ILazyItemPager<OfferEntity> by DefaultLazyItemPager(),
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<ISourceItem> by DefaultLazyPagingItems() {

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Must be assigned before addToShoppingCart runs, since a lateinit read before assignment
     * throws.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    /**
     * getUserAppLocation comes from the delegated loggedInUserProvider and is read once, while the
     * object is being built.
     */
    override var filterableLocation: AppLocation by mutableStateOf(getUserAppLocation())
    override var filterableRange: Double by mutableStateOf(IAccountClient.MAX_RANGE)
    override var filterableRangeMax: Double by mutableStateOf(IAccountClient.MAX_RANGE)

    /**
     * Set while a cart insert is in flight so repeated calls to addToShoppingCart are ignored
     * until it finishes.
     */
    var addingShoppingItem: Boolean by mutableStateOf(false)

    init {
        viewModelScope.launch {
            refresh()
        }
    }

    override fun refresh() {
        load()
    }

    fun load(){
        // A load already running wins; a second call returns without building another pager.
        if(isRefreshing)
            return

        isRefreshing = true
        scope.launch {
            clearTickets()
            initPager()
            refreshLazyPagingItems()
            // Flips only on the first completed load and stays true for later refreshes.
            if(!hasBeenLoadedOnce){
                hasBeenLoadedOnce = true
            }
            isRefreshing = false
        }
    }

    private fun initPager(){
        itemPager = createItemPager()
    }

    private fun createItemPager(): Pager<Int, OfferEntity> {


        lateinit var remoteMediator: OfferRemoteMediator

        // Filter values are read when this lambda runs, which is once below, so later changes to
        // location or range apply only after the next load builds a new pager.
        val createSearchParameters = {
            DefaultOfferSearchParameters(
                accountId = loggedInUser.id,
                offerTypes = listOf(OfferType.VOUCHER),
                specialOfferTypes = listOf(SpecialOfferType.TICKETS),
                location = filterableLocation.toLocation(),
                searchRange = filterableRange
            )
        }

        remoteMediator = OfferRemoteMediator(
            offerRepository,
            dbHelper,
            searchParameters = createSearchParameters(),
        )

        // First load asks for 20 items, later pages 10 each; the null initial key starts paging
        // from the source's first page.
        return Pager(
            PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 20),
            null,
            remoteMediator = remoteMediator
        ) {
            // The factory runs for each new paging source, reading the mediator's keyValue at that
            // moment rather than when the pager was built.
            dbHelper.tempDatabase.offerDao().loadPagingSource(remoteMediator.keyValue)
        }
    }

    /**
     * The deletes run in a separate coroutine on scope, so this returns once they are launched,
     * not when they complete.
     */
    suspend fun clearTickets(){
        scope.launch {
            dbHelper.tempDatabase.offerDao().clearAll()
            dbHelper.tempDatabase.offerDao().clearRemoteKeys()
        }
    }

    /**
     * Uses whichever itemPager is current at call time; after load replaces it, the flow must be
     * fetched again to follow the new pager.
     */
    fun getTickets(): Flow<PagingData<ISourceItem>> {
        return itemPager.flow
            .map { pagingData ->
                pagingData.map { offerEntity ->
                    ContentSourceItem(
                        content = Offer.from(offerEntity)
                    ) as ISourceItem
                }
            }
    }

    fun addToShoppingCart(ticket: Offer) {
        if(addingShoppingItem) return

        addingShoppingItem = true
        scope.launch {
            dbHelper.appDatabase.shoppingCartDao().addItemToCart(
                OfferEntity.from(ticket.apply { quantity.value = 1 })
            )
            navigationSettings.shoppingCartNavigationSetting.toShoppingCart.invoke(false)
            // Cleared only after the insert and the navigation call return, which reopens
            // addToShoppingCart for the next item.
            addingShoppingItem = false
        }
    }


}
