/*
 * Click handler that asks the view model to resend the code, with no enabled check.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

class ShowSmsVerificationResendClick(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.requestResendCode(context)
    }
}
