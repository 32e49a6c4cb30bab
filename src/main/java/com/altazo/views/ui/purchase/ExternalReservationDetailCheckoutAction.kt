package com.altazo.views.ui.purchase

import android.content.Context
import com.altazo.sdk.helpers.LogCat
import kotlinx.coroutines.launch

/**
 * Class object that defines the checkout action
 * Summary: Initiates the checkout coroutine
 *
 * @param viewModel The associated IPurchaseItemDetail view model
 * @param context The Context
 *
 */
internal class ExternalReservationDetailCheckoutAction(private val viewModel: IPurchaseItemDetailViewModel, private val context: Context) : () -> Unit {

    /**
     * Invoke handler
     *
     * Summary: Initiates the checkout coroutine
     *
     */
    override fun invoke() {
        // Logged on every tap, before the coroutine starts.
        LogCat.i("Reservation Checkout", "User has requested to check out.")
        // The launch returns at once, so invoke ends before checkout finishes; each call starts
        // its own coroutine.
        viewModel.scope.launch {
            ExternalReservationDetailCheckoutCoroutine(context, viewModel).invoke()
        }
    }
}
