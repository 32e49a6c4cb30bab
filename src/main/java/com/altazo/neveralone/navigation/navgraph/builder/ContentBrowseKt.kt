/*
 * Adds the content browse destination, reachable by route or by the screen's deep links, to a
 * navigation graph. On composition it may record its route and installs the main app bar composer.
 * It then renders the browse view for the content type read from the entry's arguments.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.content.ContentBrowse
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

fun NavGraphBuilder.generateContentBrowse(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    composable(Screen.ContentBrowse.routeFormat(), Screen.ContentBrowse.arguments(), Screen.ContentBrowse.deepLinks()) { entry->
        if (assignCurrentRoute)
            viewModel.currentRoute = Screen.ContentBrowse.route

        appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)
        // The !! makes composition throw if the entry has no arguments bundle or no string under
        // "Content-Type". The route's arguments must therefore always supply that value.
        ContentBrowse(entry.arguments?.getString("Content-Type")!!, {},navigationSettings, appBarManager.appBarComposer)
    }

}
