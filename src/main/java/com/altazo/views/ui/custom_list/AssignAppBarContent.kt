package com.altazo.views.ui.custom_list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource

import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3

// App bar action: "Done" while list items are being edited, "Edit" otherwise.
internal fun AssignAppBarContent(
    viewModel: BaseCustomListManagementViewModel,
    focusManager: FocusManager
): @Composable AnimatedVisibilityScope.() -> Unit = {

    TopAppBarTextButton3(
        text = if (viewModel.isEditingListItems) stringResource(id = R.string.done)
        else stringResource(id = R.string.edit),
        textColor = MaterialTheme.colorScheme.onPrimary,
        onClickAction = {
            focusManager.clearFocus(force = true)
            viewModel.onClickActionButton()
        }
    )
}
