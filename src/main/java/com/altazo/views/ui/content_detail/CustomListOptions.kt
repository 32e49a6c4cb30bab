/*
 * Builds the options menu of a custom list's detail page as a reusable composable. It is a
 * top-aligned column whose buttons depend on whether the viewer owns the list. Button texts arrive
 * already resolved. Every action object is built from the same stats and social view models.
 */
package com.altazo.views.ui.content_detail

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.altazo.common.compose.Utility
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost
import com.altazo.views.ui.episode.episodeOverflow

internal class CustomListOptions(
    private val post: IContentHeaderTextPost,
    private val context: Context,
    private val editCustomListText: String,
    private val deleteText: String,
    private val addToWatchlistText: String,
    private val createNewWatchlistText: String,
    private val viewModel: IContentDetailStats,
    private val viewModelSocial: IContentDetailSocialInteractions
    ) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            post.let{
                // Owners can edit or delete the list; others get the watchlist overflow menu
                if (it.content.isContentOwner) {
                    Utility.SimpleBasicOptionsButton(
                        context = context, title = editCustomListText
                    ) {
                        // A new edit action is built from the two view models on each tap and
                        // invoked at once; the delete button below works the same way.
                        ContentDetailStatsEditListAction(viewModel, viewModelSocial)()
                    }
                    Utility.SimpleBasicOptionsButton(
                        context = context, title = deleteText
                    ) {
                        ContentDetailStatsDeleteListAction(viewModel, viewModelSocial)()
                    }
                } else {
                    // Passes an empty string and a no-op lambda for the first text and action
                    // pair. The add-to-selection and create-list actions are handed over as
                    // objects rather than called here.
                    episodeOverflow(
                        context,
                        "",
                        {},
                        addToWatchlistText,
                        ContentDetailStatsAddToSelectionAction(viewModel, viewModelSocial),
                        createNewWatchlistText,
                        CreateCustomListAction(viewModel, viewModelSocial)
                    )
                }
            }
        }
    }
}
