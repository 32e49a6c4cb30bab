/*
 * Passes each new text field value, unchanged, to the wrapped callback.
 */
package com.altazo.views.ui.chat

import androidx.compose.ui.text.input.TextFieldValue

private class TextChangeForwarder(private val onTextChanged: (TextFieldValue) -> Unit) :
    (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        onTextChanged(value)
    }
}
