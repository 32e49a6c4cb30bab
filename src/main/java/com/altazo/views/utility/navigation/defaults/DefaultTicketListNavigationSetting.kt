/*
 * Wraps a NavController in a no-argument action that opens the ticket list route, built fresh by
 * createRoute on each call.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.ITicketListNavigationSetting

class DefaultTicketListNavigationSetting(navController: NavController): ITicketListNavigationSetting {
    override val toTicketList: () -> Unit = {
        navController.navigate(route = Screen.TicketsList.createRoute())
    }
}
