/*
 * On the keyboard action, moves focus onward; with ShowLogInSecondFieldClearNextLambda applied,
 * next is Default, so the normal search picks the target.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class ShowLogInSecondFieldMoveNextLambda(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override operator fun invoke(keyboardActionScope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Next)
    }
}
