/*
 * Lazy list item that renders the purchase item's title, with its description as the details,
 * through PurchaseItemTitle at full width with the given padding.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.altazo.app_common.datamodel.purchase.PurchaseItem

internal class TitleItem(
    private val paddingValues: PaddingValues,
    private val purchaseItem: PurchaseItem
) {
    /**
     * The text comes from the purchaseItem fixed at construction, so showing another item needs a
     * new TitleItem.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        PurchaseItemTitle(
            title = purchaseItem.title,
            details = purchaseItem.description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
        )
    }
}
