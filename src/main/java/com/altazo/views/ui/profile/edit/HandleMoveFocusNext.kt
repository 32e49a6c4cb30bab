/*
 * Keyboard-action callback that asks the stored FocusManager to move focus in the Next direction.
 * The target comes from the focused field's properties, such as a next set by
 * HandleFocusNextToAbout.
 */
package com.altazo.views.ui.profile.edit

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class HandleMoveFocusNext(private val focusManager: FocusManager) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(it: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Next)
    }
}
