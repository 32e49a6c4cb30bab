package com.altazo.views.ui.purchase

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Class object that defines the phone list item
 * Summary: Displays the retailer's phone number
 *
 * @param viewModel The associated IPurchaseItemDetail view model
 * @param context The Context
 *
 */
internal class ExternalReservationDetailPhoneListingItem(private val viewModel: IPurchaseItemDetailViewModel, private val context: Context) {

    /**
     * Invoke handler
     *
     * Summary: The displayed phone list item
     *
     * @param scope The associated LazyItemScope
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The phone number is read from the offer item on each composition, and a new click
        // handler built from the Context is passed with it.
        PurchaseItemPhoneListingView(Modifier.fillMaxWidth(), viewModel.offerItem.retailerPhoneNumber, DialPhoneClick(context))
    }
}
