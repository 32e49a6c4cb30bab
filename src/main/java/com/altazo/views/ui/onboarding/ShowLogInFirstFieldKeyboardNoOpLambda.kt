/*
 * A shared, stateless keyboard action that ignores the key press, so it has no effect.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

internal object ShowLogInFirstFieldKeyboardNoOpLambda : (KeyboardActionScope) -> Unit {
    override operator fun invoke(keyboardActionScope: KeyboardActionScope) {
        // no-op
    }
}
