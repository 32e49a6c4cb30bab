/*
 * Singleton keyboard action whose invoke ignores the scope and returns Unit.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

internal object Section3NoOpAction : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) = Unit
}
