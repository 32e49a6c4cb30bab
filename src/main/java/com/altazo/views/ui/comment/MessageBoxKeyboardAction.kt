/*
 * Keyboard action callback for the message box; invoking it does no work.
 */
package com.altazo.views.ui.comment

import androidx.compose.foundation.text.KeyboardActionScope

object MessageBoxKeyboardAction: (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {    }
}
