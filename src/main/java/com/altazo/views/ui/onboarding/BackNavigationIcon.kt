/*
 * Supplies a composable that draws the shared back navigation icon, with clicks routed through
 * BackNavigationClick to the view model's back handler.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.views.ui.interests.IInterestsViewModel

class BackNavigationIcon(private val viewModel: IInterestsViewModel): @Composable () -> Unit {
    @Composable
    override fun invoke() = backNavigationIcon(BackNavigationClick(viewModel))
}
