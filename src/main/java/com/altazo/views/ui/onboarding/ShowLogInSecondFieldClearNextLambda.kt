/*
 * Resets the second login field's forward focus target to Default, so the normal focus search
 * picks what comes next.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal object ShowLogInSecondFieldClearNextLambda : (FocusProperties) -> Unit {
    override operator fun invoke(focusProperties: FocusProperties) {
        focusProperties.next = FocusRequester.Default
    }
}
