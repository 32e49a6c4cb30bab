/*
 * Focus-properties callback that, once applied to a field, makes the given requester the target of
 * a Next focus move.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class FocusNextRequester(
    private val passwordInput: FocusRequester
) : Function1<FocusProperties, Unit> {
    override fun invoke(focusProperties: FocusProperties) {
        focusProperties.next = passwordInput
    }
}
