/*
 * Builds the onboarding top app bar by calling MainTopAppBar with a back icon and a skip-button
 * slot made from the view model, a transparent color, and null and an empty lambda as its other
 * arguments.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.ui.main.MainTopAppBar

class MainTopAppBarContent(private val viewModel: IInterestsViewModel): @Composable () -> Unit {
    @Composable
    override fun invoke() = MainTopAppBar(
        Modifier,
        null,
        BackNavigationIcon(viewModel),
        {},
        ShowSkipButtonSlot(viewModel),
        Color.Transparent
    )
}
