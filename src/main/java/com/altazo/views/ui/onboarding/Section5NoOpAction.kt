/*
 * Stateless keyboard action that does nothing with the scope it receives.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

internal object Section5NoOpAction : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) = Unit
}
