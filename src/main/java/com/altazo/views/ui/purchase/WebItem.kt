/*
 * Lazy list item that shows the retailer website from the view model's offerItem at full width
 * with padding, and sends taps to an OpenInternalBrowserClick on that view model.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class WebItem(
    private val paddingValues: PaddingValues,
    private val viewModel: IPurchaseItemDetailViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        PurchaseItemWebListingView(
            website = viewModel.offerItem.retailerWebsite,
            onClickWebsite = OpenInternalBrowserClick(viewModel),
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
        )
    }
}
