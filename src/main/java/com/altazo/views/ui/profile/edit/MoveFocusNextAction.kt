/*
 * Keyboard action that moves focus to the next focusable element; an element whose focus
 * properties set next, as FocusNextAction does, redirects that move.
 */
package com.altazo.views.ui.profile.edit

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class MoveFocusNextAction(private val focusManager: FocusManager) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        with(focusManager) { moveFocus(FocusDirection.Next) }
    }
}
