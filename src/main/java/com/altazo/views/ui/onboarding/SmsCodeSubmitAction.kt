/*
 * Handles the Done action on the SMS code field by hiding the keyboard and then submitting through
 * login or sign-up.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class SmsCodeSubmitAction(
    private val keyboard: SoftwareKeyboardController?,
    private val viewModel: WelcomeViewModel,
    private val context: Context,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // The keyboard controller may be null, and then the hide step is skipped.
        keyboard?.hide()
        // showLogIn picks the flow: when true the code goes to login, otherwise to sign-up, both
        // called with false.
        if (viewModel.showLogIn) {
            onClickLogin(viewModel, context, false)
        } else {
            onClickSignUp(viewModel, context, false)
        }
    }
}
