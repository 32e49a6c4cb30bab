/*
 * Focus-properties callback that sets the modified element's previous focus target to expYearInput
 * and its next target to ccvInput.
 */
package com.altazo.views.ui.purchase

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

private class PaymentLinkExpYearToCvv(
	private val expYearInput: FocusRequester,
	private val ccvInput: FocusRequester
) : (FocusProperties) -> Unit {
	override fun invoke(focusProperties: FocusProperties) {
		focusProperties.previous = expYearInput
		focusProperties.next = ccvInput
	}
}
