/*
 * Applied as a focus-properties block, it places a field between addressInput, reached by moving
 * back, and stateInput, reached by moving forward.
 */
package com.altazo.views.ui.purchase

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class AddressFocusLinks(
    private val addressInput: FocusRequester,
    private val stateInput: FocusRequester
) : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        with(focusProperties) {
            previous = addressInput
            next = stateInput
        }
    }
}
