/*
 * Close button that sets the shared openDialog state to false on click.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun CloseDialogButton(
    openDialog: MutableState<Boolean>
) {
    // Keyed on openDialog, so recomposition reuses the click lambda until a different state object
    // arrives.
    val onChange: () -> Unit = remember(openDialog) {
        { openDialog.value = false }
    }

    Button(onClick = onChange) {
        Text("Close")
    }
}
