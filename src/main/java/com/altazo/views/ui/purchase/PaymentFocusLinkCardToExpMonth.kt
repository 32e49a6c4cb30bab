/*
 * Focus-properties callback that points backward traversal at creditCardNumberInput and forward
 * traversal at expMonthInput, replacing the default order for the element it modifies.
 */
package com.altazo.views.ui.purchase

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

private class PaymentFocusLinkCardToExpMonth(
	private val creditCardNumberInput: FocusRequester,
	private val expMonthInput: FocusRequester
) : (FocusProperties) -> Unit {
	override fun invoke(focusProperties: FocusProperties) {
		focusProperties.previous = creditCardNumberInput
		focusProperties.next = expMonthInput
	}
}
