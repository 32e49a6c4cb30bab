/*
 * Row label showing redeemedText once the purchase item is redeemed and redeemText otherwise, with
 * 30 dp horizontal padding in the theme's bodyMedium style.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.purchase.PurchaseItem

class PurchaseItemRedeemLabel(
    private val purchaseItem: PurchaseItem,
    private val redeemedText: String,
    private val redeemText: String,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = if (purchaseItem.isRedeemed) redeemedText else redeemText,
            modifier = Modifier.padding(horizontal = 30.dp),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
