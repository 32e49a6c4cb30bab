/*
 * Keyboard action that asks the view model to request an SMS code, passing the stored context; its
 * scope argument is ignored.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope

internal class RequestSmsCodeAction(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val context: Context
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(p1: KeyboardActionScope) {
        viewModel.requestSmsCode(context)
    }
}
