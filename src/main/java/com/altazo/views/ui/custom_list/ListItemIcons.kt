package com.altazo.views.ui.custom_list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.altazo.app_default_views.R

/**
 * Icon of the button that removes a list item while the list is being edited.
 */
@Composable
internal fun ListItemDeleteIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_baseline_delete),
        contentDescription = "delete",
        tint = Color.Red
    )
}

/**
 * Icon of the handle that a list item is dragged by to reorder it.
 */
@Composable
internal fun ListItemReorderIcon() {
    Icon(
        imageVector = Icons.Filled.DragHandle,
        contentDescription = "reorder",
        tint = MaterialTheme.colorScheme.onBackground
    )
}
