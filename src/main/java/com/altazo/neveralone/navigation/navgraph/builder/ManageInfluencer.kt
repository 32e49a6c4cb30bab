/*
 * Registers the ManageInfluencer destination in the same way as the group screen. Each composition
 * records the current route, installs the main app bar, configures a Hilt-provided
 * InfluencerManagementViewModel and renders InfluencerManagement. The callbacks keep their onGroup
 * names and are stored in the view model's onGroupDeleted and onGroupCreated fields. By default,
 * an update steps back one level and a deletion steps back two.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.influencers.InfluencerManagement
import com.altazo.views.ui.influencers.InfluencerManagementViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@ExperimentalFoundationApi
@OptIn(ExperimentalPermissionsApi::class, ExperimentalComposeUiApi::class)
fun NavGraphBuilder.generateManageInfluencer(
    mainViewModel: MainViewModel,
    appBarManager : IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController : NavHostController,
    navigationSettings: MasterNavigationSettings,
    onGroupUpdated  : () -> Unit = { navController.navigateUp() },
    onGroupDeleted : () -> Unit = {
        navController.navigateUp()
        navController.navigateUp()
    },
) {

    composable(
        Screen.ManageInfluencer.routeFormat(),
        Screen.ManageInfluencer.arguments(),
    )
    {
        // When assignCurrentRoute is false, the route recorded earlier in mainViewModel is left in
        // place.
        if (assignCurrentRoute) mainViewModel.currentRoute = Screen.ManageInfluencer.route
        appBarManager.appBarComposer =  buildMainAppBarComposer(mainViewModel)

        // The view model is kept per back stack entry, while these assignments repeat on every
        // recomposition.
        val influencerManagementViewModel = hiltViewModel<InfluencerManagementViewModel>().apply {
            this.navigationSettings = navigationSettings
            this.onGroupDeleted = onGroupDeleted
            this.onGroupCreated = onGroupUpdated
            // Rows are not clickable when the app bar manager is a ModalBottomSheetViewModel.
            this.allowUserRowClick = appBarManager !is ModalBottomSheetViewModel
        }

        // The composer set above is forced non-null; a null would throw NullPointerException.
        InfluencerManagement(
            influencerManagementViewModel,
            appBarComposer = appBarManager.appBarComposer!!,
        )
    }

}
