/*
 * Keyboard-action callback that ignores the scope it receives and clears focus from the currently
 * focused element.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

private class PaymentClearFocusAfterCardNumber(
	private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
	override fun invoke(keyboardActionScope: KeyboardActionScope) {
		focusManager.clearFocus()
	}
}
