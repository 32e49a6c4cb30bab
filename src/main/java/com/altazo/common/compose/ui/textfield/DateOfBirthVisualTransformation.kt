/*
 * Formats up to eight typed characters as a dashed date for display, year then month then day, and
 * maps cursor positions between the raw text and the shown text. filter calls the companion
 * transform to build the shown text, then pairs it with an OffsetMapping whose ranges match where
 * transform puts the two dashes. The String overload of transform wraps its input and defers to
 * the AnnotatedString one, so both give the same result.
 */
package com.altazo.common.compose.ui.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class DateOfBirthVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val transformedText = transform(text)
        // Moves cursor positions across the dashes inserted after the year and the month
        val offsetTranslator = object : OffsetMapping {
            // Offsets 0-3 sit inside the year, 4-5 pass one dash, and 6-7 pass two. For example,
            // offset 5 in "19900" becomes 6 in "1990-0". Offset 8 or more clamps to 10, the length
            // of a full date.
            override fun originalToTransformed(offset: Int): Int {
                var transformedOffset = offset
                when {
                    (offset <= 3) -> {
                    }
                    (offset <= 5) -> transformedOffset += 1
                    (offset <= 7) -> transformedOffset += 2
                    else -> transformedOffset = 10
                }

                return transformedOffset
            }

            // Inverse mapping: 5-7 drop one dash, 8-9 drop two, and anything past 9 clamps to the
            // eight stored characters.
            override fun transformedToOriginal(offset: Int): Int {
                var originalOffset = offset
                when {
                    (offset <= 4) -> {
                    }
                    (offset <= 7) -> originalOffset -= 1
                    (offset <= 9) -> originalOffset -= 2
                    else -> originalOffset = 8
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
         * A dash is added as soon as the year or month is complete, so "1990" shows as "1990-" and
         * "19900115" shows as "1990-01-15". Characters past the eighth are dropped, and blank
         * input gives empty text.
         */
        fun transform(text: AnnotatedString): AnnotatedString {
            return AnnotatedString.Builder()
                .apply {
                    if (text.isNotBlank()) {
                        append(text.subSequence(0, 4.coerceAtMost(text.length)).toString())
                        if (text.length >= 4) {
                            append("-")
                        }
                        if (text.length > 4) {
                            append(text.subSequence(4, 6.coerceAtMost(text.length)).toString())
                        }
                        if (text.length >= 6) {
                            append("-")
                        }
                        if (text.length > 6) {
                            append(text.subSequence(6, 8.coerceAtMost(text.length)).toString())
                        }
                    }
                }
                .toAnnotatedString()
        }
    }

    /**
     * Any two instances compare equal, and hashCode hashes the class so it stays consistent with
     * that.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateOfBirthVisualTransformation) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
