package com.altazo.views.ui.purchase

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

// `invoke` returns Unit — interface requires (KeyboardActionScope) -> Unit
// `keyboardActionScope` parameter intentionally unused.
internal class FocusNextFirst(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // Uses the focused field's custom next link when one is set, otherwise layout traversal
        // order.
        focusManager.moveFocus(focusDirection = FocusDirection.Next)
    }
}
