package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

/**
 * Stateless handler that ignores the action, so one shared instance is enough.
 */
private object WelcomeNoOpImeLambda : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) { }
}
