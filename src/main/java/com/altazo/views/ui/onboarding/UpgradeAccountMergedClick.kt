/*
 * Wraps a view model and context as a no-argument function that calls onClickNext with onSignedIn.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

internal class UpgradeAccountMergedClick(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.onClickNext(context = context, viewModel.onSignedIn)
    }
}
