package com.altazo.common.compose.ui.widget.digitinput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

@Composable
fun SimpleDigitInput(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    contentColor: Color = Color.Unspecified,
    buttonContainerColor: Color = Color.Transparent,
    inputTextSize: TextUnit = TextUnit.Unspecified,
    inputIconSize: Dp = Dp.Unspecified,

    initialValue: Double = 0.0,
    errorValue: Double = 0.0,

    onValueChanged: (Double) -> Unit
) {
    // Keyed on initialValue, so passing a different initial value rebuilds the text and drops
    // whatever was typed.
    val stringValue = remember(initialValue) {
        mutableStateOf(
            if (initialValue == 0.0 || initialValue.isNaN() || initialValue.isInfinite()) {
                ""
            } else {
                // Zero, NaN and infinities start as empty text instead; other values are written
                // without exponent or trailing zeros, e.g. 12.50 becomes "12.5" and 100.0 becomes
                // "100".
                val plain = initialValue.toBigDecimal().stripTrailingZeros().toPlainString()
                val s = plain.split(".", limit = 2)
                when {
                    s.isEmpty() -> {
                        "0"
                    }
                    s.size == 1 -> {
                        s[0]
                    }
                    // A fraction that parses to zero keeps only the integer part.
                    s[1].toDouble() == 0.0 -> {
                        s[0]
                    }
                    else -> {
                        plain
                    }
                }
            }
        )
    }

    // Runs on every composition, including those caused by edits to stringValue; empty text or a
    // lone "." fails to parse and reports errorValue.
    onValueChanged(
        try {
            stringValue.value.toDouble()
        } catch (e: Throwable) {
            errorValue
        }
    )

    BaseDigitInput(
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        buttonContainerColor = buttonContainerColor,
        inputTextSize = inputTextSize,
        inputIconSize = inputIconSize,

        onInputPressed = {
            with(stringValue) {
                when (it) {
                    DigitInputEnum.Input_Decimal -> {
                        // Only one decimal point is allowed: "12" becomes "12." while pressing it
                        // again on "12.5" does nothing.
                        if (!value.contains(it.stringValue)) {
                            value = "${value}${it.stringValue}"
                        }
                    }
                    DigitInputEnum.Input_Delete -> {
                        // Deleting from empty text leaves it empty.
                        if (value.isNotEmpty()) {
                            value = value.substring(0, value.length - 1)
                        }
                    }
                    else -> {
                        // A lone "0" or the "NaN" and "Infinity" spellings of Double are replaced
                        // by the key's text rather than extended, so "0" then 5 gives "5" while
                        // "12" then 5 gives "125".
                        value = if (
                            value == "0"
                            || value == Double.NaN.toString()
                            || value == Double.POSITIVE_INFINITY.toString()
                            || value == Double.NEGATIVE_INFINITY.toString()
                        ) {
                            it.stringValue
                        } else {
                            "${value}${it.stringValue}"
                        }
                    }
                }
            }

            onValueChanged(
                try {
                    // Reports the edited text right away, with the same errorValue fallback used
                    // during composition.
                    stringValue.value.toDouble()
                } catch (e: Throwable) {
                    errorValue
                }
            )
        }
    )
}
