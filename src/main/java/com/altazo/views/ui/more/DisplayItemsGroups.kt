/*
 * Click handler that opens content browsing for the groups content type. It builds
 * DefaultContentBrowseParameters with only contentType set, so all other parameters use their
 * defaults.
 */
package com.altazo.views.ui.more

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters

class DisplayItemsGroups(private val viewModel: MoreViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.navigationSettings.toContentBrowse(
            DefaultContentBrowseParameters(
                contentType = Constants.LIST_CONTENT_TYPE_GROUPS
            )
        )
    }
}
