package com.altazo.views.ui.purchase

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders the retailer address row; both address strings are read from offerItem on each
 * composition, and clicks go to a MapClick built with the held context.
 */
internal class MapListingItemContent(
    private val paddingValues: PaddingValues,
    private val viewModel: IPurchaseItemDetailViewModel,
    private val context: Context
) {

    @Composable
    fun LazyItemScope.Content() {
        PurchaseItemMapListingView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            viewModel.offerItem.retailerFullAddress,
            viewModel.offerItem.retailerFullAddressFormatted,
            MapClick(context)
        )
    }
}
