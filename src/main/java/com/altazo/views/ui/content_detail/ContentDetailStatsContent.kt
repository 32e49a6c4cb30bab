/*
 * Builds the content detail overflow menu by placing episodeOverflow in a full-width column and
 * wiring its favorite and watchlist callbacks to the social and stats view models. Labels are
 * chosen here, and each callback either calls a social handler or navigates through the stats view
 * model's navigationSettings.
 */
package com.altazo.views.ui.content_detail

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.help.AccountHelp
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.content.selection.ContentSelectionViewModel
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.ui.episode.episodeOverflow
import com.altazo.views.utility.navigation.defaults.ContentSelectionParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters

/**
 * Label strings arrive already resolved by the caller. The favorite label follows the content's
 * current state: if isFavorite is false, favoriteText is shown, otherwise unfavoriteText.
 */
@Composable
internal fun ContentDetailStatsContent(
    context: Context,
    viewModelSocial: IContentDetailSocialInteractions,
    unfavoriteText: String,
    favoriteText: String,
    addToWatchlistText: String,
    createNewWatchlistText: String,
    viewModel: IContentDetailStats,
) {
    // The Column only stretches the menu to full width and adds no other layout.
    Column(modifier = Modifier.fillMaxWidth()) {
        // The favorite callback calls performFavorite, so viewModelSocial must also implement
        // ISocialInteractionInfoProvider or the cast throws. Add-to-watchlist opens content
        // selection with the AddContentToSelection task for the current account, limited to custom
        // lists and the MINE filter. Create-new opens custom list management in CREATE mode. Both
        // navigation callbacks pass the content's current custom list ids as a list.
        episodeOverflow(
            context = context,
            favoriteText = if (!viewModelSocial.content.isFavorite) favoriteText else unfavoriteText,
            onClickFavorite = {
                (viewModelSocial as ISocialInteractionInfoProvider<Content>)
                    .performFavorite(context, viewModelSocial.content)
            },
            addToWatchlistText = addToWatchlistText,
            onClickAddToWatchList = {
                viewModel.navigationSettings.toContentSelection(
                    ContentSelectionParameters(
                        contentOwnerId = AccountHelp.accountId(),
                        contentIds = viewModelSocial.content.customListMetadata.listIds.toList(),
                        selectionTaskType = ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(),
                        selectionContentTypes = listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
                        selectionFilterTypes = listOf("MINE"),
                    ),
                )
            },
            createNewWatchlistText = createNewWatchlistText,
            onClickCreateNewWatchList = {
                viewModel.navigationSettings.toCustomListManagement(
                    DefaultNavigateToCustomListManagementParameters(
                        managementMode = ContentManagementMode.CREATE,
                        listItemIds  = viewModelSocial.content.customListMetadata.listIds.toList()
                    )
                )
            },
        )
    }
}
