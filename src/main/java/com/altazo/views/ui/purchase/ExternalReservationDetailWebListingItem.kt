package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Class object that defines the website list item
 * Summary: Displays the retailer's website
 *
 * @param viewModel The associated IPurchaseItemDetail view model
 *
 */
internal class ExternalReservationDetailWebListingItem(private val viewModel: IPurchaseItemDetailViewModel) {

    /**
     * Invoke handler
     *
     * Summary: The displayed website list item
     *
     * @param scope The associated LazyItemScope
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The website is read from the offer item on each composition; taps go to a handler built
        // from the same view model.
        PurchaseItemWebListingView(Modifier.fillMaxWidth(), viewModel.offerItem.retailerWebsite, ExternalReservationDetailWebsiteLinkHandler(viewModel))
    }
}
