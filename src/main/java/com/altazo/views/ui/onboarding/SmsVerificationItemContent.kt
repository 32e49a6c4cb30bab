/*
 * Builds the SMS verification step of the onboarding list: a centered prompt, a numeric
 * one-time-code field with a resend control beside it, and a verify control below. The field's
 * text, error flag and change handler come from the view model. The view model's next-button state
 * drives a crossfade of the verify control. The border color is a remembered state:
 * PasswordFieldFocusChanged writes it and the field's border modifier reads it, so each focus
 * change recomposes the border.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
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
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R
import com.altazo.views.ui.utility.InputTextField

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun LazyItemScope.SmsVerificationItemContent(
    viewModel: IEmailAndPhoneEntryViewModel,
    inputShape: CornerBasedShape,
    context: Context
) {
    // Captured here so that PasswordFieldMoveFocusNext receives the focus manager of this
    // composition.
    val focusManager = LocalFocusManager.current
    // Destructuring takes one requester from createRefs, and remember keeps that same instance
    // across recompositions so the field stays bound to it.
    val (passwordFieldRef) = remember { FocusRequester.createRefs() }

    // Shared by the prompt box and the input row so their edges line up.
    val inputBoxesPadding = PaddingValues(horizontal = 5.dp)

    // The theme colors are read here because colorScheme can only be read in composable code, not
    // inside remember's calculation lambda; outlineVariant is the unfocused color and outline the
    // focused one.
    val outlineVariant = MaterialTheme.colorScheme.outlineVariant
    val outline = MaterialTheme.colorScheme.outline

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(15.dp))

        Box(modifier = Modifier
            .padding(inputBoxesPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text  = stringResource(R.string.enter_your_verification_code),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall,
            )
        }

        Spacer(Modifier.height(20.dp))

        // A Min intrinsic height makes the row as tall as its tallest child's minimum height, so
        // the field and the resend control share one height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(inputBoxesPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The initial color is applied only once, so a later theme change shows up only after
            // the next focus change writes a new value.
            val borderColor = remember { mutableStateOf(
                outlineVariant
            ) }

            InputTextField(
                modifier = Modifier
                    .weight(1f)
                    .border(1.dp, borderColor.value, inputShape),
                currentInput = viewModel.codeInput,
                onValueChanged = viewModel.onCodeInputChanged(),
                isError = viewModel.codeInputError,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
                labelString = stringResource(R.string.one_time_code),
                shape = inputShape,
                focusRequester = passwordFieldRef,
                focusProperties = PasswordFieldFocusProperties,
                onFocusChange = remember(borderColor, outline, outlineVariant) {
                    // The arguments are focused then unfocused. The keys rebuild the listener only
                    // when the state or either color changes.
                    PasswordFieldFocusChanged(outline, outlineVariant, borderColor)
                },
                onNextFocus = PasswordFieldMoveFocusNext(focusManager),
                onDoneFocus = PasswordFieldKeyboardActionNoop,
            )

            // The target is fixed at 2, so no transition runs and the single branch below always
            // renders the resend control.
            Crossfade(
                targetState = 2,
                modifier = Modifier.height(IntrinsicSize.Max)
            ) { itemIndex ->
                when (itemIndex) {
                    // The call returns a function, which is invoked at once with the index.
                    2 -> ShowSmsVerificationResendButton(viewModel, context)(itemIndex)
                }
            }
        }

        Spacer(Modifier.height(10.dp))
    }

    // This spacer and the verify crossfade are emitted after the Column, not inside it.
    Spacer(Modifier.height(15.dp))

    // Each change of nextButtonState fades the previous verify control out and the new one in.
    Crossfade(
        targetState = viewModel.nextButtonState
    ) { nextButtonState ->
        ShowSmsVerificationVerifyButton(viewModel, context)(nextButtonState)
    }

    Spacer(Modifier.height(50.dp))
}
