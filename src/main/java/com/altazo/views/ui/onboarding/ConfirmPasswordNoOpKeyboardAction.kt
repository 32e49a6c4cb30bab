package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

/**
 * TextField.keyboardActions for confirm password
 */
internal object ConfirmPasswordNoOpKeyboardAction : (KeyboardActionScope) -> Unit {
    /**
     * Pressing the keyboard action on confirm password does nothing.
     */
    override fun invoke(scope: KeyboardActionScope) {
        // no op action
    }
}
