/*
 * Lazy list item that shows the retailer phone number from the view model's offerItem at full
 * width with the given padding, and routes taps to a DialPhoneClick built on the held context.
 */
package com.altazo.views.ui.purchase

import android.content.Context

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PhoneItem(
    private val paddingValues: PaddingValues,
    private val viewModel: IPurchaseItemDetailViewModel,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        PurchaseItemPhoneListingView(
            phoneNumber = viewModel.offerItem.retailerPhoneNumber,
            onClickPhone = DialPhoneClick(context),
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
        )
    }
}
