package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * TextField.keyboardActions that moves focus to the next field unless log in is shown
 */
internal class MoveFocusNextUnlessLogIn
constructor(private val viewModel: WelcomeViewModel, private val focusManager: FocusManager) :
    (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        // While log in is shown this does nothing, so focus stays on this field.
        if (!viewModel.showLogIn) {
            focusManager.moveFocus(FocusDirection.Next)
        }
    }

}
