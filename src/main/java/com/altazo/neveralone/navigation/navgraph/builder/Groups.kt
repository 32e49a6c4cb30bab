/*
 * Registers the groups tab as a destination keyed by the bottom navigation item's route, with no
 * arguments or deep links. On each composition it may record that route, installs the main app bar
 * composer, and shows the shared content browser limited to groups.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.views.ui.content.ContentBrowse
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateGroupHome(viewModel: MainViewModel,
                                      appBarManager : IAppBarComposerManager, assignCurrentRoute: Boolean = true,
                                 navController: NavHostController, navigationSettings: MasterNavigationSettings
) {
    // The route string is shared with the bottom navigation item, so selecting that item navigates
    // here.
    composable(BottomNavItem.Group.route) {
        if(assignCurrentRoute)
            viewModel.currentRoute = BottomNavItem.Group.route
        appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)
        // toMain is an empty lambda, so that callback does nothing from this screen, and
        // navigationSettings is passed positionally as the third argument between named ones.
        ContentBrowse( contentType = Constants.LIST_CONTENT_TYPE_GROUPS, toMain = {}, navigationSettings, appBarComposer = appBarManager.appBarComposer)
    }
}
