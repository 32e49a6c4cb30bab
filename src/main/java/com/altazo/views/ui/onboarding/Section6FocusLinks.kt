/*
 * Sets fixed focus neighbours that do not depend on any view-model state: backward goes to
 * passwordInput and forward goes to phoneNumberInput.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class Section6FocusLinks(
    private val passwordInput: FocusRequester,
    private val phoneNumberInput: FocusRequester
) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        properties.previous = passwordInput
        properties.next = phoneNumberInput
    }
}
