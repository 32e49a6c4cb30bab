/*
 * Wraps the phone-entry section in a Material 3 card whose background colour follows whether the
 * phone group has focus. invoke() reads the focus manager from the composition and creates two
 * focus requesters once. It passes them, together with the caller's shared focus flags, view
 * model, theme, context and keyboard controller, to a new PhoneEntryCardColumnContent. That
 * content is invoked right away inside the card.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate

@OptIn(ExperimentalComposeUiApi::class)
internal class WelcomeInputCardContent(
    private val viewTheme: WelcomeTemplate,
    private val viewModel: WelcomeViewModel,
    private val phoneEntryGroupFocused: MutableState<Boolean>,
    private val phoneNumberHasFocusOrValue: MutableState<Boolean>,
    private val smsHasFocus: MutableState<Boolean>,
    private val emailEntryGroupFocused: MutableState<Boolean>,
    private val emailHasFocusOrValue: MutableState<Boolean>,
    private val passwordHasFocus: MutableState<Boolean>,
    private val passwordConfirmHasFocus: MutableState<Boolean>,
    private val context: Context,
    private val keyboard: SoftwareKeyboardController?
) {
    /**
     * phoneHasFocus comes in per call rather than through the constructor, so the caller can
     * supply the current value on each recomposition. It drives both the card colour and the SMS
     * field's visibility.
     */
    @Composable
    operator fun invoke(phoneHasFocus: Boolean) {
        // Read here because LocalFocusManager.current is only readable from a composable; the
        // manager is then handed to the column content as a plain value.
        val viewFocusManager = LocalFocusManager.current
        // remember keeps the same destructured pair across recompositions, so the smsCodeInput key
        // used in the column content's remember stays equal and the focus callback is not rebuilt.
        val (phoneInput, smsCodeInput) = remember { FocusRequester.createRefs() }

        // add input card
        Card(
            Modifier.padding(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (phoneHasFocus) viewTheme.inputSectionFocusedBackgroundColor else viewTheme.inputSectionUnfocusedBackgroundColor
            ),
            content = {
                PhoneEntryCardColumnContent(
                    phoneHasFocus = phoneHasFocus,
                    viewModel = viewModel,
                    phoneNumberInput = phoneInput,
                    smsCodeInput = smsCodeInput,
                    phoneEntryGroupFocused = phoneEntryGroupFocused,
                    phoneNumberHasFocusOrValue = phoneNumberHasFocusOrValue,
                    smsHasFocus = smsHasFocus,
                    emailEntryGroupFocused = emailEntryGroupFocused,
                    emailHasFocusOrValue = emailHasFocusOrValue,
                    passwordHasFocus = passwordHasFocus,
                    passwordConfirmHasFocus = passwordConfirmHasFocus,
                    focusManager = viewFocusManager,
                    context = context,
                    viewTheme = viewTheme,
                    keyboard = keyboard
                ).invoke()
            }
        )
    }
}
