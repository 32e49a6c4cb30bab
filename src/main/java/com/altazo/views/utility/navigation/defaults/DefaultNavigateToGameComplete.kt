/*
 * Navigates to the game completion screen. The whole GameResults object goes to
 * Screen.GameComplete.createRoute, and the held NavController navigates to the result.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.datamodel.quiz.GameResults
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToGameComplete

class DefaultNavigateToGameComplete(val navController: NavController): INavigateToGameComplete {

    override val toGameComplete: (GameResults) -> Unit = {
        navController.navigate(Screen.GameComplete.createRoute(it))
    }
}
