package com.altazo.views.ui.influencers

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/**
 * Represents the function that executes when the keyboard action is taken; it clears the current focus.
 */
internal class ClearFocusAction(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        // The scope is ignored. Focus is removed from whatever holds it, which ends text input on
        // the focused field.
        focusManager.clearFocus()
    }
}
