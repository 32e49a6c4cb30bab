/*
 * Provides two onboarding text field composables that differ only in whether the edited value is a
 * plain String or a TextFieldValue. Neither draws anything itself. Each hands
 * OutlinedInputTextField the caller's value and change callback, the error flag, keyboard type and
 * IME action, label, placeholder, enabled flag, shape and visual transformation, plus the focus
 * requester, focus properties and the three focus and keyboard callbacks. Neither keeps state of
 * its own, so the text shown always comes from currentInput, and edits reported through
 * onValueChanged appear only once the caller passes them back in.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.altazo.views.ui.utility.OutlinedInputTextField

/**
 * Overload for callers that keep the field's text as a String. The defaults give an enabled field
 * with a medium Material shape, an empty placeholder and no visual transformation. A caller must
 * still supply the value, the change callback, the error flag, the keyboard type and IME action,
 * the label and all of the focus wiring.
 */
@Composable
fun OnboardingInputTextField(
    modifier: Modifier = Modifier,
    currentInput: String,
    onValueChanged: (String) -> Unit,
    enabled: Boolean = true,
    isError: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    labelString: String,
    placeholderString: String = "",
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedTextColor = MaterialTheme.colorScheme.onSurface,
        unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
        disabledTextColor = MaterialTheme.colorScheme.onSurface,
        errorTextColor = MaterialTheme.colorScheme.onSurface,
        focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        errorContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
        errorCursorColor = Color.Red,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Red,
        focusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        errorLabelColor = Color.Red
    ),
    shape: Shape = MaterialTheme.shapes.medium,
    focusRequester: FocusRequester,
    focusProperties: FocusProperties.() -> Unit,
    onFocusChange: (FocusState) -> Unit,
    onNextFocus: (KeyboardActionScope) -> Unit,
    onDoneFocus: (KeyboardActionScope) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // onFocusChange is wrapped in a lambda that forwards each FocusState unchanged. onNextFocus
    // and onDoneFocus are passed through as they are, so what happens on those keyboard actions is
    // left entirely to the caller.
    OutlinedInputTextField(
        modifier = modifier,
        shape = shape,
        currentInput = currentInput,
        onValueChanged = onValueChanged,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardType = keyboardType,
        imeAction = imeAction,
        labelString = labelString,
        placeholderString = placeholderString,
        focusRequester = focusRequester,
        focusProperties = focusProperties,
        onFocusChange = { onFocusChange(it) },
        onNextFocus = onNextFocus,
        onDoneFocus = onDoneFocus,
        enabled = enabled
    )
}

/**
 * Overload for callers that hold a TextFieldValue, which carries the selection and composition
 * range along with the text. This lets the caller control the cursor, for example putting it after
 * a prefilled value. Kotlin picks this version from the types of currentInput and onValueChanged,
 * so both must be TextFieldValue-based.
 */
@Composable
fun OnboardingInputTextField(
    modifier: Modifier = Modifier,
    currentInput: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    enabled: Boolean = true,
    isError: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    labelString: String,
    placeholderString: String = "",
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedTextColor = MaterialTheme.colorScheme.onSurface,
        unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
        disabledTextColor = MaterialTheme.colorScheme.onSurface,
        errorTextColor = MaterialTheme.colorScheme.onSurface,
        focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        errorContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
        errorCursorColor = Color.Red,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Red,
        focusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        errorLabelColor = Color.Red
    ),
    shape: Shape = MaterialTheme.shapes.medium,
    focusRequester: FocusRequester,
    focusProperties: FocusProperties.() -> Unit,
    onFocusChange: (FocusState) -> Unit,
    onNextFocus: (KeyboardActionScope) -> Unit,
    onDoneFocus: (KeyboardActionScope) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // This call matches the String overload's argument for argument, apart from the value type.
    // Keeping the two in step means both variants behave the same way.
    OutlinedInputTextField(
        modifier = modifier,
        shape = shape,
        currentInput = currentInput,
        onValueChanged = onValueChanged,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardType = keyboardType,
        imeAction = imeAction,
        labelString = labelString,
        placeholderString = placeholderString,
        focusRequester = focusRequester,
        focusProperties = focusProperties,
        onFocusChange = { onFocusChange(it) },
        onNextFocus = onNextFocus,
        onDoneFocus = onDoneFocus,
        enabled = enabled
    )
}
