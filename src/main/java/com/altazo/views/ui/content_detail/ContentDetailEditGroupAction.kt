/*
 * Edit-group click action as a function object: for Group content it opens the group editor in
 * EDIT mode with the content's groupId, which it reads from the social view model.
 */
package com.altazo.views.ui.content_detail

import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.utility.navigation.defaults.GroupManagementParameters

internal class ContentDetailEditGroupAction(
    private val viewModel: IContentDetailStats,
    private val viewModelSocial: IContentDetailSocialInteractions,
) : () -> Unit {
    override fun invoke() {
        // Other content types fall through to an empty branch, so invoking the action does nothing
        // for them.
        when (viewModel.contentTypeType) {
            Type.Group -> viewModel.navigationSettings.toEditGroup(
                GroupManagementParameters(
                    contentAlbumId = viewModelSocial.content.groupId,
                    managementMode = ContentManagementMode.EDIT,
                ),
            )

            else -> {}
        }
    }
}
