package com.altazo.views.ui.purchase

import androidx.paging.PagingData
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import kotlinx.coroutines.flow.Flow

/**
 * Declares what a purchases list screen model must provide. It takes the same interfaces and type
 * arguments as IPurchaseItemListViewModel, but names its paged stream purchases and has a click
 * handler for one order in place of the setup methods.
 */
interface IPurchasesListViewModel : IViewModelScope, IViewModelHasBeenLoadedOnce, IViewModelRefreshable,
    ILazyListState,
    ILazyPagingItems<PurchaseOrder>,
    ILazyItemPager<PurchaseOrderEntity>, ILoggedInUserProvider, IUsesMasterNavigationSettings {

    /**
     * Paged stream of PurchaseOrder values matching the ILazyPagingItems argument, while the pager
     * type argument is PurchaseOrderEntity.
     */
    val purchases: Flow<PagingData<PurchaseOrder>>

    /**
     * Takes the single PurchaseOrder that was clicked and returns nothing, so any follow-up action
     * happens inside the implementation.
     */
    fun onClickPurchaseOrder(purchaseOrder: PurchaseOrder)

}
