/*
 * IME action handler that ignores the action, leaving focus and state unchanged.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

internal object WelcomeNoOpImeLambda : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) { }
}
