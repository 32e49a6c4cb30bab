/*
 * Keyboard action handler with an empty body, so the IME action bound to it does nothing.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

internal object PasswordFieldKeyboardActionNoop : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
    }
}
