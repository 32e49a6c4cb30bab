/*
 * Formats up to nine typed characters for display in groups of three, two and four with dashes
 * between them, and maps cursor positions between the raw text and the shown text. filter builds
 * the shown text through the companion transform and pairs it with an OffsetMapping whose ranges
 * follow the two dash positions that transform uses. The String overload of transform wraps its
 * input and gives the same result as the AnnotatedString one.
 */
package com.altazo.common.compose.ui.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class SSNVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val transformedText = transform(text)
        // Moves cursor positions across the dashes inserted after the 3rd and 5th digits
        val offsetTranslator = object : OffsetMapping {
            // Offsets 0-2 stay put, 3-4 pass one dash, and 5-8 pass two. For example, offset 3
            // after "123" becomes 4, just past the shown "123-". Offset 9 or more clamps to 11,
            // the length of a full value.
            override fun originalToTransformed(offset: Int): Int {
                var transformedOffset = offset
                when {
                    (offset <= 2) -> {
                    }
                    (offset <= 4) -> transformedOffset += 1
                    (offset <= 8) -> transformedOffset += 2
                    else -> transformedOffset = 11
                }

                return transformedOffset
            }

            // Inverse mapping: 4-6 drop one dash, 7-11 drop two, and anything past 11 clamps to the
            // nine stored characters.
            override fun transformedToOriginal(offset: Int): Int {
                var originalOffset = offset
                when {
                    (offset <= 3) -> {
                    }
                    (offset <= 6) -> originalOffset -= 1
                    (offset <= 11) -> originalOffset -= 2
                    else -> originalOffset = 9
                }

                return originalOffset
            }
        }
        return TransformedText(transformedText, offsetTranslator)
    }

    companion object {
        fun transform(text: String): String {
            return transform(AnnotatedString(text)).toString()
        }

        /**
         * Each dash appears as soon as its group is full, so "12345" shows as "123-45-" and
         * "123456789" shows as "123-45-6789". Characters past the ninth are dropped, and blank
         * input gives empty text.
         */
        fun transform(text: AnnotatedString): AnnotatedString {
            return AnnotatedString.Builder()
                .apply {
                    if (text.isNotBlank()) {
                        append(text.subSequence(0, 3.coerceAtMost(text.length)).toString())
                        if (text.length >= 3) {
                            append("-")
                        }
                        if (text.length > 3) {
                            append(text.subSequence(3, 5.coerceAtMost(text.length)).toString())
                        }
                        if (text.length >= 5) {
                            append("-")
                        }
                        if (text.length > 5) {
                            append(text.subSequence(5, 9.coerceAtMost(text.length)).toString())
                        }
                    }
                }
                .toAnnotatedString()
        }
    }

    /**
     * All instances compare equal, and hashCode hashes the class, which keeps the two methods
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other  !is SSNVisualTransformation) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
