/*
 * Resend click that runs the view model's resend callback with the held context.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

private class ResendCodeAction(
    private val viewModel: PhoneEntryViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.onResendCode().invoke(context)
    }

}
