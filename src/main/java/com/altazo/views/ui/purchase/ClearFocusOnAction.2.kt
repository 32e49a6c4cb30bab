package com.altazo.views.ui.purchase

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

private class ClearFocusOnAction(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    /**
     * Clears focus from every field; the action scope is unused.
     */
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
