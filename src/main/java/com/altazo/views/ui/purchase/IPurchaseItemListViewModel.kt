/*
 * Declares what a purchase order list screen model must provide. It joins the shared scope,
 * loaded-once, refresh, list-state, paging, user-provider and navigation-settings interfaces, and
 * adds a paged stream of orders and two setup methods.
 */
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

interface IPurchaseItemListViewModel : IViewModelScope, IViewModelHasBeenLoadedOnce, IViewModelRefreshable,
    ILazyListState,
    ILazyPagingItems<PurchaseOrder>,
    ILazyItemPager<PurchaseOrderEntity>, ILoggedInUserProvider, IUsesMasterNavigationSettings {

    /**
     * Paged stream of PurchaseOrder values. Its element type matches the ILazyPagingItems
     * argument, while the pager type argument is PurchaseOrderEntity.
     */
    val purchaseOrders: Flow<PagingData<PurchaseOrder>>

    /**
     * This method and load take no arguments and return nothing, so an implementation does its
     * pager setup and loading as side effects.
     */
    fun initPagers()
    fun load()


}
