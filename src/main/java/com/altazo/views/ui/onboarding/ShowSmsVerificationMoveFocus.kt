/*
 * Keyboard action that ignores its scope and asks the FocusManager to move focus onward.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class ShowSmsVerificationMoveFocus(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        // The Boolean that moveFocus returns, false when there is no next target, is discarded.
        focusManager.moveFocus(FocusDirection.Next)
    }
}
