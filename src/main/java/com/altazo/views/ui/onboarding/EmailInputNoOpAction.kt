/*
 * Keyboard action that does nothing when invoked and ignores its scope argument.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

internal object EmailInputNoOpAction : Function1<KeyboardActionScope, Unit> {
    override fun invoke(p1: KeyboardActionScope) {}
}
