/*
 * Adapts the view model's onClickSave to a no-argument click callback by holding the Context it
 * needs.
 */
package com.altazo.views.ui.purchase

import android.content.Context

internal class SaveClickAction(
    private val viewModel: BasePaymentMethodManagementViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.onClickSave(context)
    }
}
