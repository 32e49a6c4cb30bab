/*
 * A keyboard action handler that does nothing when the action fires.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

private object EmptyKeyboardActionListener : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {}
}
