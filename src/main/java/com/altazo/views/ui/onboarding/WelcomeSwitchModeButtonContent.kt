/*
 * Produces the pill button that switches the welcome screen between log-in and sign-up, coloured
 * from the template's switch-mode colours, with its click handler taken from the view model.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate

internal fun welcomeSwitchModeButtonContent(
    template: WelcomeTemplate,
    model: WelcomeViewModel,
): @Composable (Boolean) -> Unit {
    // The label joins a prompt and an action with one space: true gives the no-account prompt plus
    // sign up, false gives the already-have-an-account prompt plus log in; model.onClickSwitch()
    // runs at each composition and its result is the handler.
    return { value: Boolean ->
        GenericPillButtonWithText(
            modifier = Modifier,
            text = "${
                stringResource(
                    id = if (value) {
                        R.string.dont_have_an_account
                    } else {
                        R.string.already_have_an_account
                    }
                )
            } ${
                stringResource(
                    id = if (value) {
                        R.string.sign_up
                    } else {
                        R.string.log_in
                    }
                )
            }",
            borderColor = template.switchModeButtonBorderColor,
            insideColor = template.switchModeButtonColor,
            contentColor = template.switchModeButtonContentColor,
            textStyle = MaterialTheme.typography.labelLarge,
            onClick = model.onClickSwitch(),
            shape = MaterialTheme.shapes.medium
        )
    }
}
