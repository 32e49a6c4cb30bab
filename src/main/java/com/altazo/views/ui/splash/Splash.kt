/*
 * Shows a full-screen splash image and leaves the timing of navigation to SplashViewModel. The
 * screen hands the caller's callback to the view model, starts loading once, and calls the
 * callback when the view model raises shouldNavigate. Because that flag is Compose state, setting
 * it makes the screen recompose, and NavigateOnLoad then clears it and navigates.
 */
package com.altazo.views.ui.splash

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.background.FullscreenImageBackground

@Composable
fun Splash(
    onAutoNavigate: (String) -> Unit,
    navController: NavController
) {
    val viewModel: SplashViewModel = hiltViewModel()
    // Assigned on every recomposition, so the view model holds the newest callback by the time
    // NavigateOnLoad invokes it.
    viewModel.onNavigate = onAutoNavigate
    NavigateOnLoad(viewModel)
    Load(viewModel)
    val config = LocalConfiguration.current
    // Keyed on orientation, so a rotation cross-fades the redrawn image.
    Crossfade(
        targetState = config.orientation
    ) {
        FullscreenImageBackground(
            painter = painterResource(id = R.drawable.img_splash),
        )
    }
}

@Composable
fun Load(viewModel: SplashViewModel) {
    LaunchedEffect(key1 = true) {
        // The guard keeps a re-entered composition, such as one after rotation with the same view
        // model, from starting a second load.
        if (!viewModel.isLoaded && !viewModel.isLoading)
            viewModel.load()
    }
}

@Composable
fun NavigateOnLoad(viewModel: SplashViewModel) {
    if (viewModel.shouldNavigate) {
        // Cleared before the call so the recomposition this causes does not navigate again.
        viewModel.shouldNavigate = false
        viewModel.onNavigate("")
    }
}
