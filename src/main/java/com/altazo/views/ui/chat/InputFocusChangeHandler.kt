/*
 * Handles a change in text field focus. Gaining focus closes any open input selector and resets
 * the scroll, and every change stores the new focus flag.
 */
package com.altazo.views.ui.chat

import androidx.compose.runtime.MutableState

internal class InputFocusChangeHandler(
    private val resetScroll: () -> Unit,
    private val currentInputSelector: MutableState<InputSelector>,
    private val textFieldFocusState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        if (focused) {
            currentInputSelector.value = InputSelector.NONE
            resetScroll()
        }
        textFieldFocusState.value = focused
    }
}
