/*
 * Callback that builds a forgot-password action from the email entered at call time and runs it
 * with the held Context.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

internal class ForgotPasswordAction(
    private val viewModel: WelcomeViewModel,
    private val context: Context): () -> Unit {
    override fun invoke() {
        viewModel.emailEntryViewModel.forgotPassword(
            email = viewModel.emailEntryViewModel.emailAddress
        ).invoke(context)
    }
}
