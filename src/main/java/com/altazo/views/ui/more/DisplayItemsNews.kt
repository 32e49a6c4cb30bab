/*
 * Click handler that opens content browsing for the news content type. Apart from contentType,
 * every DefaultContentBrowseParameters argument is left at its default.
 */
package com.altazo.views.ui.more

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters

class DisplayItemsNews(private val viewModel: MoreViewModel): Function0<Unit>{
    override fun invoke() {
        viewModel.navigationSettings.toContentBrowse(
            DefaultContentBrowseParameters(
                contentType = Constants.LIST_CONTENT_TYPE_NEWS
            )
        )
    }
}
