/*
 * Keyboard action callback that ignores its scope and clears focus through the supplied
 * FocusManager whenever the action fires.
 */
package com.altazo.views.ui.custom_list

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class DescriptionImeDoneAction(
    private val focusManager: FocusManager

    ) : Function1<KeyboardActionScope, Unit> {

    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
