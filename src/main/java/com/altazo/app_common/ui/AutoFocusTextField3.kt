/*
 * Provides four drop-in Material 3 text fields, filled and outlined, each taking either a String
 * or a TextFieldValue, that share one private modifier, autoFocusBringIntoView, for their focus
 * behavior. Each public function forwards its arguments unchanged to TextField or
 * OutlinedTextField and only adds that modifier, chained after the caller's own. The defaults
 * follow Material's, with shape and colors taken from TextFieldDefaults or
 * OutlinedTextFieldDefaults to match the form. maxLines follows singleLine unless given: 1 when
 * singleLine is true, otherwise Int.MAX_VALUE.
 */
package com.altazo.app_common.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * When the field gains focus, the keyboard is shown (if requireImeVisibilityOnFocusRequest) and,
 * after delayBringIntoViewMillis, the field is scrolled into view so the keyboard does not cover
 * it. The delay leaves the keyboard time to open and shrink the window first.
 */
@Composable
private fun Modifier.autoFocusBringIntoView(
    requireImeVisibilityOnFocusRequest: Boolean,
    delayBringIntoViewMillis: Long
): Modifier {
    // Remembered so that one requester lives across recompositions; the same instance is bound to
    // the layout below and called from the focus callback.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // The controller can be null when no software keyboard controller is available, hence the safe
    // call when showing it.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The scope is tied to this composition, so a pending delayed scroll is cancelled if the field
    // leaves the composition before the delay ends.
    val scope = rememberCoroutineScope()
    // The requester is attached after the caller's modifiers, so the area brought into view is the
    // field inside any padding or size the caller set.
    return this
        .bringIntoViewRequester(bringIntoViewRequester)
        .onFocusChanged { state ->
            if (state.isFocused) {
                // The callback runs on every focus change, including losing focus; only gaining
                // focus acts, so blurring the field neither shows the keyboard nor scrolls.
                if (requireImeVisibilityOnFocusRequest) keyboardController?.show()
                // Each gain of focus launches its own coroutine, so focusing the field twice in
                // quick succession queues two scrolls, each after the full delay.
                scope.launch {
                    // A delay of zero or less returns at once, so delayBringIntoViewMillis of 0
                    // scrolls immediately, before the keyboard has resized the window.
                    delay(delayBringIntoViewMillis)
                    // Asks the scrollable parents to scroll until the field's bounds are visible;
                    // with no scrollable parent nothing moves.
                    bringIntoViewRequester.bringIntoView()
                }
            }
        }
}

/**
 * A Material 3 TextField that brings itself into view above the keyboard when focused.
 */
@Composable
fun AutoFocusTextField3(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    shape: Shape = TextFieldDefaults.shape,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    requireImeVisibilityOnFocusRequest: Boolean = true,
    delayBringIntoViewMillis: Long = 300L,
) {
    // The text goes out through onValueChange and comes back in through value, so the field shows
    // only what the caller passes back; ignoring the callback leaves the text unchanged.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.autoFocusBringIntoView(requireImeVisibilityOnFocusRequest, delayBringIntoViewMillis),
        enabled = enabled,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        shape = shape,
        colors = colors,
    )
}

/**
 * The TextFieldValue form of AutoFocusTextField3, which also carries selection and composition.
 */
@Composable
fun AutoFocusTextField3(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    shape: Shape = TextFieldDefaults.shape,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    requireImeVisibilityOnFocusRequest: Boolean = true,
    delayBringIntoViewMillis: Long = 300L,
) {
    // Same as the String form, but the caller's TextFieldValue carries selection and composition
    // back in, so the cursor stays where the caller's value puts it.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.autoFocusBringIntoView(requireImeVisibilityOnFocusRequest, delayBringIntoViewMillis),
        enabled = enabled,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        shape = shape,
        colors = colors,
    )
}

/**
 * The outlined form of AutoFocusTextField3.
 */
@Composable
fun AutoFocusOutlinedTextField3(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    shape: Shape = OutlinedTextFieldDefaults.shape,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    requireImeVisibilityOnFocusRequest: Boolean = true,
    delayBringIntoViewMillis: Long = 300L,
) {
    // Identical to the filled String form except for the Material component and the outlined shape
    // and color defaults.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.autoFocusBringIntoView(requireImeVisibilityOnFocusRequest, delayBringIntoViewMillis),
        enabled = enabled,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        shape = shape,
        colors = colors,
    )
}

/**
 * The TextFieldValue form of AutoFocusOutlinedTextField3.
 */
@Composable
fun AutoFocusOutlinedTextField3(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    shape: Shape = OutlinedTextFieldDefaults.shape,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    requireImeVisibilityOnFocusRequest: Boolean = true,
    delayBringIntoViewMillis: Long = 300L,
) {
    // Identical to the filled TextFieldValue form except for the Material component and the
    // outlined shape and color defaults.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.autoFocusBringIntoView(requireImeVisibilityOnFocusRequest, delayBringIntoViewMillis),
        enabled = enabled,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        shape = shape,
        colors = colors,
    )
}
