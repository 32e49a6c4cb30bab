/*
 * Sets a field's focus links so that Previous moves to expMonthInput and Next moves to
 * zipCodeInput.
 */
package com.altazo.views.ui.purchase

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

// `invoke` returns Unit — interface requires (FocusProperties) -> Unit
private class ZipCodeFocusLinks(
    private val expMonthInput: FocusRequester,
    private val zipCodeInput: FocusRequester,
) : (FocusProperties) -> Unit {
    /**
     * Both links are overwritten on every call.
     */
    override fun invoke(ref: FocusProperties) {
        ref.previous = expMonthInput
        ref.next = zipCodeInput
    }
}
