/*
 * Asks forgotPassword for a handler bound to the entered email address, then runs it with the
 * context.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

internal class ShowLogInForgotPasswordLambda(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val context: Context
) : () -> Unit {
    override operator fun invoke() {
        viewModel.forgotPassword(viewModel.emailAddress)(context)
    }
}
