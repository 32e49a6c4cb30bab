/*
 * Adds the content detail destination, with its arguments and deep links, to a navigation graph.
 * On composition it may record its route and installs the PlusBack variant of the main app bar
 * composer on the shared manager. It then renders the detail view, passing named arguments.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.content_detail.ContentDetailsView
import com.altazo.views.ui.main.buildMainAppBarComposerPlusBack
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

fun NavGraphBuilder.generateContentDetail(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    composable(Screen.ContentDetail.routeFormat(), Screen.ContentDetail.arguments(), Screen.ContentDetail.deepLinks()) { entry->
        if (assignCurrentRoute)
            viewModel.currentRoute = Screen.ContentDetail.route

        appBarManager.appBarComposer = buildMainAppBarComposerPlusBack(viewModel)
        // The first parameter is left at its default value
        ContentDetailsView(navigationSettings = navigationSettings, appBarComposer = appBarManager.appBarComposer)
    }

}
