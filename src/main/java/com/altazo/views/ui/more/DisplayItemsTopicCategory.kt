/*
 * Click handler that opens content browsing for the topic category content type. It sets only
 * contentType on DefaultContentBrowseParameters and leaves every other argument at its default.
 */
package com.altazo.views.ui.more

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters

class DisplayItemsTopicCategory(private val viewModel: MoreViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.navigationSettings.toContentBrowse(
            DefaultContentBrowseParameters(
                contentType = Constants.LIST_CONTENT_TYPE_TOPIC_CATEGORY
            )
        )
    }
}
