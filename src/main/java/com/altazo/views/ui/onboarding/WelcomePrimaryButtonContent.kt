/*
 * Produces the welcome screen's main pill button as a composable that takes a Boolean choosing its
 * label, coloured from the template's login colours. On click it hides the soft keyboard, then
 * picks login or sign-up from the model's showLogIn flag. The two shared MutableState focus flags
 * decide whether the phone or the email entry is submitted.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate

internal fun welcomePrimaryButtonContent(
    template: WelcomeTemplate,
    keyboard: SoftwareKeyboardController?,
    model: WelcomeViewModel,
    context: Context,
    phoneEntryGroupFocused: MutableState<Boolean>,
    emailEntryGroupFocused: MutableState<Boolean>,
): @Composable (Boolean) -> Unit {
    // The Boolean only picks the label, true for log in and false for sign up; the click path
    // reads model.showLogIn, not this value.
    return { value: Boolean ->
        GenericPillButtonWithText(
            modifier = Modifier,
            text = stringResource(
                id = if (value) {
                    R.string.log_in
                } else {
                    R.string.sign_up
                }
            ),
            borderColor = template.loginButtonBorderColor,
            insideColor = template.loginButtonColor,
            contentColor = template.loginButtonContentColor,
            textStyle = MaterialTheme.typography.labelLarge,
            onClick = {
                keyboard?.hide()

                // Submit using whichever entry group (phone or email) currently has focus
                if (model.showLogIn) {
                    // The two focus checks are independent, so both submissions run when both
                    // flags are true and none runs when neither is; the third argument is false
                    // for phone and true for email.
                    if (phoneEntryGroupFocused.value) {
                        onClickLogin(model, context, false)
                    }
                    if (emailEntryGroupFocused.value) {
                        onClickLogin(model, context, true)
                    }
                } else {
                    if (phoneEntryGroupFocused.value) {
                        onClickSignUp(model, context, false)
                    }
                    if (emailEntryGroupFocused.value) {
                        onClickSignUp(model, context, true)
                    }
                }
            },
            shape = MaterialTheme.shapes.medium
        )
    }
}
