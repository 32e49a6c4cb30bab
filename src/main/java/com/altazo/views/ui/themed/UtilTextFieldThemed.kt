/*
 * Provides a themed text-input composable that hands all of its settings to
 * OutlinedInputTextField, plus an IDE preview wrapped in AppCommonTheme3. The caller owns the text
 * and the focus: it passes in the current string, receives edits through onValueChanged, and
 * supplies the FocusRequester that lets other code move focus to this field.
 */
package com.altazo.views.ui.themed

import android.annotation.SuppressLint
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.views.ui.utility.OutlinedInputTextField

/**
 * Keeps no state of its own, so the shown text changes only when the caller updates currentInput
 * from onValueChanged. focusRequester has no default, so each caller must supply one, typically
 * remembered across recompositions. imeAction defaults to Next, which matches the onNextFocus
 * callback.
 */
@Composable
fun ThemedInputTextField(
    modifier: Modifier = Modifier,
    currentInput: String,
    onValueChanged: (String) -> Unit,
    isError: Boolean,
    enabled: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    labelString: String,
    placeholderString: String = "",
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    focusRequester: FocusRequester,
    focusProperties: FocusProperties.() -> Unit = {},
    onFocusChange: (FocusState) -> Unit = {},
    onNextFocus: (KeyboardActionScope.() -> Unit) = {},
    onDoneFocus: (KeyboardActionScope.() -> Unit) = {},
    visualTransformation: VisualTransformation = VisualTransformation.None
) {

    // Every argument is forwarded unchanged; the field sets no length limit. The focus callback is
    // wrapped in a new lambda that just calls the caller's onFocusChange.
    OutlinedInputTextField(
        modifier = modifier,
        currentInput = currentInput,
        onValueChanged = onValueChanged,
        isError = isError,
        enabled = enabled,
        visualTransformation = visualTransformation,
        keyboardType = keyboardType,
        imeAction = imeAction,
        labelString = labelString,
        placeholderString = placeholderString,
        trailingIcon = trailingIcon,
        supportingText = supportingText,
        focusRequester = focusRequester,
        focusProperties = focusProperties,
        onFocusChange = { focusState ->
            onFocusChange(focusState)
        },
        onNextFocus = onNextFocus,
        onDoneFocus = onDoneFocus,
    )

}

/*
====================  PREVIEW
 */

@SuppressLint("UnrememberedMutableState")
@Preview(
    name = "InputTextBox",
    showSystemUi = true
)
/**
 * Renders with the system UI frame; the AppCommonTheme3 content block below is empty, so only what
 * the theme draws appears.
 */
@Composable
private fun PreviewThemedInputTextField() {
    AppCommonTheme3 {
    }
}
