/*
 * Supplies a focus-state callback that ignores each focus change it gets.
 */
package com.altazo.views.ui.utility

import androidx.compose.ui.focus.FocusState

internal object OutlinedInputTextFieldFocusState12: Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) {}
}
