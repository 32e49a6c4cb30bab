package com.altazo.views.ui.purchase

import android.content.Context
import com.altazo.common.compose.Utility

/**
 * Class object that defines the checkout coroutine
 *
 * @param context The Context
 * @param viewModel The associated IPurchaseItemDetail view model
 *
 */
internal class ExternalReservationDetailCheckoutCoroutine(private val context: Context, private val viewModel: IPurchaseItemDetailViewModel) {

    /**
     * Invoke handler
     *
     * Summary: Displays the indeterminate progress dialog and redeems the purchase item
     *
     */
    suspend operator fun invoke() {
        // Shown before the suspending call so the user sees progress while the redeem runs.
        Utility.showIndeterminateProgress(context, "Checking out...")
        viewModel.redeemPurchaseItem(viewModel.purchaseItem, context)
        // The dialog is hidden only after redeemPurchaseItem returns, so it stays up for the whole
        // suspended redeem call.
        Utility.hideIndeterminateProgress(context)
    }
}
