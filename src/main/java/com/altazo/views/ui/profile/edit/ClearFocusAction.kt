/*
 * Keyboard action that removes focus from whatever element holds it, which ends editing of the
 * focused field; the action scope argument is ignored.
 */
package com.altazo.views.ui.profile.edit

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class ClearFocusAction(private val focusManager: FocusManager) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus();
    }
}
