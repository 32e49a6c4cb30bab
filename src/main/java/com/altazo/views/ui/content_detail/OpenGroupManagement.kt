/*
 * Callback that opens group management in EDIT mode for the view model's content, passing
 * contentId through navigationSettings.toGroupManagement.
 */
package com.altazo.views.ui.content_detail

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.views.utility.navigation.defaults.GroupManagementParameters

class OpenGroupManagement(private val viewModel: IContentDetailsViewModel) : () -> Unit {

    override fun invoke() {
        // contentId is read at invoke time, not at construction.
        viewModel.navigationSettings.toGroupManagement.invoke(
            GroupManagementParameters(
                viewModel.contentId,
                ContentManagementMode.EDIT
            )
        )
    }
}
