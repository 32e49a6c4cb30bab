/*
 * Keyboard-action callback that moves focus one step in the Next direction, which follows any next
 * target set in a field's focus properties.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class MoveFocusNextOnAction(
    private val focusManager : FocusManager
) : Function1<KeyboardActionScope, Unit> {
    public override operator fun invoke(
        it: KeyboardActionScope
    ) {
        focusManager.moveFocus(
            focusDirection = FocusDirection.Next
        )
    }
}
