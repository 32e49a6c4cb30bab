/*
 * Focus-properties callback with an empty body, so it sets no focus property.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties

object ShowSmsVerificationFocusProperties : (FocusProperties) -> Unit {
    override fun invoke(p1: FocusProperties) {
        // Do nothing
    }
}
