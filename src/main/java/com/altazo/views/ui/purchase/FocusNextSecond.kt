/*
 * Keyboard action handler that moves focus to the next focusable element in the FocusManager's
 * order whenever the action fires, the same as FocusNextFirst but private to its file.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

// `invoke` returns Unit — interface requires (KeyboardActionScope) -> Unit
// `keyboardActionScope` intentionally unused.
private class FocusNextSecond(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        focusManager.moveFocus(focusDirection = FocusDirection.Next)
    }
}
