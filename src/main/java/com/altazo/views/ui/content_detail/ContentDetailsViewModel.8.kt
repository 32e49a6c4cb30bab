package com.altazo.views.ui.content_detail

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import kotlinx.coroutines.launch

class ContentDetailsViewModel : ViewModel(),
    IContentDetailsViewModel,
    IViewModelRefreshable,
    IViewModelShowLoadingDialog,
    IViewModelShowAlertDialog {

    private lateinit var contentRepository: ContentRepository

    private lateinit var refreshable: DefaultRefreshable
    private lateinit var loadingDialog: DefaultShowLoadingViewModel
    private lateinit var alertDialog: DefaultShowAlertDialogViewModel

    private lateinit var contentFilters: List<String>
    private var proceedAsPlaylist = false

    // Loads the episode order (playlist or series) if not known yet, and moves on to the
    // next series once the current one has been played through.
    private fun updateSeriesContentIds(content: Content, parentContent: Content?) {
        viewModelScope.launch {
            // -1 means the episode order hasn't been loaded yet. The suspend calls inside this
            // launch run in order, so the end-of-list check below sees the freshly loaded index.
            if (nextInSeriesIndex == -1) {
                if (parentContent != null && contentAsPlaylist) {
                    getVideosForThisPlaylist(content, parentContent)
                } else {
                    // This uses the view model's current content, not the content parameter.
                    getVideosForThisSeries(this@ContentDetailsViewModel.content)
                }
            }
            // An index at or past the end means the last episode was played. An empty or missing
            // episode list also lands here, because 0 >= 0.
            if (nextInSeriesIndex >= seriesContentAlbumIds.size) {
                // Leaving the playlist, later episodes follow series order.
                proceedAsPlaylist = false
                getNextSeries(this@ContentDetailsViewModel.content)
            }
        }
    }

    private suspend fun getVideosForThisPlaylist(content: Content, parentContent: Content?) {
        if (parentContent != null) {
            seriesContentAlbumIds =
                parentContent.customListMetadata.listIds.toTypedArray()
            // indexOf gives -1 when the album is absent, so the index becomes 0 (start of list).
            // For ids [a, b, c] and albumId b, the index is 2, pointing at c.
            nextInSeriesIndex = seriesContentAlbumIds.indexOf(content.albumId) + 1
        }
    }

    private suspend fun getVideosForThisSeries(content: Content) {
        var episodesIdsForSeries: List<Long>?

        if (content.audienceIdForSeries != -1L) {
            episodesIdsForSeries = contentRepository?.fetchAllEpisodeIdsForSeriesOrdered(
                content.audienceIdForSeries,
                contentFilters.ifEmpty { null })
            // A null fetch result is treated as no episodes.
            episodesIdsForSeries = episodesIdsForSeries ?: listOf()

            nextInSeriesIndex = episodesIdsForSeries.indexOf(contentId) + 1
            seriesContentAlbumIds = episodesIdsForSeries.toTypedArray()
        }
    }

    private suspend fun getNextSeries(content: Content) {
        contentRepository?.let {
            val result = it.fetchAllEpisodeIdsForNextSeriesOrdered(
                content.categoryIds,
                listOf(content.albumId),
                listOf(content.audienceIdForSeries),
                contentFilters.ifEmpty { null })
            // On a null or empty result the old list and index stay as they were.
            if (result != null && result.isNotEmpty()) {
                nextInSeriesIndex = result.indexOf(contentId) + 1
                seriesContentAlbumIds = result.toTypedArray()
            }
        }
    }

    fun getDefaultTabsForType(type: Type): List<ContentDetailTabType> {
        // Types not listed below get no tabs.
        var base: MutableList<ContentDetailTabType> = mutableListOf()
        when (type) {
            Type.CustomList -> {
                base = mutableListOf(
                    ContentDetailTabType.Comments,
                    ContentDetailTabType.Feed
                )
            }

            Type.Quiz -> {
                base = mutableListOf(
                    ContentDetailTabType.UpNext,
                    ContentDetailTabType.Comments
                )
            }

            Type.Post -> {
                base = mutableListOf(
                    ContentDetailTabType.Comments,
                    ContentDetailTabType.None,
                    ContentDetailTabType.None
                )
            }

            else -> {}
        }
        // Titles are resolved on every call.
        base.forEach {
            it.tabTitle = stringResourceProvider.getString(it.title)
        }
        return base
    }

    @Composable
    override fun DefaultAlertDialogImpl(context: Context) {
        alertDialog.DefaultAlertDialogImpl(context)
    }

    @Composable
    override fun DefaultLoadingDialogImpl(context: Context) {
        loadingDialog.DefaultLoadingDialogImpl(context)
    }

    @Composable
    override fun DefaultPullRefreshBox(
        modifier: Modifier,
        viewModel: IViewModelRefreshable,
        content: @Composable (BoxScope.() -> Unit)
    ) {
        refreshable.DefaultPullRefreshBox(modifier, viewModel, content)
    }

    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        scale: Boolean
    ) {
        // Without refreshable as receiver, this call would resolve back to this same override and
        // recurse.
        with(refreshable) {
            DefaultPullRefreshIndicator(
                modifier,
                pullRefreshState,
                backgroundColor,
                contentColor,
                scale
            )
        }
    }
}
