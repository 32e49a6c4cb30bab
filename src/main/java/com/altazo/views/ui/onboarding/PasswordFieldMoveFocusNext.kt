/*
 * Keyboard action handler that moves focus forward using the FocusManager captured at
 * construction.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class PasswordFieldMoveFocusNext(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // The Boolean that moveFocus returns, false when no next target exists, is ignored.
        focusManager.moveFocus(FocusDirection.Next)
    }
}
