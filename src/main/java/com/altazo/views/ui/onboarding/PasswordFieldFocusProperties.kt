/*
 * Focus-properties callback with an empty body, so every focus property keeps its default.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties

internal object PasswordFieldFocusProperties : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
    }
}
