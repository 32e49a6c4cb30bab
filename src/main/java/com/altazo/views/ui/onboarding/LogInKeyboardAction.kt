/*
 * Hides the soft keyboard, then calls onClickLogin only while the view model shows log in.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * TextField.keyboardActions for sign in
 */
internal class LogInKeyboardAction
constructor(
    private val keyboard: SoftwareKeyboardController?,
    private val viewModel: WelcomeViewModel,
    private val context: Context
) :
    (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        // With a null controller the hide is skipped, and the log-in check still runs.
        keyboard?.hide()
        if (viewModel.showLogIn) {
            onClickLogin(viewModel, context, true)
        }
    }
}
