/*
 * Supplies a String transform that wraps its input, delegates and unwraps the result. The default
 * AnnotatedString transform returns empty text, so implementers override it.
 */
package com.altazo.common.compose.ui.textfield

import androidx.compose.ui.text.AnnotatedString

interface ITransformable {
    fun transform(text: String): String {
        return transform(AnnotatedString(text)).toString()
    }

    fun transform(text: AnnotatedString): AnnotatedString {
        return AnnotatedString.Builder()
            .toAnnotatedString()
    }
}
