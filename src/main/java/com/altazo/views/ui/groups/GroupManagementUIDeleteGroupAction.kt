/*
 * Deletes the view model's current group with the given Android context when invoked as a
 * no-argument action.
 */
package com.altazo.views.ui.groups

import android.content.Context

class GroupManagementUIDeleteGroupAction(
    private val viewModel: IGroupManagementViewModel,
    private val context: Context,
): () -> Unit {

    override fun invoke() {
        viewModel.deleteGroup(
            context = context,
            group = viewModel.group
        )
    }

}
