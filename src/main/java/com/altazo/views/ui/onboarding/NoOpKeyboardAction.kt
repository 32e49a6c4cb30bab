package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

/**
 * TextField.keyboardActions that does nothing
 */
internal object NoOpKeyboardAction : (KeyboardActionScope) -> Unit {
    /**
     * Used where a keyboard action is required but should do nothing.
     */
    override fun invoke(scope: KeyboardActionScope) {
        // no op action
    }
}
