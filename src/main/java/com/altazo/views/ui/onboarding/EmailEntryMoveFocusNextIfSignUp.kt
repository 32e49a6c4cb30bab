/*
 * Keyboard action that moves focus to the next element only in sign-up mode; when logging in, the
 * action leaves focus where it is.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

private class EmailEntryMoveFocusNextIfSignUp(
    private val isLogIn: Boolean,
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        if (!isLogIn) {
            focusManager.moveFocus(FocusDirection.Next)
        }
    }
}
