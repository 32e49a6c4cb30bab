/*
 * Top bar composable that cross-fades the app bar whenever the phone entry view model's
 * showAssociatedAccountsList value changes, passing that value to AppBarContent built from the
 * view model, theme, context and back callback.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate

internal class WelcomeTopBarLambda(
    private val viewModel: WelcomeViewModel,
    private val viewTheme: WelcomeTemplate,
    private val context: Context,
    private val onBack: (Boolean) -> Unit
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        Crossfade(
            targetState = viewModel.phoneEntryViewModel.showAssociatedAccountsList,
            content = AppBarContent(viewModel, viewTheme, context, onBack)
        )
    }
}
