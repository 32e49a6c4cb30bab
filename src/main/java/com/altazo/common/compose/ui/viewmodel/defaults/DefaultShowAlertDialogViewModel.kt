/*
 * Holds an alert dialog's text, dismissibility and callbacks. The text fields and the flag are
 * Compose snapshot state, so composables that read them recompose on change, while the three
 * callbacks are plain nullable fields.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog

class DefaultShowAlertDialogViewModel : IViewModelShowAlertDialog {
    override var alertDialogTitle by mutableStateOf("")
    override var alertDialogMsg by mutableStateOf("")
    override var alertDialogConfirmText by mutableStateOf("")
    override var alertDialogDismissText by mutableStateOf("")
    /**
     * Starts as true, so a dialog can be dismissed unless a caller sets this to false.
     */
    override var alertDialogCanBeDismissed by mutableStateOf(true)
    /**
     * Null means no action is set. Replacing a callback does not by itself trigger recomposition.
     */
    override var alertDialogConfirmAction: (() -> Unit)? = null

    override var alertDialogDismissAction: (() -> Unit)? = null

    override var alertDialogDismissRequest: (() -> Unit)? = null

}
