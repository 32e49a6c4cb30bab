/*
 * Shared keyboard action with an empty body that ignores its scope.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

internal object Section4NoOpAction : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) = Unit
}
