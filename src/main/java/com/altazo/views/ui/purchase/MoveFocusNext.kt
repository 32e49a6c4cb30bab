/*
 * A keyboard action callback that moves focus one step forward in the focus order and ignores the
 * action scope it is given.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class MoveFocusNext(private val focusManager: FocusManager) : Function1<KeyboardActionScope, Unit> {
	override fun invoke(keyboardActionScope: KeyboardActionScope) {
		focusManager.moveFocus(FocusDirection.Next)
	}
}
