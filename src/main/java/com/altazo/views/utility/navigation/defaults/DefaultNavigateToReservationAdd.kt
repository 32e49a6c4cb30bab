package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToReservationAdd
import com.altazo.views.utility.navigation.IReservationAddParameters

/**
 * Default implementation for INavigateToReservationAdd. This implementation provides default navigation
 * to the ReservationAdd screen.
 */
class DefaultNavigateToReservationAdd(val navController: NavController) : INavigateToReservationAdd {
    /**
     * The ReservationAdd route is built with no arguments, and each call adds a new back stack
     * entry.
     */
    override val toReservationAdd: (IReservationAddParameters) -> Unit = {
        navController.navigate(Screen.ReservationAdd.createRoute())
    }
}
