/*
 * Verify click handler that calls viewModel.onClickNext with the onSignedIn callback.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

class ShowSmsVerificationNextClick(private val viewModel: IEmailAndPhoneEntryViewModel, private val context: Context) : () -> Unit {
    override fun invoke() {
        // Same guard as the sign-up click: nothing happens while isNextButtonEnabled is false.
        if (viewModel.isNextButtonEnabled) {
            viewModel.onClickNext(context, viewModel.onSignedIn)
        }
    }

}
