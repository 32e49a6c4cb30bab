/*
 * Opens the BottomAlert screen, copying the title, message, three button labels and a result key
 * from the parameters into its route.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToBottomAlert
import com.altazo.views.utility.navigation.INavigateToBottomAlertParameters

class DefaultNavigateToBottomAlert(
    val navController: NavController
) : INavigateToBottomAlert {
    /**
     * The button labels go in as confirm, neutral, then dismiss, with resultKey last.
     */
    override val toBottomAlert: (parameters: INavigateToBottomAlertParameters) -> Unit = { parameters ->
        navController.navigate(Screen.BottomAlert.createRoute(parameters.title, parameters.message, parameters.confirmText, parameters.neutralText ,parameters.dismissText, parameters.resultKey))
    }

}
