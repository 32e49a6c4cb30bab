/*
 * Builds a zero-argument action that opens content selection so the current content can be added
 * to one of the user's custom lists. It reads the navigation callback from the stats object and
 * the content from the interactions object each time it runs.
 */
package com.altazo.views.ui.content_detail

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.help.AccountHelp
import com.altazo.views.ui.content.selection.ContentSelectionViewModel
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.utility.navigation.defaults.ContentSelectionParameters

class ContentDetailStatsAddToSelectionAction(private val stats: IContentDetailStats, private val interactions: IContentDetailSocialInteractions):
    Function0<Unit> {
    /**
     * A getter rather than a stored value, so each call uses whatever callback the navigation
     * settings hold at that moment.
     */
    private val navigateToContentSelection
        get() = stats.navigationSettings.toContentSelection

    override fun invoke() {
        // If the content is not a custom list, asCustomList is null and an empty id list is sent
        // instead. The list type and the "MINE" filter are passed exactly as written.
        navigateToContentSelection(
            ContentSelectionParameters(
                AccountHelp.accountId(),
                interactions.content.asCustomList?.listIds ?: listOf<Long>(),
                ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(),
                listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
                listOf("MINE")
            )
        )
    }
}
