/*
 * Shows typed text as a handle by putting an "@" in front when the text lacks one, and maps cursor
 * positions around that prefix. The companion implements ITransformable, so its String transform
 * comes from the interface default and calls this AnnotatedString version. filter reuses transform
 * and decides from the change in length alone whether the mapping must shift.
 */
package com.altazo.common.compose.ui.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class UserHandleVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val transformedText = transform(text)
        // This is true only when transform added the "@". Input that already starts with "@" is
        // shown unchanged, so its offsets map one to one.
        val prefixAdded = transformedText.length > text.length
        // Accounts for the leading "@" prefix
        val offsetTranslator = object : OffsetMapping {
            // When the "@" is added, offset 0 stays before it, and every later offset moves right
            // by one for the prefix. Blank input shows nothing, so its offsets clamp to 0.
            override fun originalToTransformed(offset: Int): Int {
                return when {
                    (prefixAdded && offset >= 1) -> offset + 1
                    else -> offset.coerceAtMost(transformedText.length)
                }
            }

            // With the prefix added, shown offset 4 in "@bob" maps back to 3, and offset 1, just
            // after the "@", maps back to 0.
            override fun transformedToOriginal(offset: Int): Int {
                return when {
                    (prefixAdded && offset >= 1) -> offset - 1
                    else -> offset
                }
            }
        }
        return TransformedText(transformedText, offsetTranslator)
    }

    companion object : ITransformable {
        override fun transform(text: AnnotatedString): AnnotatedString {
            return AnnotatedString.Builder()
                .apply {
                    if (text.isNotBlank()) {
                        if (!text.startsWith("@")) {
                            append("@")
                        }
                        append(text)
                    }
                }
                .toAnnotatedString()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserHandleVisualTransformation) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
