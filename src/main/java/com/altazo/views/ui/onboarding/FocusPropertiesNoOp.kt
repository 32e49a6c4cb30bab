/*
 * Supplies a focus-properties callback that leaves the field's default focus behaviour unchanged.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties

internal object FocusPropertiesNoOp : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        // No custom focus redirection.
    }
}
