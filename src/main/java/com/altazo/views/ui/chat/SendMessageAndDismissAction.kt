/*
 * Works like SendMessageAction but also dismisses the keyboard at the end.
 */
package com.altazo.views.ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SendMessageAndDismissAction(
    private val onMessageSent: (String) -> Unit,
    private val resetScroll: () -> Unit,
    private val dismissKeyboard: () -> Unit,
    private val textState: MutableState<TextFieldValue>,
) : () -> Unit {
    override fun invoke() {
        // The text is captured first, since clearing the field before this call would send an
        // empty message.
        onMessageSent(textState.value.text)
        // Reset text field and close keyboard
        textState.value = TextFieldValue()
        // Move scroll to bottom
        resetScroll()
        // Dismissal runs last, after the field has been cleared and the scroll reset.
        dismissKeyboard()
    }
}
