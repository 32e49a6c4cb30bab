/*
 * Holds one empty row-content lambda and four text lambdas for one screen that serves both login
 * and sign-up. Each text lambda takes an isLogin flag and picks between two string resources, and
 * true always selects the login wording. Strings are read from resources when the lambda composes,
 * so the text follows the current locale.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R

object ComposableSingletonsWelcome {
    val lambda_1: @Composable() (RowScope.() -> Unit) = {
    }
    /**
     * The heading is left-aligned and uses the theme's titleLarge style.
     */
    val lambda_2: @Composable() ((Boolean) -> Unit) = { isLogin: Boolean ->
        Text(
            text =
                if (isLogin) stringResource(R.string.log_in_welcome_back)
                else stringResource(R.string.sign_up_create_account),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleLarge
        )
    }
    /**
     * Both variants pass the app_name string as the format argument. The text fills the width with
     * 5 dp padding and uses the onPrimary color, so it reads against the theme's primary color.
     */
    val lambda_3: @Composable() ((Boolean) -> Unit) = { isLogin: Boolean ->
        Text(
            text =
                if (isLogin) stringResource(R.string.continue_app_log_in_to_link_your_accounts, stringResource(R.string.app_name))
                else stringResource(R.string.continue_app_sign_up_to_link_your_accounts, stringResource(R.string.app_name)),
            modifier = Modifier.fillMaxWidth().padding(5.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center
        )
    }
    /**
     * The prompt shows the opposite mode: login asks for an account that does not exist yet, and
     * sign-up asks for one that already does.
     */
    val lambda_4: @Composable() ((Boolean) -> Unit) = { isLogin: Boolean ->
        Text(
            text =
                if (isLogin) stringResource(R.string.dont_have_an_account)
                else stringResource(R.string.already_have_an_account),
            color = Color.Black,
            textAlign = TextAlign.Center
        )
    }
    /**
     * The underlined link names the other mode, sign_up when isLogin is true and log_in otherwise,
     * so it pairs with the prompt above it.
     */
    val lambda_5: @Composable() ((Boolean) -> Unit) = { isLogin: Boolean ->
        Text(
            text =
                if (isLogin) stringResource(R.string.sign_up)
                else stringResource(R.string.log_in),
            color = Color.Black,
            textDecoration = TextDecoration.Underline
        )
    }
}
