/*
 * Forwards text field focus changes to a callback. Repeated events with the same focus value are
 * skipped by comparing against the last seen state.
 */
package com.altazo.views.ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class FocusChangeObserver(private val onTextFieldFocused: (Boolean) -> Unit, private val lastFocusState: MutableState<Boolean>) :
    (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        // Only report actual focus changes
        if (lastFocusState.value != state.isFocused) {
            onTextFieldFocused(state.isFocused)
        }
        // Updated on every event, so an identical event after this one is skipped.
        lastFocusState.value = state.isFocused
    }
}
