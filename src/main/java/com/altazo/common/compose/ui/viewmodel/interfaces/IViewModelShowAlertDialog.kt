package com.altazo.common.compose.ui.viewmodel.interfaces

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.altazo.common.compose.Utility

/**
 * An [interface] that can be used to show an alert dialog from a view model
 */
interface IViewModelShowAlertDialog {
    /**
     * An empty or blank message means no dialog. DefaultAlertDialogImpl clears this field to hide
     * the dialog after a handled button or dismiss request.
     */
    var alertDialogTitle: String
    var alertDialogMsg: String
    var alertDialogConfirmText: String
    var alertDialogDismissText: String
    var alertDialogConfirmAction: (() -> Unit)?
    var alertDialogDismissAction: (() -> Unit)?
    var alertDialogDismissRequest: (() -> Unit)?
    var alertDialogCanBeDismissed: Boolean

    /**
     * A method to show an alert dialog with the specified [titleText] and [msgText] on the screen
     */
    fun showAlertDialog(
        titleText: String = "",
        msgText: String,
        confirmText: String = "",
        dismissText: String = "",
        canDismiss: Boolean = true,
        confirmAction: (() -> Unit)? = null,
        dismissAction: (() -> Unit)? = null,
        dismissRequest: (() -> Unit)? = null,
    ) {
        alertDialogTitle = titleText
        alertDialogMsg = msgText
        alertDialogConfirmText = confirmText
        alertDialogDismissText = dismissText
        // The dismiss flag is read only when the dialog is built, so changing it while the dialog
        // is showing has no effect on that dialog.
        alertDialogCanBeDismissed = canDismiss
        alertDialogConfirmAction = confirmAction
        alertDialogDismissAction = dismissAction
        alertDialogDismissRequest = dismissRequest
    }

    /**
     * A Composable function that can be added to the root Composable of our design to show the
     * default alert dialog designed for this set of screens
     * @param context the current [MainActivity] [Context] also retrieved from [LocalContext.current]
     * within our base app screen, used for showing the dialog on the screen and retrieving the
     * current view
     */
    @Composable
    fun DefaultAlertDialogImpl(context: Context) {
        // The effect restarts only when the message changes. The other fields are read at that
        // moment, not tracked.
        LaunchedEffect(alertDialogMsg) {
            // Whitespace-only messages count as blank and hide the dialog instead of showing it.
            if(alertDialogMsg.isNotBlank()) {
                Utility.showBasicAlertDialog(
                    mainActivity = context,
                    titleText = alertDialogTitle,
                    msgText = alertDialogMsg,
                    confirmText = alertDialogConfirmText,
                    onConfirm = {
                        alertDialogConfirmAction?.invoke()
                        // Clear the message so the dialog is hidden
                        alertDialogMsg = ""
                    },
                    dismissText = alertDialogDismissText,
                    onDismiss = if(alertDialogCanBeDismissed) {
                        {
                            // Reached only when dismissing was allowed. Without a dismiss action
                            // the message stays set, so this effect does not hide the dialog
                            // itself.
                            if(alertDialogDismissAction != null) {
                                alertDialogDismissAction?.invoke()
                                // Clear the message so the dialog is hidden
                                alertDialogMsg = ""
                            }
                        }
                    } else null,
                    onDismissRequest =  if(alertDialogCanBeDismissed) {
                        {
                            // Same rule as onDismiss: with no dismiss request handler the message
                            // is kept.
                            if(alertDialogDismissRequest != null) {
                                alertDialogDismissRequest?.invoke()
                                // Clear the message so the dialog is hidden
                                alertDialogMsg = ""
                            }
                        }
                    } else null
                )
            } else {
                // Hide the alert dialog
                Utility.hideBasicAlertDialog(mainActivity = context)
            }
        }
    }
}
