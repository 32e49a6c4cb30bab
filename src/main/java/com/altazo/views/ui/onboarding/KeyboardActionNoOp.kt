/*
 * Supplies a keyboard-action callback that does nothing, so pressing Next adds no behaviour.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

internal object KeyboardActionNoOp : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // No extra IME action handling.
    }
}
