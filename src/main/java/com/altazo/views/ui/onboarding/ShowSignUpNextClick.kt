/*
 * Click handler that calls viewModel.onClickNext with the view model's own onSignedIn callback.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

class ShowSignUpNextClick(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Clicks do nothing while the button is shown as disabled.
        if (viewModel.isNextButtonEnabled) {
            viewModel.onClickNext(context, viewModel.onSignedIn)
        }
    }

}
