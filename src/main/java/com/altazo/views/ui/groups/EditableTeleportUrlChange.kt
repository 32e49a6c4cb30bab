/*
 * Returns a value-change callback that writes each new string into viewModel.editableTeleportUrl.
 */
package com.altazo.views.ui.groups

fun editableTeleportUrlChange(viewModel: IGroupManagementViewModel): (String) -> Unit = {
    viewModel.editableTeleportUrl = it
}
