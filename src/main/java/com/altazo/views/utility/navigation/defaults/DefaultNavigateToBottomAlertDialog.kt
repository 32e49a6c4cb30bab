/*
 * Opens the bottom alert as a destination from Dialog instead of one from Screen, passing the same
 * six values as the screen version.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.views.navigation.Dialog
import com.altazo.views.utility.navigation.INavigateToBottomAlertDialog
import com.altazo.views.utility.navigation.INavigateToBottomAlertDialogParameters

class DefaultNavigateToBottomAlertDialog(
    val navController: NavController
) : INavigateToBottomAlertDialog {
    /**
     * The values come from INavigateToBottomAlertDialogParameters, which is a different type from
     * the one the screen version reads.
     */
    override val toBottomAlertDialog: (parameters: INavigateToBottomAlertDialogParameters) -> Unit = { parameters ->
        navController.navigate(Dialog.BottomAlertDialog.createRoute(parameters.title, parameters.message, parameters.confirmText, parameters.neutralText ,parameters.dismissText, parameters.resultKey))
    }

}
