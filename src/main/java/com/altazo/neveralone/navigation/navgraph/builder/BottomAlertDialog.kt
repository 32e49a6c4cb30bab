/*
 * Registers the same bottom alert as a dialog destination, so it is shown in a dialog window over
 * the current destination rather than as a full-screen destination. Its view model is obtained and
 * given the NavController in the same way as in generateBottomAlert.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.altazo.views.navigation.Dialog
import com.altazo.views.ui.dialog.BottomAlertDialog
import com.altazo.views.ui.dialog.BottomAlertDialogViewModel
import com.altazo.views.ui.dialog.IBottomAlertDialogViewModel

fun NavGraphBuilder.generateBottomAlertDialog(
    navController: NavController
) {
    dialog(
        Dialog.BottomAlertDialog.routeFormat(),
        Dialog.BottomAlertDialog.arguments(),
        Dialog.BottomAlertDialog.deepLinks(),
        dialogProperties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = true
        )
    ) {

        val viewModel: BottomAlertDialogViewModel = hiltViewModel()
        viewModel.setNavController(navController)

        BottomAlertDialog(
            modifier = Modifier.fillMaxSize(),
            viewModel = viewModel as IBottomAlertDialogViewModel
        )
    }
}
