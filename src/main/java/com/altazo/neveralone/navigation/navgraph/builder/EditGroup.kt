/*
 * Shows the edit-group destination as a bottom sheet on the outer navigation graph. The sheet runs
 * its own nested nav controller and graph, made up of the manage group, content interests and user
 * selection screens. A placeholder start route forwards to the manage group screen, passing the
 * content id read from the route arguments. Leaving the sheet navigates up the outer controller.
 * If the sheet sits over a content detail screen, that screen's view model is refreshed once the
 * sheet leaves composition.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.navigation.material.bottomSheet
import com.altazo.app_common.ui.dialogs.modalbottomsheet.BottomSheetScaffoldWithNavHost
import com.altazo.app_common.ui.dialogs.modalbottomsheet.OpenOnceThenClose
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.content_detail.ContentDetailsViewModel
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateEditGroup(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {

    bottomSheet (Screen.EditGroup.routeFormat(), arguments = Screen.EditGroup.arguments()) { stackEntry ->

        var prevViewModel:IViewModelRefreshable? = null

        // Only a content detail screen directly below the sheet is refreshed, and passing its back
        // stack entry to hiltViewModel returns the view model scoped to that screen rather than a
        // new one.
        navController.previousBackStackEntry?.let { prev ->
            if(prev.destination.route!!.contains(Screen.ContentDetail.route)) {

                prevViewModel = hiltViewModel<ContentDetailsViewModel>(prev)

                if(prevViewModel != null) {
                    // Keyed on Unit, the effect is set up once, so refresh runs a single time,
                    // when the sheet is disposed after editing ends.
                    DisposableEffect(key1 = Unit) { onDispose { prevViewModel?.refresh() } }
                }
            }
        }

        // If the arguments are missing or lack the key, contentId falls back to -1.
        val contentId = stackEntry.arguments?.getLong("CONTENT_ID",-1) ?: -1

        val animNavController = rememberAnimatedNavController()

        val context = LocalContext.current

        // Built around the nested controller, but the second callback navigates up the outer
        // controller, which dismisses the whole sheet.
        val settings = MasterNavigationSettings.generateMasterNavigationSettings(
            animNavController,
            null,
            context,
            {},
            {
                navController.navigateUp()
            }
        )

        if(assignCurrentRoute) viewModel.currentRoute = Screen.EditGroup.route

        // Without an explicit owner this view model is scoped to the sheet's own entry and is
        // shared by every screen inside it.
        val bottomSheetViewModel = hiltViewModel<ModalBottomSheetViewModel>()

        BottomSheetScaffoldWithNavHost(
            localNavController = animNavController,
            viewModel = bottomSheetViewModel,
            startDestination = "empty"
        ){

            // Placeholder start destination that forwards straight to the manage group screen
            composable("empty") {
                Box(modifier = Modifier.fillMaxSize())
                // The start route is a fixed string and cannot carry contentId, so the real screen
                // is opened here, once; returning here after it was opened closes the whole sheet.
                OpenOnceThenClose(
                    open = { animNavController.navigate(Screen.ManageGroup.createRoute(contentId, ContentManagementMode.EDIT)) },
                    close = { navController.navigateUp() }
                )
            }

            // The first callback closes only the sheet; the second pops the outer stack twice,
            // removing the sheet and the screen beneath it as well.
            generateManageGroup(viewModel, bottomSheetViewModel,
                false, animNavController, settings, {
                    navController.navigateUp()
                },{
                    navController.navigateUp()
                    navController.navigateUp()
                })

            // Like the manage group screen, these screens get the nested controller, so their
            // navigation stays inside the sheet.
            generateContentInterests(viewModel, bottomSheetViewModel, false, animNavController, settings)

            generateUserSelection(viewModel, bottomSheetViewModel, false, settings, animNavController)

        }
    }
}
