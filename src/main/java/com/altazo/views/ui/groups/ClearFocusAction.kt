/*
 * Builds a keyboard-action callback that clears the current focus and ignores the action scope.
 */
package com.altazo.views.ui.groups

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

fun clearFocusAction(focusManager: FocusManager): (KeyboardActionScope) -> Unit = {
    focusManager.clearFocus()
}
