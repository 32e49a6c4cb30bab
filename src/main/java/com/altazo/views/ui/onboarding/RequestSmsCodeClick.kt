/*
 * Click handler that asks the view model to request an SMS code using the stored context.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

internal class RequestSmsCodeClick(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        viewModel.requestSmsCode(context)
    }
}
