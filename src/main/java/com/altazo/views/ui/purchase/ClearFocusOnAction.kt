/*
 * Keyboard-action callback that clears the current focus when invoked; the action scope argument
 * is ignored.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class ClearFocusOnAction(
    private val focusManager : FocusManager
) : Function1<KeyboardActionScope, Unit> {
    public override operator fun invoke(
        it: KeyboardActionScope
    ) {
        // With force false, a component holding captured focus keeps it.
        focusManager.clearFocus(
            force = false
        )
    }
}
