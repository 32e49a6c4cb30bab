/*
 * Builds the shopping cart screen's lazy list by adding its sections to a LazyListScope in a fixed
 * order: cart items, a spacer, the subtotal, promo and total sticky headers, then the payment
 * method section. The cart items and payment methods are added only once their pagers report they
 * are initialized, while the summary headers are always added. Every row and header is drawn by a
 * helper that gets the same view model, which holds the paging, list and promo state read here.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

/**
 * Fills the shopping cart list: cart items, totals, promo code and payment methods.
 */
@ExperimentalFoundationApi
internal class ShoppingCartListContent(private val viewModel: BaseShoppingCartViewModel) :
    Function1<LazyListScope, Unit> {
    /**
     * The order of calls below is the order of sections on screen, top to bottom.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        if (viewModel.shoppingCartItemPager.itemPagerInitialized) {
            with(lazyColumn) {
                stickyHeader(key = "shopping_items_header") {
                    StickyHeaderSurfaceLambda(this)
                }
                // The count comes from the paging items' itemCount, and each index is passed to
                // ShoppingCartUIItemContent.
                items(
                    count = viewModel.shoppingCartList.lazyPagingItems.itemCount,
                    itemContent = { ShoppingCartUIItemContent(viewModel)(this, it) }
                )
                viewModel.shoppingCartList.defaultLoadStateListener()
            }
        }

        // This spacer is added even when the cart pager is not initialized, so the summary headers
        // always have space above them.
        lazyColumn.item { Spacer(modifier = Modifier.height(cartSectionSpacing)) }

        with(lazyColumn) {
            stickyHeader(key = "subtotal") { ShoppingCartUIStickyHeaderSubtotal(viewModel)(this) }
            stickyHeader(key = "promo_code") { ShoppingCartUIStickyHeaderPromo(viewModel)(this) }
            // Shown for a valid promo code, or to report a failed non-blank attempt
            if (viewModel.foundPromoCodeItem?.isValidData() == true || (viewModel.promoCodeError && viewModel.attemptedPromoCode.isNotBlank()))
                stickyHeader(key = "found_promo_code") {
                    ShoppingCartUIStickyHeaderApplied(viewModel)(this)
                }
            stickyHeader(key = "total") { TotalHeader(viewModel) }
        }

        if (viewModel.paymentMethodsItemPager.itemPagerInitialized) {
            lazyColumn.stickyHeader(key = "payment_methods") { PaymentMethodHeader() }

            // Rows are shown when at least one method exists; the empty state only when none exist
            // and no refresh, append or prepend is loading; otherwise a loading placeholder.
            if (viewModel.paymentMethodsList.lazyPagingItems.itemCount > 0)
                lazyColumn.items(
                    count = viewModel.paymentMethodsList.lazyPagingItems.itemCount,
                    itemContent = PaymentMethodRows(viewModel)
                )
            else if (!viewModel.paymentMethodsList.isLoadingRefresh && !viewModel.paymentMethodsList.isLoadingAppend && !viewModel.paymentMethodsList.isLoadingPrepend)
                lazyColumn.item { PaymentMethodEmptyState(viewModel) }
            else
                lazyColumn.item { LoadingPaymentMethod() }
            viewModel.paymentMethodsList.defaultLoadStateListener()

            lazyColumn.item { Spacer(modifier = Modifier.height(cartSectionSpacing)) }

            lazyColumn.item { PaymentMethodFooter(viewModel) }

            lazyColumn.item { PaymentMethodSection(viewModel) }
        }
    }
}
