/*
 * Keyboard-action callback that only hides the soft keyboard and ignores the action scope it
 * receives.
 */
package com.altazo.views.ui.livestream

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardHideAction(
    private val keyboardController: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Does nothing when no controller was given.
        keyboardController?.hide()
    }
}
