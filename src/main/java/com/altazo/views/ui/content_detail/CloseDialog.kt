/*
 * Callback that sets the shared openDialog state to false on each call.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.runtime.MutableState

class CloseDialog(private val openDialog: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        openDialog.value = false
    }
}
