/*
 * IME action handler that moves focus to the next field and then runs onClickVerify with the view
 * model and context, so the keyboard action does the same as a verify tap.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class WelcomeImeActionLambda(
    private val focusManager: FocusManager,
    private val viewModel: WelcomeViewModel,
    private val context: Context
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Next)
        onClickVerify(viewModel, context)
    }
}
