/*
 * Registers the ManageGroup destination. Its content records the current route, installs the main
 * app bar and renders GroupManagement with a Hilt-provided GroupManagementViewModel. Callers can
 * replace the update and delete callbacks. The defaults, which may use navController because it is
 * declared earlier in the parameter list, step back one level after an update and two after a
 * deletion.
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
import com.altazo.views.ui.groups.GroupManagement
import com.altazo.views.ui.groups.GroupManagementViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@ExperimentalFoundationApi
@OptIn(ExperimentalPermissionsApi::class, ExperimentalComposeUiApi::class)
fun NavGraphBuilder.generateManageGroup(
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
        Screen.ManageGroup.routeFormat(),
        Screen.ManageGroup.arguments(),
    )
    {
        if (assignCurrentRoute) mainViewModel.currentRoute = Screen.ManageGroup.route
        appBarManager.appBarComposer =  buildMainAppBarComposer(mainViewModel)

        // The view model is kept for this back stack entry while this block reruns on each
        // recomposition, so these fields are reassigned every time.
        val groupManagementViewModel = hiltViewModel<GroupManagementViewModel>().apply {
            this.navigationSettings = navigationSettings
            this.onGroupDeleted = onGroupDeleted
            this.onGroupCreated = onGroupUpdated
            // Row clicks are turned off when the app bar manager is a ModalBottomSheetViewModel
            // and allowed for any other manager.
            this.allowUserRowClick = appBarManager !is ModalBottomSheetViewModel
        }

        // The !! relies on the composer assigned above being non-null; a null here would throw
        // NullPointerException.
        GroupManagement(
            groupManagementViewModel,
           appBarComposer = appBarManager.appBarComposer!!,
        )
    }

}
