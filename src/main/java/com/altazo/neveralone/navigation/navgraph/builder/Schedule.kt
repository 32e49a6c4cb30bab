/*
 * Registers the Schedule destination in a navigation graph. Each time the destination composes, it
 * may record the route on the view model, stores a new app bar composer in the shared manager, and
 * then renders ScheduleView with it. generateScheduleHome forwards to generateSchedule.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.DefaultComposerOverrides
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.schedule.ScheduleView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateSchedule(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    isHomeBottomNavItem: Boolean = false

) {
    // Route format, arguments and deep links all come from this one Screen object.
    val screen = Screen.Schedule
    //<editor-fold desc="Schedule">
    composable(
        screen.routeFormat(),
        screen.arguments(),
        screen.deepLinks(),
    ) { backStackEntry ->
        if (assignCurrentRoute)
            // When assignCurrentRoute is false, the view model's current route is left unchanged.
            viewModel.currentRoute = screen.route

        // The first defaultValues argument is the negation of isHomeBottomNavItem, so true here
        // passes false. Cart and notification are always hidden.
        appBarManager.appBarComposer =
            buildMainAppBarComposer(viewModel,
                DefaultComposerOverrides.defaultValues(
                    !isHomeBottomNavItem,
                    showShoppingCart = false,
                    showNotification = false,
                )
            )

        // Reads the composer back from the manager, so it must be assigned above first.
        ScheduleView(
            navigationSettings = navigationSettings,
            appBarComposer = appBarManager.appBarComposer,
            isHomeBottomNavItem = isHomeBottomNavItem

        )
    }
    //</editor-fold>
}

/**
 * Passes false for isHomeBottomNavItem, the same as generateSchedule's default.
 */
inline fun NavGraphBuilder.generateScheduleHome(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) = generateSchedule(
    viewModel, appBarManager, assignCurrentRoute, navController, navigationSettings, false
)
