/*
 * Builds and returns a composable lambda rather than rendering anything, so the caller decides
 * where the body goes. When the lambda is invoked it composes MainContent with the given view
 * model, controller and settings. The padding values MainContent passes to its content slot are
 * applied to a Box, so MainNavigation is laid out inside them.
 */
package com.altazo.neveralone.ui.main

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.altazo.neveralone.navigation.MainNavigation
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The body under the modal bottom sheet: the main scaffold, with the inner navigation host inside
 * the padding the app bar and bottom bar leave.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
internal fun BottomSheetBodyContent(
    mainViewModel: MainViewModel,
    localNavController: NavHostController,
    navigationSettings: MasterNavigationSettings,
): @Composable () -> Unit = {
    MainContent(
        mainViewModel,
        localNavController,
        navigationSettings
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // Receives the same localNavController instance that MainContent got, so both work
            // with one navigation state.
            MainNavigation(
                viewModel = mainViewModel,
                localNavController = localNavController,
                navigationSettings = navigationSettings
            )
        }
    }
}
