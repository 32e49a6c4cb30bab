/*
 * Keyboard-action callback that moves focus to the next element in focus order, ignoring the
 * action scope.
 */
package com.altazo.views.ui.influencers

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class MoveFocusNextFromAbout(
    private val focusManager: FocusManager
): (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // FocusDirection.Next follows a next requester set through focus properties, as
        // NextFocusToAbout does, before falling back to the default order.
        focusManager.moveFocus(FocusDirection.Next)
    }
}
