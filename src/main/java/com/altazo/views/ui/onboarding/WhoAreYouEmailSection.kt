/*
 * Draws the email input of the onboarding form inside an animated visibility block and keeps the
 * text and error state in the view model. A remembered border color flips on focus changes. The
 * Next key moves focus forward through the FocusManager, and fixed focus properties place the
 * field between the last-name and phone requesters. A view model flag chooses between the optional
 * and the required label string.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R

class WhoAreYouEmailSection(
    private val borderColorUnfocused: Color,
    private val viewModel: WhoAreYouViewModel,
    private val inputShape: Shape,
    private val emailInput: FocusRequester,
    private val lastNameInput: FocusRequester,
    private val phoneInput: FocusRequester,
    private val borderColorFocused: Color,
    private val focusManager: FocusManager
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * Email address (labelled optional when the view model allows it)
     */
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {

        // Remembered per composition, so the color survives recomposition but starts unfocused
        // again when the section leaves and re-enters composition.
        val borderColor = remember { mutableStateOf(borderColorUnfocused) }
        val emailText: String = viewModel.emailInput
        val textFieldLabel: String = stringResource(id = if (viewModel.isEmailOptional) R.string.contact_email_optional else R.string.contact_email)
        val onFocusChanged = { state: FocusState ->
            borderColor.value = if (state.hasFocus) borderColorFocused else borderColorUnfocused
        }
        // Moving Next follows the field's focus properties, so focus lands on the phone requester
        // set below.
        val onKeyboardAction: (KeyboardActionScope) -> Unit = { focusManager.moveFocus(FocusDirection.Next) }
        val onKeyboardDoneAction = { _: KeyboardActionScope -> /* This option isn't on an emailInput keyboard */ }

        // Top-start arrangement stacks the field and the spacer from the upper left.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each edit is written straight back to viewModel.emailInput, and the field shows
            // whatever the view model holds, so this section keeps no local copy of the text.
            OnboardingInputTextField(
                Modifier.fillMaxWidth(),
                emailText,
                { newValue -> viewModel.emailInput = newValue },
                viewModel.userEmailIsAltazoGuestFormat,
                viewModel.emailError,
                KeyboardType.Email,
                ImeAction.Next,
                textFieldLabel,
                shape = inputShape,
                focusRequester = emailInput,
                onFocusChange = onFocusChanged,
                onNextFocus = onKeyboardAction,
                onDoneFocus = onKeyboardDoneAction,
                focusProperties = {
                    previous = lastNameInput
                    next = phoneInput
                }
            )
            // Fixed gap below the field that separates it from whatever follows.
            Spacer(modifier = Modifier.height(15.dp))
        }

    }
}
