/*
 * Click callback that starts a dial intent for the retailer's business phone number and extension.
 */
package com.altazo.views.ui.retailer

import android.content.Context

import com.altazo.views.utility.telephony.createDialIntent

internal class DialPhoneAction(
    private val viewModel: BaseRetailerLocationDetailViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // Number and extension are read from the view model when clicked, so later content changes
        // are picked up.
        val dial = createDialIntent(viewModel.content.businessPhone, viewModel.content.businessPhoneExt)
        context.startActivity(dial)
    }
}
