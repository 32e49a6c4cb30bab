/*
 * On the keyboard action, moves focus to the next element; where ShowLogInFirstFieldFocusLambda
 * set next to the password requester, focus lands on the password field.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class ShowLogInFirstFieldMoveNextLambda(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override operator fun invoke(keyboardActionScope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Next)
    }
}
