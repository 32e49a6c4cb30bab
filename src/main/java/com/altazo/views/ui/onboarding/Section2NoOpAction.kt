/*
 * Stateless keyboard action that ignores its scope and does nothing.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

internal object Section2NoOpAction : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) = Unit
}
