/*
 * Keyboard action that moves focus one step forward in the focus order and never uses its scope.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class Section3NextFocusAction(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Next)
    }
}
