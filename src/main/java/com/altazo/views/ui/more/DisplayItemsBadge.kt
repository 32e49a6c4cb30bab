/*
 * Click handler that opens content browsing for the badge content type. Only contentType is passed
 * to DefaultContentBrowseParameters, so every other parameter keeps its default value.
 */
package com.altazo.views.ui.more

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters

class DisplayItemsBadge(private val viewModel: MoreViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.navigationSettings.toContentBrowse(
            DefaultContentBrowseParameters(
                contentType = Constants.LIST_CONTENT_TYPE_BADGE
            )
        )
    }
}
