/*
 * Click handler that opens content browsing for the quiz content type. Only contentType is passed,
 * so the other DefaultContentBrowseParameters values are their defaults.
 */
package com.altazo.views.ui.more

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters

class DisplayItemsQuiz(private val viewModel: MoreViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.navigationSettings.toContentBrowse(
            DefaultContentBrowseParameters(
                contentType = Constants.LIST_CONTENT_TYPE_QUIZ
            )
        )
    }
}
