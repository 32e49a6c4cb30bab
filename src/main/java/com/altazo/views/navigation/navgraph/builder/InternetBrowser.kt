/*
 * Registers the in-app browser destination on a navigation graph. When it is shown, it may record
 * its route on the main view model and installs a back-only app bar. It takes the URL from the
 * back-stack argument, or from a default string resource, and renders InternalBrowser with a view
 * model keyed by that URL. Going back from the browser navigates up.
 */
package com.altazo.views.navigation.navgraph.builder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.google.accompanist.navigation.animation.composable
import com.altazo.app_common.ui.DefaultInternalBrowserCallback
import com.altazo.app_common.ui.InternalBrowser
import com.altazo.app_common.ui.InternalBrowserViewModel
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackOnly
import com.altazo.views.ui.purchase.createHiltViewModelFactory
import com.altazo.views.utility.navigation.MasterNavigationSettings

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
fun NavGraphBuilder.generateInternetBrowser(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        Screen.InternalBrowser.routeFormat(),
        arguments = Screen.InternalBrowser.arguments()
    ) { backStackEntry ->
        if (assignCurrentRoute) {
            mainViewModel.currentRoute = Screen.InternalBrowser.route
        }
        appBarManager.appBarComposer = buildMainAppBarComposerBackOnly(mainViewModel)
        // If the arguments bundle is null or has no "url" entry, the default URL resource is used
        // instead.
        val url = backStackEntry.arguments?.getString("url")
            ?: stringResource(R.string.default_internal_browser_url)

        // Keyed by URL so each page gets its own view model instance
        val internalBrowserViewModel = viewModel<InternalBrowserViewModel>(
            key = url,
            factory = createHiltViewModelFactory()
        )

        // The callback and url are assigned on every composition of this destination, before
        // InternalBrowser is composed.
        internalBrowserViewModel.callback = DefaultInternalBrowserCallback()

        internalBrowserViewModel.url = url
        InternalBrowser(
            modifier = Modifier.fillMaxSize(),
            viewModel = internalBrowserViewModel,
            key = url,
            backgroundColor = localThemeTemplate.current.internalBrowserTemplate().internalBrowserBackgroundColor
        ) {
            // The trailing lambda pops this destination with navigateUp.
            navController.navigateUp()
        }
    }
}
