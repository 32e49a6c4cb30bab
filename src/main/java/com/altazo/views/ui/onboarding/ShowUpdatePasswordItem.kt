/*
 * Builds the password-update row as a lambda that runs inside a lazy list item. The row holds one
 * password field bound to the view model's updatePassword, its change handler and its error flag,
 * followed by an update button. The field's outline color is kept in remembered state, and the
 * focus-change handler is given that state. The button reads isNextButtonEnabled for its fill and
 * again when clicked, and only then calls onClickNext.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.utility.InputTextField

/**
 * Returns the item content instead of drawing it, so the view model, shape and context are
 * captured and read each time the lazy list composes the item.
 */
@Composable
fun ShowUpdatePasswordItem(
    viewModel: IEmailAndPhoneEntryViewModel,
    inputShape: Shape,
    context: Context
): @Composable (LazyItemScope.() -> Unit) = {
    val focusManager = LocalFocusManager.current
    val (newPassFocusRequester) = remember { FocusRequester.createRefs() }
    val horizontalSpacing = 5.dp
    val verticalSpacing = 0.dp
    val enabledColor =
        MaterialTheme.colorScheme.outlineVariant
    val customColor =
        MaterialTheme.colorScheme.outline

    Column(
        modifier = Modifier.padding(
            horizontal = verticalSpacing,
            vertical = verticalSpacing
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // With no keys, the starting color is taken from the first composition only, so a
            // later theme change does not reset the stored color.
            val textFieldBorderColor =
                remember {
                    mutableStateOf(enabledColor)
                }
            // Reading through the delegate subscribes this box to the state, so any write to
            // textFieldBorderColor recomposes the border.
            var borderColor by textFieldBorderColor


            // Padding comes before border, so the outline sits 5dp in from each horizontal edge
            // rather than at the full width.
            val textFieldModifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalSpacing, vertical = verticalSpacing)
                .border(1.dp, borderColor, inputShape)

            InputTextField(
                modifier = textFieldModifier,
                currentInput = viewModel.updatePassword,
                onValueChanged = viewModel.updatePasswordChanged(),
                isError = viewModel.updatePasswordError,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
                labelString = stringResource(
                    R.string.enter_a_new_password
                ),
                shape = inputShape,
                focusRequester = newPassFocusRequester,
                focusProperties = PasswordFieldFocusProperties,
                onFocusChange = remember(textFieldBorderColor, customColor, enabledColor) {
                    // The callback gets the MutableState itself rather than the current color, so
                    // it can write the border color. It is rebuilt only when the holder or either
                    // theme color changes.
                    PasswordFieldFocusChanged(customColor, enabledColor, textFieldBorderColor)
                },
                onNextFocus = PasswordFieldMoveFocusNext(focusManager),
                onDoneFocus = PasswordFieldKeyboardActionNoop
            )
        }

        Spacer(modifier = Modifier.height(10.dp))
    }
    Spacer(modifier = Modifier.height(15.dp))
    GenericPillButtonWithText(
        modifier = Modifier,
        text = stringResource(R.string.update_password),
        borderColor = MaterialTheme.colorScheme.outline,
        insideColor = if (viewModel.isNextButtonEnabled) {
            LocalThemeTemplate.current.genericsTemplate().genericButtonColor
        } else {
            Color.Transparent
        },
        contentColor = LocalThemeTemplate.current.genericsTemplate().genericButtonContentColor,
        shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
        textStyle = LocalThemeTemplate.current.genericsTemplate().genericButtonContentTextStyle,
        onClick = {
            if (viewModel.isNextButtonEnabled) {
                // The button is never disabled, so a click while isNextButtonEnabled is false does
                // nothing.
                viewModel.onClickNext(context, viewModel.onSignedIn)
            }
        }
    )
    Spacer(modifier = Modifier.height(50.dp))
}
