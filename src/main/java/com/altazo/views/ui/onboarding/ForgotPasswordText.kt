/*
 * Composable row slot showing the localized forgot-password label in the theme's color; it holds
 * no state or click handling.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate

internal class ForgotPasswordText(
    private val viewTheme: WelcomeTemplate
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // run puts the RowScope in receiver position, so the Text is emitted inside the caller's
        // Row.
        rowScope.run {
            Text(
                text = stringResource(id = R.string.forgot_password),
                color = viewTheme.forgotPasswordTextColor,
            )
        }
    }
}
