/*
 * Keyboard-action callback that moves focus one step in the Next direction through the stored
 * FocusManager. It lands on whatever target the focused field's properties name, for example
 * handleInput from the last-name row.
 */
package com.altazo.views.ui.profile.edit

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class LastNameMoveFocusNext(private val focusManager: FocusManager) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Next)
    }

}
