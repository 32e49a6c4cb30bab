/*
 * Registers the content-interests destination in a navigation graph, with one overload for the
 * modal bottom sheet host and one for the main host that also adds deep links. Each overload reads
 * the previous back stack entry and matches its route by prefix against the group, influencer and
 * custom list management screens. On a match it fetches that screen's view model, scoped to that
 * entry. It then records the current route when asked, installs an app bar composer and shows
 * ContentInterests. When the user finishes, the selected and unselected lists go to the matched
 * view model before the stack pops back.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.custom_list.CustomListManagementViewModel
import com.altazo.views.ui.groups.GroupManagementViewModel
import com.altazo.views.ui.influencers.InfluencerManagementViewModel
import com.altazo.views.ui.interests.ContentInterests
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.ui.modalbottomsheet.common.buildAppBarComposerForModalBottomSheet
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestsUpdateable
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Bottom sheet variant: the app bar composer is built from the sheet's own view model and stored
 * on it, not on the shared app bar manager.
 */
fun NavGraphBuilder.generateContentInterests(
    viewModel: ModalBottomSheetViewModel,
    appBarManager : IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
){

    composable(route = Screen.ContentInterests.routeFormat(),
        arguments = Screen.ContentInterests.arguments(),
        content = {
            var previousViewModel : IViewModelInterestsUpdateable? = null

            navController.previousBackStackEntry?.let {
                // Passing the back stack entry as owner returns the same view model instance the
                // management screen uses, so updates reach it directly. The checks are
                // independent, so if several prefixes match, the last match wins. If none matches,
                // the value stays null and finishing only navigates up. The !! throws when the
                // previous destination has no route.
                if(it.destination.route!!.startsWith(Screen.ManageGroup.route)){
                    previousViewModel = hiltViewModel<GroupManagementViewModel>(it)
                }

                if(it.destination.route!!.startsWith(Screen.ManageInfluencer.route)){
                    previousViewModel = hiltViewModel<InfluencerManagementViewModel>(it)
                }

                if(it.destination.route!!.startsWith(Screen.ManageCustomList.route)){
                    previousViewModel = hiltViewModel<CustomListManagementViewModel>(it)
                }

            }


            if(assignCurrentRoute){
                // Skipped when the caller passes false, which leaves whatever route the sheet view
                // model already holds.
                viewModel.currentRoute = Screen.ContentInterests.route
            }

            val sheetAppBarComposer = buildAppBarComposerForModalBottomSheet(viewModel)
            viewModel.appBarComposer = sheetAppBarComposer

            ContentInterests(
                navigationSettings = navigationSettings,
                onDone = { resultMap ->
                    // pull the lists out of the map by key
                    val selected   = resultMap["SELECTED_INTERESTS"]   ?: emptyList()
                    val unselected = resultMap["UNSELECTED_INTERESTS"] ?: emptyList()

                    previousViewModel?.updateSelectedInterests(selected, unselected)
                    navController.navigateUp()
                },
                appBarComposer = sheetAppBarComposer
            )
        })

}

/**
 * Main-screen variant: same previous-screen lookup and result hand-off as the bottom sheet
 * overload, but it registers deep links and builds the app bar from MainViewModel.
 */
fun NavGraphBuilder.generateContentInterests(
    viewModel: MainViewModel,
    appBarManager : IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
){

    // A deep link may open this destination with no management screen below it, in which case
    // previousViewModel stays null and the chosen interests are dropped on navigating up.
    composable(route = Screen.ContentInterests.routeFormat(),
        arguments = Screen.ContentInterests.arguments(),
        deepLinks = Screen.ContentInterests.deepLinks(),
        content = {
            var previousViewModel : IViewModelInterestsUpdateable? = null

            navController.previousBackStackEntry?.let {
                // Same prefix matching as the other overload, so a later match overwrites an
                // earlier one and the order of these checks decides the result.
                if(it.destination.route!!.startsWith(Screen.ManageGroup.route)){
                    previousViewModel = hiltViewModel<GroupManagementViewModel>(it)
                }

                if(it.destination.route!!.startsWith(Screen.ManageInfluencer.route)){
                    previousViewModel = hiltViewModel<InfluencerManagementViewModel>(it)
                }

                if(it.destination.route!!.startsWith(Screen.ManageCustomList.route)){
                    previousViewModel = hiltViewModel<CustomListManagementViewModel>(it)
                }

            }

            val context = LocalContext.current

            if(assignCurrentRoute){
                // Only set when requested, so a caller can register this destination without
                // changing the route MainViewModel reports.
                viewModel.currentRoute = Screen.ContentInterests.route
            }


            appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)


            ContentInterests(
                navigationSettings = navigationSettings,
                onDone = { resultMap ->
                    // pull the lists out of the map by key
                    val selected   = resultMap["SELECTED_INTERESTS"]   ?: emptyList()
                    val unselected = resultMap["UNSELECTED_INTERESTS"] ?: emptyList()

                    previousViewModel?.updateSelectedInterests(selected, unselected)
                    navController.navigateUp()
                },
                appBarComposer = appBarManager.appBarComposer!!
            )
        })

}
