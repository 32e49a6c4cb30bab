/*
 * Opens custom list management in create mode, seeded with the content on screen; the navigation
 * settings come from one view model and the content from the other.
 */
package com.altazo.views.ui.content_detail

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters

internal class CreateCustomListAction(private val viewModel: IContentDetailStats, private val viewModelSocial: IContentDetailSocialInteractions) : () -> Unit {
    override fun invoke() {
        // The new list starts with exactly one item, the shown content's id, and takes that
        // content owner's id as the list owner.
        viewModel.navigationSettings.toCustomListManagement(
            DefaultNavigateToCustomListManagementParameters(
                listItemIds = listOf(viewModelSocial.content.id),
                managementMode = ContentManagementMode.CREATE,
                customListOwnerId = viewModelSocial.content.contentOwner.id
            )
        )
    }
}
