/*
 * Builds the content for an animated-visibility block: one centered, full-width row with a single
 * text button for the forgot-password flow, whose click goes to the view model and context and
 * whose label comes from the template.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate

internal fun welcomeActionRowContent(
    model: WelcomeViewModel,
    context: Context,
    template: WelcomeTemplate,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // ForgotPasswordAction runs during composition and its result becomes the click handler;
        // the label lambda is invoked with the button's own row scope.
        TextButton(
            modifier = Modifier,
            onClick = ForgotPasswordAction(model, context),
            content = { ForgotPasswordText(template)(this) }
        )
    }
}
