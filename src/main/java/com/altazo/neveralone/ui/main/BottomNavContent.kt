/*
 * Wraps BottomNavBar as AnimatedVisibilityScope content, passing the view model, the nav
 * controller and the container colour read from the current theme template.
 */
package com.altazo.neveralone.ui.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.main.MainViewModel

internal fun BottomNavContent(
    viewModel: MainViewModel,
    localNavController: NavHostController,
): @Composable AnimatedVisibilityScope.() -> Unit = {
  BottomNavBar(viewModel, localNavController,
      LocalThemeTemplate.current.bottomNavTemplate().bottomNavBarContainerColor)
}
