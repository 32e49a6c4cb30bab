package com.altazo.views.ui.purchase

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

// `invoke` returns Unit — interface requires (KeyboardActionScope) -> Unit
// `keyboardActionScope` intentionally unused.
private class ClearFocusSecond(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // Mirrors ClearFocusFirst but is private, usable only within this file.
        focusManager.clearFocus()
    }
}
