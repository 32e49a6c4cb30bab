/*
 * A keyboard action callback that clears focus from whatever holds it and ignores the action scope
 * it receives.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class ClearFocusOnDone(private val focusManager: FocusManager) : Function1<KeyboardActionScope, Unit> {
	override fun invoke(keyboardActionScope: KeyboardActionScope) {
		focusManager.clearFocus()
	}
}
