/*
 * Formats up to nine typed characters for display as a five-character code, with an optional
 * four-character extension after a dash, and maps cursor positions between the raw text and the
 * shown text. filter builds the shown text through the companion transform and pairs it with an
 * OffsetMapping that shifts positions by one past the dash. The String overload of transform wraps
 * its input and gives the same result as the AnnotatedString one.
 */
package com.altazo.common.compose.ui.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class ZipCodeVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val transformedText = transform(text)

        // Moves cursor positions across the dash inserted after the 5th digit
        val offsetTranslator = object : OffsetMapping {
            // Offsets 0-5 stay put and 6-8 pass the dash. For example, offset 6 becomes 7, just
            // after the first extension character. Offset 9 or more clamps to 10.
            override fun originalToTransformed(offset: Int): Int {
                var transformedOffset = offset
                when {
                    (offset <= 5) -> {
                    }

                    (offset <= 8) -> transformedOffset += 1

                    else -> transformedOffset = 10
                }
                return transformedOffset
            }

            override fun transformedToOriginal(offset: Int): Int {
                var originalOffset = offset
                when {
                    (offset <= 5) -> {
                    }
                    (offset <= 9) -> originalOffset -= 1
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
         * The dash appears only once a sixth character exists, so "12345" shows unchanged while
         * "123456789" shows as "12345-6789". Characters past the ninth are dropped, and blank
         * input gives empty text.
         */
        fun transform(text: AnnotatedString): AnnotatedString {
            return AnnotatedString.Builder()
                .apply {
                    if (text.isNotBlank()) {
                        append(text.subSequence(0, 5.coerceAtMost(text.length)).toString())
                        if (text.length > 5) {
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZipCodeVisualTransformation) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
