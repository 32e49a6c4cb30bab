/*
 * Supplies a keyboard-action callback that returns at once without using its scope.
 */
package com.altazo.views.ui.utility

import androidx.compose.foundation.text.KeyboardActionScope

internal object OutlinedInputTextFieldKeyboardAction14: Function1<KeyboardActionScope, Unit> {
    override fun invoke(it: KeyboardActionScope) {}
}
