package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * TextField.keyboardActions that moves focus to the next field
 *
 * IME action that moves focus to the next field in focus order; the scope argument is ignored.
 */
internal class MoveFocusNextAction
constructor(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Moves to the next field in traversal order. A focusProperties next override can redirect
        // it.
        focusManager.moveFocus(FocusDirection.Next)
    }
}
