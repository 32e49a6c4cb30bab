/*
 * Lazy list item that, on each composition, passes the view model's offerItem primaryImageUrl to
 * PurchaseItemHeaderImage, stretched to full width.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class HeaderImageItem(
    private val viewModel: IPurchaseItemDetailViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        PurchaseItemHeaderImage(
            data = viewModel.offerItem.primaryImageUrl,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
