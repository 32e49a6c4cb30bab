/*
 * Keyboard action callback whose body is empty, so invoking it changes nothing.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

object ShowSmsVerificationDoneAction : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        // Do nothing
    }
}
