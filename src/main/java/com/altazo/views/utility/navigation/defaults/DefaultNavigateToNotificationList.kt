package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToNotificationList

/**
 * Default implementation for INavigateToNotificationList. This implementation provides default
 * navigation to the NotificationList screen.
 */
class DefaultNavigateToNotificationList(val navController: NavController) : INavigateToNotificationList {
    /**
     * The Long argument goes straight into the NotificationList route, with no range or sign check
     * made here.
     */
    override val toNotificationList: (Long) -> Unit = {
        navController.navigate(Screen.NotificationList.createRoute(it))
    }
}
