/*
 * Builds a keyboard-action callback that moves focus forward and ignores the scope; the
 * focusManager picks the next element.
 */
package com.altazo.views.ui.groups

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

fun moveFocusNextAction(focusManager: FocusManager): (KeyboardActionScope) -> Unit = {
    focusManager.moveFocus(FocusDirection.Next)
}
