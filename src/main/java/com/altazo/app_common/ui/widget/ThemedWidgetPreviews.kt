/*
 * Defines Compose previews that draw the shared digit-input and option widgets in fixed-size
 * preview frames, with no app logic of their own. Each interactive preview keeps its own
 * remembered state: a double that starts as NaN and a display string. The widget's onValueUpdated
 * callback writes both, so the label above the widget recomposes with each new value and the
 * widget gets the latest value back as initialValue. The option previews share a list of six
 * doubles and a formatter lambda that turns an index and a value into a label.
 */
package com.altazo.app_common.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.widget.DigitInputOrSelectionWidget
import com.altazo.common.compose.ui.widget.digitinput.SimpleDigitInput
import com.altazo.common.help.TextHelp
import java.util.Locale

/**
 * Checks SimpleDigitInput with a fixed starting value; each change is only printed to standard
 * output and is not stored in any state.
 */
@Preview(showBackground = true, widthDp = 300, heightDp = 100)
@Composable
fun PreviewBasicDigitInput() {
    AppCommonTheme3 {
        SimpleDigitInput(
            initialValue = 1406.312,
            onValueChanged = { value ->
                println("value: $value")
            }
        )
    }
}

@Preview(showBackground = true, widthDp = 300, heightDp = 300)
@Composable
fun PreviewSimpleDigitInput() {
    AppCommonTheme3 {
        // The transparent Surface lets the preview background show through and sets onPrimary as
        // the content color for children that pick none; the Text below sets black itself.
        Surface(
            color = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onPrimary,
        ) {
            Column (
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Starts as NaN, which the widget receives as initialValue on first composition,
                // while the label starts with the literal text Empty until the first update.
                val doubleValue = remember { mutableDoubleStateOf(Double.NaN) }
                val inputValue = remember { mutableStateOf("Empty") }
                Text(
                    text = "Double Value: ${inputValue.value}",
                    color = Color.Black,
                    fontSize = 18.sp
                )
                // The selection side gets no options and a formatter that returns an empty string
                // for anything. The callback ignores its first argument, stores the value and
                // shows its toString(), e.g. 12.5 shows Double Value: 12.5.
                DigitInputOrSelectionWidget(
                    modifier = Modifier
                        .padding(20.dp),
                    containerColor = Color.Transparent,
                    selectionContainerShape = MaterialTheme.shapes.medium,
                    selectionSelectedContainerColor = Color.Blue,
                    selectionSelectedContentColor = Color.White,
                    selectionContentTextSize = 24.sp,
                    selectionOptions = emptyList(),
                    selectionFormatter = { _, _ -> "" },
                    digitInputContainerSize = DpSize(300.dp, 400.dp),
                    digitInputContainerColor = Color.Black,
                    digitInputButtonContainerColor = Color.Transparent,
                    digitInputContentTextSize = 24.sp,
                    initialValue = doubleValue.value,
                    onValueUpdated = { _, value ->
                        doubleValue.value = value
                        inputValue.value = value.toString()
                    },
                )
            }
        }

    }
}

@Preview(showBackground = true, widthDp = 350, heightDp = 1000)
@Composable
fun PreviewDigitInputOrSelectionWidget() {
    // Six values, the same as in the multi-row preview; the last one, 3.14, is never labelled by
    // its value because the formatter gives the last index the label All.
    val itemValues = listOf(1.0, 10.0, 1000.0, 3.0, 100.0, 3.14)
    // The index is checked before the value, so index 5 gives All even though 3.14 has no case,
    // index 0 with 1.0 gives Option 1, and any other unmatched value gives an empty label. "$3" is
    // a literal dollar sign and digit, since a digit can't start a Kotlin string template.
    val itemDisplays = { index: Int, value: Double ->
        when {
            index == itemValues.lastIndex -> "All"
            value == 1.0 -> "Option 1"
            value == 10.0 -> "Option 2"
            value == 1000.0 -> "Option 3"
            value == 3.0 -> "$3"
            value == 100.0 -> "#100"
            else -> ""
        }
    }
    Surface {
        Column (
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This holds a boxed Double in a plain mutableStateOf, unlike the mutableDoubleStateOf
            // in the previous preview; both start at NaN.
            val doubleValue = remember { mutableStateOf(Double.NaN) }
            // remember formats this string only once, from NaN and in the default locale. Each
            // later update formats with Locale.US, so the label's locale can change after the
            // first entry or selection.
            val inputValue = remember {
                mutableStateOf(
                    TextHelp.formatCurrency(doubleValue.value, Locale.getDefault(), null, 2, null, 2, null, null, null)
                )
            }
            Text(
                text = "Double Value: ${inputValue.value}",
                color = Color.Black,
                fontSize = 18.sp
            )
            DigitInputOrSelectionWidget(
                modifier = Modifier
                    .padding(20.dp),
                containerColor = Color.Transparent,
                selectionContainerShape = MaterialTheme.shapes.medium,
                selectionSelectedContainerColor = Color.Blue,
                selectionSelectedContentColor = Color.White,
                selectionContentTextSize = 24.sp,
                selectionOptions = itemValues,
                selectionFormatter = itemDisplays,
                digitInputContainerSize = DpSize(300.dp, 400.dp),
                digitInputContainerColor = Color.Black,
                digitInputButtonContainerColor = Color.Transparent,
                digitInputContentTextSize = 24.sp,
                initialValue = doubleValue.value,
                onValueUpdated = { _, value ->
                    doubleValue.value = value
                    inputValue.value = TextHelp.formatCurrency(value, Locale.US, null, 2, null, 2, null, null, null)
                },
            )
        }
    }

}

/**
 * Draws the toggle rows through PreviewItemToggleMultiRowWidgetContent with the same six values
 * and labels; the value 1000.0 is the third item, which the formatter labels Option 3.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 226)
@Composable
private fun PreviewItemToggleMultiRowWidget() {
    val itemValues = listOf(1.0, 10.0, 1000.0, 3.0, 100.0, 3.14)
    val itemDisplays = { index: Int, value: Double ->
        when {
            index == itemValues.lastIndex -> "All"
            value == 1.0 -> "Option 1"
            value == 10.0 -> "Option 2"
            value == 1000.0 -> "Option 3"
            value == 3.0 -> "$3"
            value == 100.0 -> "#100"
            else -> ""
        }
    }
    AppCommonTheme3 {
        Surface(
            color = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onPrimary,
        ) {
            PreviewItemToggleMultiRowWidgetContent(
                value = 1000.0,
                items = itemValues,
                onItemDisplayContent = itemDisplays
            )
        }
    }
}
