/*
 * Registers the bottom alert as a full composable destination, reachable by route or deep link. It
 * gets a Hilt BottomAlertDialogViewModel scoped to the back stack entry, hands it the graph's
 * NavController, and renders BottomAlertDialog filling the screen with padding for the navigation
 * bar.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.dialog.BottomAlertDialog
import com.altazo.views.ui.dialog.BottomAlertDialogViewModel
import com.altazo.views.ui.dialog.IBottomAlertDialogViewModel

fun NavGraphBuilder.generateBottomAlert(
    navController: NavController
) {
    composable(
        Screen.BottomAlert.routeFormat(),
        Screen.BottomAlert.arguments(),
        Screen.BottomAlert.deepLinks()
    ) {

        val viewModel: BottomAlertDialogViewModel = hiltViewModel()
        // The controller is set on every composition, before BottomAlertDialog receives the view
        // model.
        viewModel.setNavController(navController)

        BottomAlertDialog(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            viewModel = viewModel as IBottomAlertDialogViewModel
        )
    }
}
