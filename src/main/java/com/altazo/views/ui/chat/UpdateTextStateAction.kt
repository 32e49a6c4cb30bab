/*
 * Writes each new text field value into the shared text state, replacing the previous value.
 */
package com.altazo.views.ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class UpdateTextStateAction(private val textState: MutableState<TextFieldValue>) :
    (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        textState.value = value
    }
}
