/*
 * Keyboard action for sign up. It hides the soft keyboard and then always calls onClickSignUp,
 * without checking the view model's state.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * TextField.keyboardActions for sign up
 */
internal class SignUpKeyboardAction
constructor(
    private val keyboard: SoftwareKeyboardController?,
    private val viewModel: WelcomeViewModel,
    private val context: Context
) :
    (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        keyboard?.hide()
        onClickSignUp(viewModel, context, true)
    }
}
