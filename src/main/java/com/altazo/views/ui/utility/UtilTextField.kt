package com.altazo.views.ui.utility

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.AutoFocusOutlinedTextField3
import com.altazo.app_common.ui.AutoFocusTextField3
import com.altazo.common.compose.ui.theme.placeholderTextColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * A customizable input text field with optional keyboard and visual transformations.
 *
 * This composable function renders a text input field with the ability to
 * customize its appearance, behavior, and input handling.
 *
 * @param modifier Compose modifier for styling and layout customization
 * @param currentInput The current text input value
 * @param onValueChanged Callback triggered when the text input changes
 * @param isError Indicates whether the input field is in an error state
 * @param visualTransformation Transformation applied to the input text's visual representation
 * @param keyboardType Type of keyboard to display (default is text)
 * @param imeAction Action to take when keyboard enter/search button is pressed (default is Next)
 * @param labelString Text shown by the default label when it is not empty
 * @param placeholderString Placeholder text displayed within the input field
 * @param label Optional custom label composable for more advanced labeling
 * @param placeholder Optional custom placeholder composable
 * @param leadingIcon Optional composable to display an icon at the start of the input field
 * @param trailingIcon Optional composable to display an icon at the end of the input field
 * @param supportingText Optional composable to display additional text below the input field
 * @param borderThickness Thickness of the input field's border
 * @param borderColor Color of the input field's border
 * @param shape Shape of the input field's border
 * @param focusRequester Focus requester for managing field focus programmatically
 * @param focusProperties Focus properties configuration
 * @param onFocusChange Callback for focus state changes
 * @param onNextFocus Callback for navigating to next focusable element
 * @param onDoneFocus Callback when input is completed
 * @param requireImeVisibilityOnFocusRequest Determines if IME should be shown when focus is requested
 * @param delayBringIntoViewMillis Milliseconds to delay bringing the input into view
 * @param enabled Whether the input field is enabled for input
 */
