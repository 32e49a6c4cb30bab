/*
 * Keyboard-action callback that moves focus to the next element in traversal order, which follows
 * any next target set through focus properties.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

private class PaymentMoveFocusNextAfterCardNumber(
	private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
	override fun invoke(keyboardActionScope: KeyboardActionScope) {
		focusManager.moveFocus(FocusDirection.Next)
	}
}
