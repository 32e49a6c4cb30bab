/*
 * Adds the event search destination, which can be reached by route or by deep link and shows the
 * shared content browser set to events. Each time the destination composes, it records its route
 * on the view model and puts an app bar with a back action on the shared manager.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.content.ContentBrowse
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerPlusBack
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateEventSearch(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navController: NavController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.EventSearch.routeFormat(),
        arguments = Screen.EventSearch.arguments(),
        deepLinks = Screen.EventSearch.deepLinks()
    ) {
        viewModel.currentRoute = Screen.EventSearch.route
        // This must run before ContentBrowse, which reads the composer back from the manager.
        // Otherwise the browser would get the previous screen's bar.
        appBarManager.appBarComposer = buildMainAppBarComposerPlusBack(viewModel)
        ContentBrowse(
            Constants.LIST_CONTENT_TYPE_EVENTS,
            toMain = { },
            navigationSettings = navigationSettings,
            appBarComposer = appBarManager.appBarComposer,
        )
    }
}