@Composable
fun InputTextField(
    modifier: Modifier = Modifier,
    currentInput: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    isError: Boolean,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    labelString: String,
    placeholderString: String = "",
    label: (@Composable () -> Unit)? = {
        if (labelString.isNotEmpty()) Text(labelString)
    },
    placeholder: (@Composable () -> Unit)? = {
        if (placeholderString.isNotEmpty()) Text(placeholderString)
    },
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    borderThickness: Dp = 1.dp,
    borderColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    shape: Shape = LocalThemeTemplate.current.genericsTemplate().genericInputTextFieldShape,
    focusRequester: FocusRequester,
    focusProperties: (FocusProperties.() -> Unit) = { },
    onFocusChange: (FocusState) -> Unit = { },
    onNextFocus: (KeyboardActionScope.() -> Unit) = {},
    onDoneFocus: (KeyboardActionScope.() -> Unit) = {},
    requireImeVisibilityOnFocusRequest: Boolean = true,
    delayBringIntoViewMillis: Long = 300L,
    enabled: Boolean = true
) {
    // remember has no key, so this is read from keyboardType only on first composition; if the
    // same call site later passes a different keyboardType, the old value stays. A Password field
    // starts masked. Other types start false and stay false, because the toggle that flips it is
    // only shown for Password, so their visualTransformation always applies.
    var textHidden: Boolean by remember { mutableStateOf(keyboardType == KeyboardType.Password) }

    // Composable for trailing icon with password visibility toggle
    val trailingIconView = @Composable {
        // The icon shows the action a tap will take: Visibility while the text is masked,
        // VisibilityOff while it is shown.
        Icon(
            painter = rememberVectorPainter(
                if (textHidden) Icons.Outlined.Visibility else Icons.Outlined.VisibilityOff
            ),
            contentDescription = "Password Visibility icon",
            modifier = Modifier.clickable {
                // Flipping this state recomposes the field, which swaps both the icon and the
                // transformation chosen below.
                textHidden = !textHidden
            },
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    // Remember focus state change handler
    val focusChanged: (FocusState) -> Unit = remember(onFocusChange) { { focusState -> onFocusChange(focusState) } }
    // The caller's modifier comes first, so its size or padding applies outside the focus handling
    // and the border added next. focusRequester is attached here so the caller can move focus to
    // this field programmatically.
    val focusModifier = modifier.focusRequester(focusRequester).focusProperties(focusProperties)
    // The border uses the same shape that is passed to the field, so it follows the container's
    // corners. isError never changes borderColor, and the focused, unfocused and error indicators
    // are transparent. The error state therefore shows only through the error label and cursor
    // colors. focusChanged is keyed on onFocusChange, so the handler is rebuilt only when a new
    // callback is passed.
    val fieldModifier = focusModifier.onFocusChanged(focusChanged).border(borderThickness, borderColor, shape)

    // Keyboard and action configuration
    val keyboardOptions =
        KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        )
    // Only the Done and Next actions are wired. With any other imeAction, such as Search or Go,
    // neither onDoneFocus nor onNextFocus runs.
    val keyboardActions =
        KeyboardActions(
            onDone = onDoneFocus,
            onNext = onNextFocus
        )

    // Determine trailing icon based on keyboard type
    val trailing = if (keyboardType == KeyboardType.Password && currentInput.text.isNotEmpty()) {
        // The toggle replaces the caller's trailingIcon only for a Password field that has text.
        // Clearing the text hides the toggle but does not reset textHidden, so retyped text keeps
        // the last chosen visibility.
        trailingIconView
    } else {
        // Non-password fields, and password fields with empty text, show the caller's
        // trailingIcon, which may be null.
        trailingIcon
    }

    // Apply password visual transformation if hiding text
    val transformation = if (textHidden) PasswordVisualTransformation() else visualTransformation

    // Create text field colors using theme colors
    val colors = TextFieldDefaults.colors(
        focusedTextColor = MaterialTheme.colorScheme.onSurface,
        unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
        disabledTextColor = MaterialTheme.colorScheme.onSurface,
        errorTextColor = MaterialTheme.colorScheme.onSurface,
        focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        errorContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
        errorCursorColor = MaterialTheme.colorScheme.onError,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        focusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        errorLabelColor = MaterialTheme.colorScheme.onError
    )

    // While textHidden is true, PasswordVisualTransformation replaces visualTransformation
    // entirely, so a formatting transformation from the caller is not applied to masked text. This
    // overload hands the full TextFieldValue, including selection, back through onValueChanged.
    AutoFocusTextField3(
        modifier = fieldModifier,
        value = currentInput,
        onValueChange = onValueChanged,
        enabled = enabled,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailing,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = transformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        shape = shape,
        colors = colors,
        requireImeVisibilityOnFocusRequest = requireImeVisibilityOnFocusRequest,
        delayBringIntoViewMillis = delayBringIntoViewMillis,
    )
}

/**
 * A customizable input text field with optional keyboard and visual transformations.
 *
 * This composable function renders a text input field with the ability to
 * customize its appearance, behavior, and input handling.
 *
 * @param modifier Compose modifier for styling and layout customization
 * @param currentInput The current text input value
 * @param onValueChanged Callback triggered when the text input changes
 * @param isError Indicates whether the input field is in an error state
 * @param visualTransformation Transformation applied to the input text's visual representation
 * @param keyboardType Type of keyboard to display (default is text)
 * @param imeAction Action to take when keyboard enter/search button is pressed (default is Next)
 * @param labelString Text shown by the default label when it is not empty
 * @param placeholderString Placeholder text displayed within the input field
 * @param label Optional custom label composable for more advanced labeling
 * @param placeholder Optional custom placeholder composable
 * @param leadingIcon Optional composable to display an icon at the start of the input field
 * @param trailingIcon Optional composable to display an icon at the end of the input field
 * @param supportingText Optional composable to display additional text below the input field
 * @param borderThickness Thickness of the input field's border
 * @param borderColor Color of the input field's border
 * @param shape Shape of the input field's border
 * @param focusRequester Focus requester for managing field focus programmatically
 * @param focusProperties Focus properties configuration
 * @param onFocusChange Callback for focus state changes
 * @param onNextFocus Callback for navigating to next focusable element
 * @param onDoneFocus Callback when input is completed
 * @param requireImeVisibilityOnFocusRequest Determines if IME should be shown when focus is requested
 * @param delayBringIntoViewMillis Milliseconds to delay bringing the input into view
 * @param enabled Whether the input field is enabled for input
 */
@Composable
fun InputTextField(
    modifier: Modifier = Modifier,
    currentInput: String,
    onValueChanged: (String) -> Unit,
    isError: Boolean,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    labelString: String,
    placeholderString: String = "",
    label: (@Composable () -> Unit)? = {
        if (labelString.isNotEmpty()) Text(labelString)
    },
    placeholder: (@Composable () -> Unit)? = {
        if (placeholderString.isNotEmpty()) Text(placeholderString)
    },
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    borderThickness: Dp = 1.dp,
    borderColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    shape: Shape = LocalThemeTemplate.current.genericsTemplate().genericInputTextFieldShape,
    focusRequester: FocusRequester,
    focusProperties: (FocusProperties.() -> Unit) = { },
    onFocusChange: (FocusState) -> Unit = { },
    onNextFocus: (KeyboardActionScope.() -> Unit) = {},
    onDoneFocus: (KeyboardActionScope.() -> Unit) = {},
    requireImeVisibilityOnFocusRequest: Boolean = true,
    delayBringIntoViewMillis: Long = 300L,
    enabled: Boolean = true
) {
    // As in the TextFieldValue overload, this is read from keyboardType only on first composition.
    // Only Password fields start masked.
    var textHidden: Boolean by remember { mutableStateOf(keyboardType == KeyboardType.Password) }

    // Composable for trailing icon with password visibility toggle
    val trailingIconView = @Composable {
        Icon(
            painter = rememberVectorPainter(
                if (textHidden) Icons.Outlined.Visibility else Icons.Outlined.VisibilityOff
            ),
            contentDescription = "Password Visibility icon",
            modifier = Modifier.clickable {
                // Toggling recomposes the field, switching the icon and the masking together.
                textHidden = !textHidden
            },
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    // Remember focus state change handler
    val focusChanged: (FocusState) -> Unit = remember(onFocusChange) { { focusState -> onFocusChange(focusState) } }
    val focusModifier = modifier.focusRequester(focusRequester).focusProperties(focusProperties)
    // The border shares the field's shape and stays borderColor in the error state, because the
    // indicators are transparent.
    val fieldModifier = focusModifier.onFocusChanged(focusChanged).border(borderThickness, borderColor, shape)

    // Keyboard and action configuration
    val keyboardOptions =
        KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        )
    // Only Done and Next reach the caller; other IME actions trigger neither callback.
    val keyboardActions =
        KeyboardActions(
            onDone = onDoneFocus,
            onNext = onNextFocus
        )

    // Determine trailing icon based on keyboard type
    val trailing = if (keyboardType == KeyboardType.Password && currentInput.isNotEmpty()) {
        // The toggle appears only for a Password field with non-empty currentInput. An empty
        // string hides it but keeps textHidden as it was.
        trailingIconView
    } else {
        // All other cases use the caller's trailingIcon, which may be null.
        trailingIcon
    }

    // Apply password visual transformation if hiding text
    val transformation = if (textHidden) PasswordVisualTransformation() else visualTransformation

    // Create text field colors using theme colors
    val colors = TextFieldDefaults.colors(
        focusedTextColor = MaterialTheme.colorScheme.onSurface,
        unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
        disabledTextColor = MaterialTheme.colorScheme.onSurface,
        errorTextColor = MaterialTheme.colorScheme.onSurface,
        focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        errorContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
        errorCursorColor = MaterialTheme.colorScheme.onError,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        focusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        errorLabelColor = MaterialTheme.colorScheme.onError
    )

    // This overload exchanges plain text only, so the caller never sees cursor or selection. While
    // textHidden is true, the password mask overrides visualTransformation.
    AutoFocusTextField3(
        modifier = fieldModifier,
        value = currentInput,
        onValueChange = onValueChanged,
        enabled = enabled,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailing,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = transformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        shape = shape,
        colors = colors,
        requireImeVisibilityOnFocusRequest = requireImeVisibilityOnFocusRequest,
        delayBringIntoViewMillis = delayBringIntoViewMillis,
    )
}

/**
 * A customizable outlined input text field with keyboard transformations.
 *
 * This composable function renders an outlined input text field with
 * the ability to customize its appearance, behavior, and input handling.
 *
 * @param modifier Compose modifier for styling and layout customization
 * @param currentInput The current text input value
 * @param onValueChanged Callback triggered when the text input changes
 * @param isError Indicates whether the input field is in an error state
 * @param keyboardType Type of keyboard to display (default is text)
 * @param imeAction Action to take when keyboard enter/search button is pressed (default is Next)
 * @param labelString Text shown by the default label when it is not empty
 * @param placeholderString Placeholder text displayed within the input field
 * @param label Optional custom label composable for more advanced labeling
 * @param placeholder Optional custom placeholder composable
 * @param leadingIcon Optional composable to display an icon at the start of the input field
 * @param trailingIcon Optional composable to display an icon at the end of the input field
 * @param supportingText Optional composable to display additional text below the input field
 * @param shape Shape of the input field's border
 * @param focusRequester Focus requester for managing field focus programmatically
 * @param focusProperties Focus properties configuration
 * @param onFocusChange Callback for focus state changes
 * @param onNextFocus Callback for navigating to next focusable element
 * @param onDoneFocus Callback when input is completed
 * @param requireImeVisibilityOnFocusRequest Determines if IME should be shown when focus is requested
 * @param delayBringIntoViewMillis Milliseconds to delay bringing the input into view
 * @param enabled Whether the input field is enabled for input
 */
@Composable
fun OutlinedInputTextField(
    modifier: Modifier = Modifier,
    currentInput: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    isError: Boolean,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    labelString: String,
    placeholderString: String = "",
    label: (@Composable () -> Unit)? = {
        if (labelString.isNotEmpty()) Text(labelString)
    },
    placeholder: (@Composable () -> Unit)? = {
        if (placeholderString.isNotEmpty()) {
            // Only this overload tints its default placeholder with placeholderTextColor; the
            // String overload of OutlinedInputTextField uses Text's default color.
            Text(placeholderString, color = placeholderTextColor)
        }
    },
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    shape: Shape = LocalThemeTemplate.current.genericsTemplate().genericInputTextFieldShape,
    focusRequester: FocusRequester,
    focusProperties: (FocusProperties.() -> Unit) = { },
    onFocusChange: (FocusState) -> Unit = { },
    onNextFocus: (KeyboardActionScope.() -> Unit) = {},
    onDoneFocus: (KeyboardActionScope.() -> Unit) = {},
    requireImeVisibilityOnFocusRequest: Boolean = true,
    delayBringIntoViewMillis: Long = 300L,
    enabled: Boolean = true
) {
    // Set from keyboardType on first composition only, with no key to reset it. Non-password
    // fields never show the toggle, so this stays false for them.
    var textHidden: Boolean by remember { mutableStateOf(keyboardType == KeyboardType.Password) }

    // Composable for trailing icon with password visibility toggle
    val trailingIconView = @Composable {
        // Visibility is shown while masked and VisibilityOff while the text is visible, matching
        // what a tap will do.
        Icon(
            painter = rememberVectorPainter(
                if (textHidden) Icons.Outlined.Visibility else Icons.Outlined.VisibilityOff
            ),
            contentDescription = "Password Visibility icon",
            modifier = Modifier.clickable {
                textHidden = !textHidden
            },
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    // Remember focus state change handler
    val focusChanged: (FocusState) -> Unit = remember(onFocusChange) {
        { focusState -> onFocusChange(focusState) }
    }
    val focusModifier = modifier.focusRequester(focusRequester).focusProperties(focusProperties)
    // No border modifier is added, unlike InputTextField. This variant takes no borderThickness or
    // borderColor, and the only edge colors set here are the indicator colors below.
    val fieldModifier = focusModifier.onFocusChanged(focusChanged)

    // Keyboard and action configuration
    val keyboardOptions =
        KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        )
    // Done and Next are the only actions forwarded; Search, Go or Send call neither callback.
    val keyboardActions =
        KeyboardActions(
            onDone = onDoneFocus,
            onNext = onNextFocus
        )

    // Determine trailing icon based on keyboard type
    val trailing = if (keyboardType == KeyboardType.Password && currentInput.text.isNotEmpty()) {
        // The toggle shows only when the field is Password and currentInput.text is non-empty.
        // Clearing the text hides it without resetting textHidden.
        trailingIconView
    } else {
        trailingIcon
    }

    // Apply password visual transformation if hiding text
    val transformation = if (textHidden) PasswordVisualTransformation() else visualTransformation

    // Create text field colors using theme colors for an outlined style
    val colors = TextFieldDefaults.colors(
        focusedTextColor = MaterialTheme.colorScheme.onSurface,
        unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
        disabledTextColor = MaterialTheme.colorScheme.onSurface,
        errorTextColor = MaterialTheme.colorScheme.onSurface,
        focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        errorContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
        errorCursorColor = MaterialTheme.colorScheme.onError,
        focusedIndicatorColor = MaterialTheme.colorScheme.outline,
        unfocusedIndicatorColor = MaterialTheme.colorScheme.onSurfaceVariant,
        errorIndicatorColor = MaterialTheme.colorScheme.onError,
        focusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        errorLabelColor = MaterialTheme.colorScheme.onError,
        focusedSupportingTextColor = MaterialTheme.colorScheme.onSurface,
        unfocusedSupportingTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
        errorSupportingTextColor = MaterialTheme.colorScheme.onSurfaceVariant
    )

    // The indicator colors here are theme colors rather than the transparent ones used by
    // InputTextField. While textHidden is true, PasswordVisualTransformation overrides
    // visualTransformation.
    AutoFocusOutlinedTextField3(
        modifier = fieldModifier,
        value = currentInput,
        onValueChange = onValueChanged,
        enabled = enabled,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailing,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = transformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        shape = shape,
        colors = colors,
        requireImeVisibilityOnFocusRequest = requireImeVisibilityOnFocusRequest,
        delayBringIntoViewMillis = delayBringIntoViewMillis,
    )
}

/**
 * A customizable outlined input text field with keyboard transformations.
 *
 * This composable function renders an outlined input text field with
 * the ability to customize its appearance, behavior, and input handling.
 *
 * @param modifier Compose modifier for styling and layout customization
 * @param currentInput The current text input value
 * @param onValueChanged Callback triggered when the text input changes
 * @param isError Indicates whether the input field is in an error state
 * @param keyboardType Type of keyboard to display (default is text)
 * @param imeAction Action to take when keyboard enter/search button is pressed (default is Next)
 * @param labelString Text shown by the default label when it is not empty
 * @param placeholderString Placeholder text displayed within the input field
 * @param label Optional custom label composable for more advanced labeling
 * @param placeholder Optional custom placeholder composable
 * @param leadingIcon Optional composable to display an icon at the start of the input field
 * @param trailingIcon Optional composable to display an icon at the end of the input field
 * @param supportingText Optional composable to display additional text below the input field
 * @param shape Shape of the input field's border
 * @param focusRequester Focus requester for managing field focus programmatically
 * @param focusProperties Focus properties configuration
 * @param onFocusChange Callback for focus state changes
 * @param onNextFocus Callback for navigating to next focusable element
 * @param onDoneFocus Callback when input is completed
 * @param requireImeVisibilityOnFocusRequest Determines if IME should be shown when focus is requested
 * @param delayBringIntoViewMillis Milliseconds to delay bringing the input into view
 * @param enabled Whether the input field is enabled for input
 */
@Composable
fun OutlinedInputTextField(
    modifier: Modifier = Modifier,
    currentInput: String,
    onValueChanged: (String) -> Unit,
    isError: Boolean,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    labelString: String,
    placeholderString: String = "",
    label: (@Composable () -> Unit)? = {
        if (labelString.isNotEmpty()) Text(labelString)
    },
    placeholder: (@Composable () -> Unit)? = {
        if (placeholderString.isNotEmpty()) Text(placeholderString)
    },
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    shape: Shape = LocalThemeTemplate.current.genericsTemplate().genericInputTextFieldShape,
    focusRequester: FocusRequester,
    focusProperties: (FocusProperties.() -> Unit) = { },
    onFocusChange: (FocusState) -> Unit = { },
    onNextFocus: (KeyboardActionScope.() -> Unit) = {},
    onDoneFocus: (KeyboardActionScope.() -> Unit) = {},
    requireImeVisibilityOnFocusRequest: Boolean = true,
    delayBringIntoViewMillis: Long = 300L,
    enabled: Boolean = true
) {
    // Read from keyboardType only when first remembered; a Password field starts masked, and other
    // types keep false.
    var textHidden: Boolean by remember { mutableStateOf(keyboardType == KeyboardType.Password) }

    // Composable for trailing icon with password visibility toggle
    val trailingIconView = @Composable {
        Icon(
            painter = rememberVectorPainter(
                if (textHidden) Icons.Outlined.Visibility else Icons.Outlined.VisibilityOff
            ),
            contentDescription = "Password Visibility icon",
            modifier = Modifier.clickable {
                // Flipping this recomposes the field, changing the icon and the masking together.
                textHidden = !textHidden
            },
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    // Remember focus state change handler
    val focusChanged: (FocusState) -> Unit = remember(onFocusChange) {
        { focusState -> onFocusChange(focusState) }
    }
    val focusModifier = modifier.focusRequester(focusRequester).focusProperties(focusProperties)
    // No border is added here; edge colors come only from the indicator colors set below.
    val fieldModifier = focusModifier.onFocusChanged(focusChanged)

    // Keyboard and action configuration
    val keyboardOptions =
        KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        )
    // Only Done and Next are forwarded to the caller.
    val keyboardActions =
        KeyboardActions(
            onDone = onDoneFocus,
            onNext = onNextFocus
        )

    // Determine trailing icon based on keyboard type
    val trailing = if (keyboardType == KeyboardType.Password && currentInput.isNotEmpty()) {
        // For an empty password string, the caller's trailingIcon is used and textHidden keeps its
        // last value.
        trailingIconView
    } else {
        trailingIcon
    }

    // Apply password visual transformation if hiding text
    val transformation = if (textHidden) PasswordVisualTransformation() else visualTransformation

    // Create text field colors using theme colors for an outlined style
    val colors = TextFieldDefaults.colors(
        focusedTextColor = MaterialTheme.colorScheme.onSurface,
        unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
        disabledTextColor = MaterialTheme.colorScheme.onSurface,
        errorTextColor = MaterialTheme.colorScheme.onSurface,
        focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        errorContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
        errorCursorColor = MaterialTheme.colorScheme.onError,
        focusedIndicatorColor = MaterialTheme.colorScheme.outline,
        unfocusedIndicatorColor = MaterialTheme.colorScheme.onSurfaceVariant,
        errorIndicatorColor = MaterialTheme.colorScheme.onError,
        focusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        errorLabelColor = MaterialTheme.colorScheme.onError,
        focusedSupportingTextColor = MaterialTheme.colorScheme.onSurface,
        unfocusedSupportingTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
        errorSupportingTextColor = MaterialTheme.colorScheme.onSurfaceVariant
    )

    // Only plain text flows back through onValueChanged. Masking, when on, replaces
    // visualTransformation.
    AutoFocusOutlinedTextField3(
        modifier = fieldModifier,
        value = currentInput,
        onValueChange = onValueChanged,
        enabled = enabled,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailing,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = transformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        shape = shape,
        colors = colors,
        requireImeVisibilityOnFocusRequest = requireImeVisibilityOnFocusRequest,
        delayBringIntoViewMillis = delayBringIntoViewMillis,
    )
}
