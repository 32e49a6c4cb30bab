/*
 * Sends the current text, then clears the field and scrolls back.
 */
package com.altazo.views.ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SendMessageAction(
    private val onMessageSent: (String) -> Unit,
    private val resetScroll: () -> Unit,
    private val textState: MutableState<TextFieldValue>,
) : () -> Unit {
    override fun invoke() {
        // The text is read before the field is cleared. Reversing these steps would send an empty
        // string.
        onMessageSent(textState.value.text)
        // Reset text field
        textState.value = TextFieldValue()
        // Move scroll to bottom
        resetScroll()
    }
}
