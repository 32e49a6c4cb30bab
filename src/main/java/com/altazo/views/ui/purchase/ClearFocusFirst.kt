package com.altazo.views.ui.purchase

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

// `invoke` returns Unit — interface requires (KeyboardActionScope) -> Unit
// `keyboardActionScope` intentionally unused.
internal class ClearFocusFirst(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // Releases focus without moving it elsewhere, so no field stays focused after Done.
        focusManager.clearFocus()
    }
}
