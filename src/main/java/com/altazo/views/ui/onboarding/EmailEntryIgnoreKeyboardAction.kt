/*
 * Keyboard action handler with an empty body, so the action has no effect.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

private object EmailEntryIgnoreKeyboardAction : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {}
}
