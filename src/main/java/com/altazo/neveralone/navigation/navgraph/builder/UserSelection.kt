/*
 * Registers the user-selection destination in the navigation graph. Each time it composes, it
 * checks the previous back-stack entry to find the screen that opened it. It then installs the
 * main app bar, configures a UserSelectionViewModel and renders the selection UI. When the
 * selection finishes, the chosen users go back to the opener's view model and the stack pops.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.google.accompanist.navigation.animation.composable
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.groups.GroupManagementViewModel
import com.altazo.views.ui.influencers.InfluencerManagementViewModel
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.ui.user.selection.IViewModelUsersSelectable
import com.altazo.views.ui.user.selection.UserSelection
import com.altazo.views.ui.user.selection.UserSelectionViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateUserSelection(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navigationSettings: MasterNavigationSettings,
    navController: NavHostController
) {
    composable(Screen.UserSelection.routeFormat(), Screen.UserSelection.arguments()) {
        val previousBackStackEntry = navController.previousBackStackEntry
        var previousViewModel: IViewModelUsersSelectable? = null
        // Only group- and influencer-management routes give a receiver. Any other previous route
        // leaves previousViewModel null, so the selection is dropped on done. Prefix matching lets
        // routes that carry arguments still match.
        previousBackStackEntry?.apply {
            if (destination.route!!.startsWith(Screen.ManageGroup.route)) {
                // Passing the back-stack entry scopes the lookup to that entry, so this is the
                // same instance the opening screen uses.
                previousViewModel =
                    hiltViewModel<GroupManagementViewModel>(previousBackStackEntry)
            }

            // This is not an else branch, so a route matching both prefixes ends with the
            // influencer view model.
            if (destination.route!!.startsWith((Screen.ManageInfluencer.route))) {
                previousViewModel =
                    hiltViewModel<InfluencerManagementViewModel>(previousBackStackEntry)
            }
        }

        if (assignCurrentRoute)
            viewModel.currentRoute = Screen.UserSelection.route

        // This must be set before UserSelection below reads appBarComposer with !!.
        appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)

        checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
            .let { viewModelStoreOwner ->
                hiltViewModel<UserSelectionViewModel>(viewModelStoreOwner).let { vm ->
                    vm.setNavigationSetting(navigationSettings)
                    // Missing or null result entries fall back to an empty list and an empty
                    // identifier instead of failing.
                    vm.setOnDone { result ->
                        @Suppress("UNCHECKED_CAST") val selectedUsers =
                            result["SELECTED_USERS"] as List<User>? ?: emptyList()
                        val selectionIdentifier =
                            result["SELECTION_IDENTIFIER"] as String? ?: String()
                        previousViewModel?.updateSelectedUsers(selectedUsers, selectionIdentifier)
                        // The stack pops only after the results are handed over, so the previous
                        // screen finds its selection already updated.
                        navController.navigateUp()
                    }
                    // Row clicks are turned off when the app bar manager is a modal bottom sheet
                    // view model.
                    vm.allowUserRowClick = appBarManager !is ModalBottomSheetViewModel
                    vm.BuildFilterables(filterTabs = vm.enabledFilterTabs)
                    UserSelection(
                        viewModel = vm,
                        appBarComposer = appBarManager.appBarComposer!!
                    )
                }
            }
    }
}
