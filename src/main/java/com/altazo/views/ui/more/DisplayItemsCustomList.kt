/*
 * Click handler that opens content browsing for the custom list content type. Only contentType is
 * set on DefaultContentBrowseParameters, and the remaining parameters stay at their defaults.
 */
package com.altazo.views.ui.more

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters

class DisplayItemsCustomList(private val viewModel: MoreViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.navigationSettings.toContentBrowse(
            DefaultContentBrowseParameters(
                contentType = Constants.LIST_CONTENT_TYPE_CUSTOM_LIST
            )
        )
    }
}
