/*
 * Opens the content browse screen for badges when invoked as a no-argument function, with the
 * profile being viewed as the user.
 */
package com.altazo.views.ui.content

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters

/**
 * Navigates to badge content browse view.
 */
internal class BadgeContentBrowseNavigator(
    private val viewModel: BaseContentBrowseViewModel
) : () -> Unit {

    override fun invoke() {
        // Hands off to the toContentBrowse callback held in the view model's navigation settings.
        viewModel.navigationSettings.toContentBrowse.invoke(
            DefaultContentBrowseParameters(
                userId = viewModel.profileViewingId,
                contentType = Constants.LIST_CONTENT_TYPE_BADGE
            )
        )
    }
}
