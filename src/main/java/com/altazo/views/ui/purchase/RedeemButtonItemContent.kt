/*
 * Supplies the redeem-button row for the purchase list. Tapping redeem only sets
 * viewModel.showRedemptionCode to true, and whatever shows the code reads that flag from the view
 * model.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class RedeemButtonItemContent(
    private val paddingValues: PaddingValues,
    private val viewModel: IPurchaseItemDetailViewModel
) {

    @Composable
    fun LazyItemScope.Content() {
        // The same view model is both the button's state source and the target of the click;
        // repeated taps set the same flag again.
        PurchaseItemRedeemButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            viewModel = viewModel,
            onClickRedeem = {
                viewModel.showRedemptionCode = true
            }
        )
    }
}
