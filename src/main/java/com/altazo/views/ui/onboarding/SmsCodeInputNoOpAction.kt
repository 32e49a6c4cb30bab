/*
 * Keyboard action for the code field that does nothing when invoked.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

internal object SmsCodeInputNoOpAction : Function1<KeyboardActionScope, Unit> {
    override fun invoke(p1: KeyboardActionScope) {}
}
