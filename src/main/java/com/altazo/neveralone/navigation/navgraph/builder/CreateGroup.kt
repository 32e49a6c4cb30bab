/*
 * Registers group creation as a bottom-sheet destination on the outer graph. The sheet hosts its
 * own nav controller, and that controller's start destination forwards straight to ManageGroup in
 * CREATE mode with id -1. The inner screens share the sheet's ModalBottomSheetViewModel and
 * navigation settings built around the inner controller. The inner flow closes the sheet by
 * calling navigateUp on the outer controller. When the sheet opens over Home, Home's
 * ContentBrowseViewModel is refreshed as the sheet is disposed.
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
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.content.ContentBrowseViewModel
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateCreateGroup(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    // Route, arguments and deep links all come from Screen.CreateGroup, so links to that screen
    // open this sheet.
    bottomSheet(
        route = Screen.CreateGroup.routeFormat(),
        arguments = Screen.CreateGroup.arguments(),
        deepLinks = Screen.CreateGroup.deepLinks(),
    ) { navBackStackEntry ->
        // When opened from Home, refresh the home content browser once this sheet is disposed
        var previousViewModel: IViewModelRefreshable? = null
        // The previous entry is read when the sheet composes, so the check applies to whatever
        // screen lay beneath the sheet when it opened.
        navController.previousBackStackEntry?.let { previousBackStackEntry ->
            if (previousBackStackEntry.destination.route == BottomNavItem.Home.route) {
                // Scoping hiltViewModel to Home's back stack entry returns the instance Home
                // already uses, not a new one.
                previousViewModel = hiltViewModel<ContentBrowseViewModel>(previousBackStackEntry)
                previousViewModel?.let {
                    // Keyed on Unit, the effect is set up once while the sheet is composed.
                    DisposableEffect(Unit) {
                        onDispose {
                            // Runs when the sheet leaves composition, so Home reloads after a
                            // group may have been created.
                            previousViewModel?.refresh()
                        }
                    }
                }
            }
        }
        // Remembered so the inner back stack survives recomposition of the sheet.
        val internalNavHostController = rememberAnimatedNavController()

        // The last callback navigates the outer controller up, which ties leaving the inner flow
        // to closing the sheet.
        val localNavSettings = MasterNavigationSettings.generateMasterNavigationSettings(
            internalNavHostController,
            null,
            LocalContext.current,
            {},
            { navController.navigateUp() },
        )
        // Pass false when a caller tracks the current route itself.
        if (assignCurrentRoute) {
            viewModel.currentRoute = Screen.CreateGroup.route
        }

        // Called without an owner, this is scoped to the sheet's entry and serves as the app bar
        // manager for every inner screen.
        val modalBottomSheetViewModel: ModalBottomSheetViewModel = hiltViewModel()
        // The string only needs to match between startDestination and the placeholder composable's
        // route.
        val dummyRoute = "empty"

        // Inner builders get assignCurrentRoute = false so MainViewModel keeps CreateGroup as its
        // route. On delete, navigateUp runs twice on the outer controller: the first closes the
        // sheet and the second also pops the screen beneath it.
        BottomSheetScaffoldWithNavHost(
            viewModel = modalBottomSheetViewModel,
            localNavController = internalNavHostController,
            startDestination = dummyRoute,
            builder = {
                // Placeholder start destination that immediately forwards to group creation
                composable(route = dummyRoute) {
                    // The empty full-size Box gives the sheet content while the placeholder
                    // forwards.
                    Box(Modifier.fillMaxSize())
                    // The placeholder stays beneath ManageGroup on the inner back stack; returning
                    // here after ManageGroup was opened closes the whole sheet.
                    OpenOnceThenClose(
                        open = {
                            internalNavHostController.navigate(
                                Screen.ManageGroup.createRoute(
                                    -1L,
                                    ContentManagementMode.CREATE,
                                ),
                            )
                        },
                        close = { navController.navigateUp() }
                    )
                }
                generateManageGroup(
                    mainViewModel = viewModel,
                    appBarManager = modalBottomSheetViewModel,
                    assignCurrentRoute = false,
                    navController = internalNavHostController,
                    navigationSettings = localNavSettings,
                    onGroupUpdated = { navController.navigateUp() },
                    onGroupDeleted = {
                        navController.navigateUp()
                        navController.navigateUp()
                    },
                )
                generateContentInterests(
                    viewModel = viewModel,
                    appBarManager = modalBottomSheetViewModel,
                    assignCurrentRoute = false,
                    navController = internalNavHostController,
                    navigationSettings = localNavSettings,
                )

                generateUserSelection(
                    viewModel = viewModel,
                    appBarManager = modalBottomSheetViewModel,
                    assignCurrentRoute = false,
                    navigationSettings = localNavSettings,
                    navController = internalNavHostController,
                )
            },
        )
    }
}
