/*
 * Registers navigation destinations that show a list of earned achievement badges, either as a
 * full screen or inside a bottom sheet. The full-screen destination reads a JSON string from the
 * "badges_earned" route argument and parses it with the SDK's Gson into a badge list. It then
 * updates the main route and app bar and hands the list to a Hilt view model rendered by
 * BadgesEarned. The bottom-sheet destination hosts its own nested nav graph, whose placeholder
 * start destination immediately navigates to that same full-screen destination with the sheet's
 * JSON.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.navigation.material.bottomSheet
import com.google.gson.reflect.TypeToken
import com.altazo.app_common.ui.dialogs.modalbottomsheet.BottomSheetScaffoldWithNavHost
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.Altazo
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.achievements.BadgesEarned
import com.altazo.views.ui.achievements.BadgesEarnedViewModel
import com.altazo.views.ui.achievements.IBadgesEarnedViewModel
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackOnly
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateBadgesEarned(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    asDetailView: Boolean = false
) {
    // Each time this destination composes, it re-parses the argument, reassigns the app bar
    // composer and pushes the list into the view model again.
    composable(
        route = Screen.BadgesEarned.routeFormat(),
        arguments = Screen.BadgesEarned.arguments(),
        deepLinks = Screen.BadgesEarned.deepLinks()
    ) {backStackEntry ->

        // Get Achievement Badges List
        val achievementBadgesDataList = try {
            // Reads the raw badge JSON from the back stack entry; it may be null when the argument
            // is absent.
            val dataObjectString = backStackEntry.arguments?.getString("badges_earned")

            // Convert from string to list
            val listType = object: TypeToken<List<AchievementBadgeDataModel>>() {}.type
            // The TypeToken keeps the generic element type, so Gson builds
            // AchievementBadgeDataModel items rather than untyped maps.
            val achievementBadgesArray: List<AchievementBadgeDataModel> = Altazo.getInstance().gson.fromJson<List<AchievementBadgeDataModel>>(dataObjectString, listType)
            achievementBadgesArray
        }catch (ex: Throwable) {
         // Any failure, including malformed JSON, shows an empty badge list instead of crashing
         // the screen.
         listOf()
        }

        // Update current route if required
        if (assignCurrentRoute) mainViewModel.currentRoute = Screen.BadgesEarned.route

        // Update appbar composer
        appBarManager.appBarComposer = buildMainAppBarComposerBackOnly(mainViewModel) as AppBarComposer

        // Create badges earned view model
        val badgesEarnedViewModel = hiltViewModel<BadgesEarnedViewModel>().apply {
            // The view model is configured before the list is supplied, so detail mode and
            // navigation settings are already set when updateBadgesEarnedList runs.
            detailView = asDetailView
            this.navigationSettings = navigationSettings
            updateBadgesEarnedList(achievementBadgesDataList)
        }

        // Display badges earned data view
        BadgesEarned(
            viewModel = badgesEarnedViewModel as IBadgesEarnedViewModel,
            appBarComposer = appBarManager.appBarComposer
        )
    }
}


/**
 * Wraps the badges screen in a modal sheet with its own nav controller, so navigation inside the
 * sheet does not touch the outer back stack.
 */
fun NavGraphBuilder.generateBadgesEarnedBottomSheet(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    bottomSheet(
        route = Screen.BadgesEarnedBottomSheet.routeFormat(),
        arguments = Screen.BadgesEarnedBottomSheet.arguments(),
        deepLinks = Screen.BadgesEarnedBottomSheet.deepLinks()
    ) {
        // A missing argument becomes an empty string, which is then forwarded unchanged to the
        // inner BadgesEarned route.
        val badgesEarnedJson = it.arguments?.getString("badges_earned", "") ?: ""
        val internalNavHostController = rememberAnimatedNavController()
        // The last lambda calls navigateUp on the outer controller, so invoking it leaves the
        // sheet's destination in the main graph.
        val internalNavigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(
            internalNavHostController,
            null,
            LocalContext.current,
            {},
            {
                navController.navigateUp()
            }
        )

        // Update current route if required
        if (assignCurrentRoute) viewModel.currentRoute = Screen.BadgesEarnedBottomSheet.route

        // The same sheet view model drives the scaffold and serves as the inner screen's app bar
        // manager, so the inner app bar lands in the sheet rather than the main screen.
        val modalBottomSheetViewModel = hiltViewModel<ModalBottomSheetViewModel>()
        MainFullScreenImageBackground{

            BottomSheetScaffoldWithNavHost(
                modifier = Modifier
                    .clip(LocalThemeTemplate.current.genericsTemplate().genericRectangleShape)
                    .background(LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor),
                viewModel = modalBottomSheetViewModel,
                localNavController = internalNavHostController,
                startDestination = "empty"
            ) {

                // empty start destination that forwards to the badges earned screen
                composable(route = "empty") {
                    // A full-size empty Box keeps the sheet's layout sized while the forward to
                    // the badges route is pending.
                    Box(modifier = Modifier.fillMaxSize())
                    // The Unit key means the forward to the badges route is launched only once
                    // while this placeholder stays in composition, not on every recomposition.
                    LaunchedEffect(key1 = Unit) {
                        internalNavHostController.navigate(Screen.BadgesEarned.createRoute(badgesEarnedJson))
                    }
                }


                // Passing false for assignCurrentRoute keeps the main view model's route on the
                // bottom-sheet screen instead of overwriting it with the inner route.
                generateBadgesEarned(
                    mainViewModel = viewModel,
                    appBarManager = modalBottomSheetViewModel,
                    assignCurrentRoute = false,
                    navController = internalNavHostController,
                    navigationSettings = internalNavigationSettings,
                )

            }

        }

    }
}
