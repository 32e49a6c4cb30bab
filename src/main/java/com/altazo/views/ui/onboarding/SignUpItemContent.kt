/*
 * Builds a sign-up form as the content of one lazy list item. It shows five text fields, a phone
 * row with a button that changes with state, an SMS code section, a sign-up button and a log-in
 * switch button. Every field reads its text and error flag from IEmailAndPhoneEntryViewModel and
 * reports edits through callbacks the view model returns. So the view model holds the form state,
 * while this code keeps only each field's border color. Focus moves through a fixed chain of
 * FocusRequesters from first name down to the SMS code field. The codeRequested flag drives the
 * phone button state, the phone keyboard action and whether the code section is visible.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.verifyTextInputShape
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.utility.InputTextField

/**
 * Implements the composable function type itself, so an instance can be passed where item content
 * taking a LazyItemScope is expected and is then invoked with that scope. The stored context is
 * handed to onPhoneDone and to the button builders that take it.
 */
internal class SignUpItemContent(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val inputShape: Shape,
    private val context: Context,
) : @Composable (LazyItemScope) -> Unit {
    /**
     * Runs on each composition and reads theme colors and view model properties afresh, so view
     * model values held in Compose state recompose this content when they change.
     */
    @Composable override fun invoke(scope: LazyItemScope) {
        val model = viewModel
        val shape = inputShape
        val outerPadding = PaddingValues(horizontal = 5.dp, vertical = 0.dp)
        // Unfocused fields draw an outlineVariant border and the focused field draws outline; each
        // field's focus handler switches between these two values.
        val outlineVariantColor = MaterialTheme.colorScheme.outlineVariant
        val outlineColor = MaterialTheme.colorScheme.outline
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val focusManager = LocalFocusManager.current
            // createRefs hands out fresh FocusRequesters through destructuring; remember keeps the
            // same seven across recompositions so the next and previous links below keep pointing
            // at live requesters.
            val (firstNameFocusRequester, lastNameFocusRequester,
                    emailFocusRequester, passwordFocusRequester,
                    passwordFocusRequester2, phoneFocusRequester, confirmRequester) =
                remember { FocusRequester.createRefs() }

            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                // Each field has its own remembered border state, seeded once with
                // outlineVariantColor; after that only onFocusChange changes it.
                var borderColor by remember { mutableStateOf(outlineVariantColor) }
                // firstNameChanged() is called during every composition and the function it
                // returns receives the edits; onNextFocus moves with FocusDirection.Next, which
                // follows the next override set here to the last name field.
                InputTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(outerPadding)
                        .border(width = 1.dp, color = borderColor, shape = shape),
                    currentInput = model.firstName,
                    onValueChanged = model.firstNameChanged(),
                    isError = model.firstNameError,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    labelString = stringResource(R.string.first_name),
                    shape = shape,
                    focusRequester = firstNameFocusRequester,
                    focusProperties = { next = lastNameFocusRequester },
                    onFocusChange = { borderColor = if (it.isFocused) outlineColor else outlineVariantColor },
                    onNextFocus = { focusManager.moveFocus(FocusDirection.Next) },
                    onDoneFocus = {},
                )
            }
            Spacer(modifier = Modifier.height(10.dp))

            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                var borderColor by remember { mutableStateOf(outlineVariantColor) }
                // Sets both previous and next, so moving backwards from last name returns to first
                // name and moving forwards goes to email.
                InputTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(outerPadding)
                        .border(width = 1.dp, color = borderColor, shape = shape),
                    currentInput = model.lastName,
                    onValueChanged = model.lastNameChanged(),
                    isError = model.lastNameError,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    labelString = stringResource(R.string.last_name),
                    shape = shape,
                    focusRequester = lastNameFocusRequester,
                    focusProperties = {
                        previous = firstNameFocusRequester
                        next = emailFocusRequester
                    },
                    onFocusChange = { borderColor = if (it.isFocused) outlineColor else outlineVariantColor },
                    onNextFocus = { focusManager.moveFocus(FocusDirection.Next) },
                    onDoneFocus = {},
                )
            }
            Spacer(modifier = Modifier.height(10.dp))

            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                var borderColor by remember { mutableStateOf(outlineVariantColor) }
                // KeyboardType.Email asks the keyboard for an email layout; the focus chain
                // continues from last name to the first password field.
                InputTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(outerPadding)
                        .border(width = 1.dp, color = borderColor, shape = shape),
                    currentInput = model.emailAddress,
                    onValueChanged = model.emailChanged(),
                    isError = model.emailError,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                    labelString = stringResource(R.string.email),
                    shape = shape,
                    focusRequester = emailFocusRequester,
                    focusProperties = {
                        previous = lastNameFocusRequester
                        next = passwordFocusRequester
                    },
                    onFocusChange = { borderColor = if (it.isFocused) outlineColor else outlineVariantColor },
                    onNextFocus = { focusManager.moveFocus(FocusDirection.Next) },
                    onDoneFocus = {},
                )
            }
            Spacer(modifier = Modifier.height(10.dp))

            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                var borderColor by remember { mutableStateOf(outlineVariantColor) }
                // Only a next override is set here, linking to the confirmation field through
                // passwordFocusRequester2.
                InputTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(outerPadding)
                        .border(width = 1.dp, color = borderColor, shape = shape),
                    currentInput = model.password,
                    onValueChanged = model.passwordChanged(),
                    isError = model.passwordError,
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next,
                    labelString = stringResource(R.string.password),
                    shape = shape,
                    focusRequester = passwordFocusRequester,
                    focusProperties = { next = passwordFocusRequester2 },
                    onFocusChange = { borderColor = if (it.isFocused) outlineColor else outlineVariantColor },
                    onNextFocus = { focusManager.moveFocus(FocusDirection.Next) },
                    onDoneFocus = {},
                )
            }
            Spacer(modifier = Modifier.height(10.dp))

            // Groups the confirmation field and the phone row in one column so they stack with
            // their own spacing under the password field.
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                        var borderColor by remember { mutableStateOf(outlineVariantColor) }
                        // Uses the second password requester; its next link points at the phone
                        // field, so the chain passes from the password confirmation to the phone
                        // number.
                        InputTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(outerPadding)
                                .border(width = 1.dp, color = borderColor, shape = shape),
                            currentInput = model.confirmPassword,
                            onValueChanged = model.confirmPasswordChanged(),
                            isError = model.passwordError,
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next,
                            labelString = stringResource(R.string.password_confirm),
                            shape = shape,
                            focusRequester = passwordFocusRequester2,
                            focusProperties = {
                                previous = passwordFocusRequester
                                next = phoneFocusRequester
                            },
                            onFocusChange = { borderColor = if (it.isFocused) outlineColor else outlineVariantColor },
                            onNextFocus = { focusManager.moveFocus(FocusDirection.Next) },
                            onDoneFocus = {},
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))

                    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height,
                    // so the phone field and the button beside it share one row height instead of
                    // each picking its own.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min)
                            .padding(outerPadding),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        var borderColor by remember { mutableStateOf(outlineVariantColor) }
                        // weight(1f) gives the field all row width the button leaves over. The
                        // keyboard action follows codeRequested: once a code has been requested it
                        // is Next and moves on to the SMS code field through confirmRequester;
                        // otherwise it is Done, and onDoneFocus calls onPhoneDone with the
                        // context.
                        InputTextField(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 0.dp)
                                .border(width = 1.dp, color = borderColor, shape = verifyTextInputShape),
                            currentInput = model.phoneNumberTFV,
                            onValueChanged = model.onPhoneNumberChanged(),
                            isError = model.phoneInputError,
                            keyboardType = KeyboardType.Phone,
                            imeAction = if (model.codeRequested) ImeAction.Next else ImeAction.Done,
                            labelString = stringResource(R.string.phone),
                            placeholderString = stringResource(R.string.phone_number_placeholder),
                            shape = verifyTextInputShape,
                            focusProperties = { next = confirmRequester },
                            focusRequester = phoneFocusRequester,
                            onFocusChange = { borderColor = if (it.isFocused) outlineColor else outlineVariantColor },
                            onNextFocus = { focusManager.moveFocus(FocusDirection.Next) },
                            onDoneFocus = { model.onPhoneDone(context) },
                        )

                        // 2: code requested, 0: invalid phone number, 1: valid phone number
                        val state = when {
                            // Checked first, so a requested code yields 2 even if the number is
                            // invalid. For example, with codeRequested false and an invalid number
                            // the state is 0, and with a valid number it is 1.
                            model.codeRequested -> 2
                            // The validity check takes phoneNumber, not the phoneNumberTFV value
                            // bound to the text field.
                            model.isInvalidPhoneNumber(model.phoneNumber) -> 0
                            else -> 1
                        }

                        // Crossfade animates between button variants whenever the state integer
                        // changes; ResendOrVerifyButton is built each time and invoked with the
                        // current target state.
                        Crossfade(
                            targetState = state,
                            modifier = Modifier.height(IntrinsicSize.Max),
                        ) { ResendOrVerifyButton(model, context)(it) }
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }

            // The code section appears and disappears with codeRequested. The section object is
            // built and then invoked with the AnimatedVisibilityScope receiver, the same pattern
            // this class follows. Its colors are passed as the packed ULong value of each Color
            // converted to Long, and confirmRequester becomes the last link of the focus chain.
            AnimatedVisibility(
                visible = model.codeRequested,
                content = { SmsCodeInputSection(
                    inputTextFieldPadding = outerPadding,
                    inputShape = shape,
                    viewModel = model,
                    smsCodeInput = confirmRequester,
                    borderColorFocused = outlineColor.value.toLong(),
                    borderColorUnfocused = outlineVariantColor.value.toLong(),
                    focusManager = focusManager,
                )(this) }
            )
        }
        // These spacers and buttons sit after the column, so they are emitted into whatever layout
        // invokes this item, not inside the form column.
        Spacer(modifier = Modifier.height(15.dp))

        // nextButtonState is the Crossfade target, so each change of that state cross-fades to a
        // newly built ShowSignUpButton that receives the new value.
        Crossfade(targetState = viewModel.nextButtonState) {
            ShowSignUpButton(
                viewModel = viewModel,
                context = context,
            )(it)
        }
        Spacer(modifier = Modifier.height(15.dp))

        // Joins the two strings with a single space, for example "already_have_an_account" text
        // followed by " " and the log_in text, shown as one button label.
        val label = "${
            stringResource(R.string.already_have_an_account)
        } ${
            stringResource(R.string.log_in)
        }"

        val color = MaterialTheme.colorScheme.primaryContainer
        val textColor = MaterialTheme.colorScheme.onSecondaryContainer
        // The theme template supplies the shared generic button shape and text style, so this
        // button matches the other generic buttons.
        val template = LocalThemeTemplate.current

        // onClickSwitch() is evaluated during composition and its returned function becomes the
        // click handler; the border uses the fill color so no separate outline shows.
        GenericPillButtonWithText(
            modifier = Modifier.padding(vertical = 5.dp),
            text = label,
            insideColor = color,
            borderColor = color,
            contentColor = textColor,
            shape = template.genericsTemplate().genericButtonShape,
            textStyle = template.genericsTemplate().genericButtonContentTextStyle,
            onClick = viewModel.onClickSwitch(),
        )

        Spacer(modifier = Modifier.height(32.dp))
    }
}
