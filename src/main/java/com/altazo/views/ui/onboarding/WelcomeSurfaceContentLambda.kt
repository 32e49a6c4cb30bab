/*
 * Surface content that renders WelcomeViewContentInternal for the given view model and takes no
 * parameters.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composable

internal class WelcomeSurfaceContentLambda(
    private val viewModel: WelcomeViewModel
) : @Composable () -> Unit {
    @Composable override fun invoke() { WelcomeViewContentInternal(viewModel) }
}
