/*
 * Keyboard-action callback that clears focus from whatever element currently holds it, ignoring
 * the action scope argument.
 */
package com.altazo.views.ui.influencers

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class ClearFocusFromName(
    private val focusManager: FocusManager
): (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
