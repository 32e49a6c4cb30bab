/*
 * Keyboard action handler that ignores its scope and performs no work at all.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

private object EmailEntryIgnoreKeyboardAction2 : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {}
}
