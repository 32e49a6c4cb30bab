package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToSchedule
import com.altazo.views.utility.navigation.IScheduleParameters

/**
 * Default implementation for INavigateToSchedule. This implementation provides default navigation
 * to the Schedule screen.
 */
class DefaultNavigateToSchedule(val navController: NavController) : INavigateToSchedule {
    /**
     * The route has no arguments and is pushed without NavOptions, so back stack handling follows
     * NavController defaults.
     */
    override val toSchedule: (IScheduleParameters) -> Unit = {
        navController.navigate(Screen.Schedule.createRoute())
    }
}
