/*
 * Decides the background image and subtitle visibility for a content item, using asset URLs and a
 * hidden-audience list that implementers hold.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.utility.IUsesApplication

interface IDisplayContent : IViewModelScope, IUsesApplication, ISuppliesOptionalCoverImages,
    ISuppliesOptionalActivityCoverImages {

    var section: Section

    var brandBackgroundImageAssetUrl: String
    var charityBackgroundImageAssetUrl: String

    var hideAudienceIdsSubtitle: List<Long>

    /**
     * Brand and Charity always use the configured asset URLs; any other type, or null content,
     * falls back to coverImage, then to an empty string.
     */
    fun getBackgroundImageUrl(content: Content?): String = when (content?.type) {
        Type.Brand -> brandBackgroundImageAssetUrl
        Type.Charity -> charityBackgroundImageAssetUrl
        else -> content?.coverImage ?: ""
    }

    /**
     * Hidden when the content shares any audience ID with the list, e.g. hidden [3] and
     * audienceIds [1, 3] gives false; null content or an empty list gives true.
     */
    fun shouldShowSubtitle(content: Content?): Boolean = content?.let {
        hideAudienceIdsSubtitle.none { audienceId ->
            content.audienceIds.contains(audienceId)
        }
    } ?: true
}
