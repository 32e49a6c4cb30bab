package com.altazo.views.ui.purchase

import androidx.paging.PagingData
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseItemEntity
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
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
 * Declares what a screen model for a single purchase order and its items must provide. It joins
 * the same shared scope, loaded-once, refresh, list-state, paging, user-provider and
 * navigation-settings interfaces, typed for items rather than orders, and adds a paged item stream
 * and the order being shown.
 */
interface IPurchaseOrderDetailViewModel : IViewModelScope, IViewModelHasBeenLoadedOnce,
    IUsesMasterNavigationSettings, IViewModelRefreshable, ILazyListState, ILazyPagingItems<PurchaseItem>,
    ILazyItemPager<PurchaseItemEntity>, ILoggedInUserProvider {

    /**
     * Paged stream of PurchaseItem values, the same type given to ILazyPagingItems, while the
     * pager type argument is PurchaseItemEntity.
     */
    val purchaseItems: Flow<PagingData<PurchaseItem>>

    /**
     * Mutable, so callers can set the order to show. It is also non-null, so an implementation
     * must hold a PurchaseOrder before it is first read.
     */
    var purchaseOrder: PurchaseOrder

}
