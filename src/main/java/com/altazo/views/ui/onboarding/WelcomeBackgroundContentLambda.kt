/*
 * Composable over a BoxScope that lays out the welcome screen as a Scaffold, passing one theme
 * template, read from LocalThemeTemplate, to both the top bar and the body.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

private class WelcomeBackgroundContentLambda(
    private val viewModel: WelcomeViewModel,
    private val context: Context,
    private val onBack: (Boolean) -> Unit
) : @Composable (BoxScope) -> Unit {
    @Composable override fun invoke(boxScope: BoxScope): Unit = with(boxScope) {
        val viewTheme = LocalThemeTemplate.current.welcomeTemplate()
        // The scaffold takes the app bar colors as its own container and content colors.
        Scaffold(
            topBar = WelcomeTopBarLambda(viewModel, viewTheme, context, onBack),
            containerColor = viewTheme.appBarContainerColor,
            contentColor = viewTheme.appBarContentColor,
            content = WelcomeScaffoldBodyLambda(viewTheme, viewModel)
        )
    }
}
