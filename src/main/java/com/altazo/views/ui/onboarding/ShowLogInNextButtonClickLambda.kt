/*
 * Handles a Next tap: ignored while the button is disabled, otherwise calls onClickNext with the
 * sign-in callback.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

internal class ShowLogInNextButtonClickLambda(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val context: Context
) : () -> Unit {
    override operator fun invoke() {
        if (viewModel.isNextButtonEnabled)
            viewModel.onClickNext(context, viewModel.onSignedIn)
    }
}
