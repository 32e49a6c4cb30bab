/*
 * Opens custom-list management in edit mode for the current content when invoked, using the
 * navigation settings carried by the stats object.
 */
package com.altazo.views.ui.content_detail

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters

class ContentDetailStatsEditListAction(private val stats: IContentDetailStats, private val interactions: IContentDetailSocialInteractions):
    Function0<Unit> {
    override fun invoke() {
        // The content's albumId identifies the list to edit, and ContentManagementMode.EDIT
        // selects editing rather than creation.
        stats.navigationSettings.toCustomListManagement(
            DefaultNavigateToCustomListManagementParameters(
                interactions.content.albumId,
                ContentManagementMode.EDIT))
    }
}
