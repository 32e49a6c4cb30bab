/*
 * Composable body for the scaffold that fills the space left by the scaffold's padding with a
 * themed Surface, whose content is the welcome view built from the view model.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate

internal class WelcomeScaffoldBodyLambda(
    private val viewTheme: WelcomeTemplate,
    private val viewModel: WelcomeViewModel
) : @Composable (PaddingValues) -> Unit {
    @Composable override fun invoke(values: PaddingValues) {
        // Padding is applied before fillMaxSize, so the surface fills only the area inside the
        // bars the scaffold reserved.
        val modifier = Modifier.padding(values).fillMaxSize()
        Surface(
            modifier = modifier,
            shape = viewTheme.viewBackgroundShape,
            color = viewTheme.viewBackgroundColor,
            contentColor = viewTheme.viewBackgroundContentColor,
            content = WelcomeSurfaceContentLambda(viewModel)
        )
    }
}
