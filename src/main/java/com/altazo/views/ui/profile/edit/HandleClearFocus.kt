/*
 * Keyboard-action callback that clears focus through the stored FocusManager each time its bound
 * keyboard action fires.
 */
package com.altazo.views.ui.profile.edit

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class HandleClearFocus(private val focusManager: FocusManager) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(it: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
