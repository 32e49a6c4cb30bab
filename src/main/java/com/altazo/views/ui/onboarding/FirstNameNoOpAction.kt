/*
 * Stateless keyboard action that does nothing, so one shared object serves every caller.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

object FirstNameNoOpAction : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {}
}
