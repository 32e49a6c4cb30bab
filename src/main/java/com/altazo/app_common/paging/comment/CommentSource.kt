/*
 * Pages comments from the comment repository for the Paging library, wrapping each as a source
 * item and inserting ad items at a fixed position interval. Keys carry an absolute start offset:
 * refresh and append read forward from it, prepend reads backward, and getRefreshKey rebuilds a
 * key from the page nearest the anchor. Empty fetches become errors up to a retry limit held in
 * instance state, after which an empty final page ends the list.
 */
package com.altazo.app_common.paging.comment

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import javax.inject.Inject

class CommentSource @Inject constructor(
    private val commentRepository: CommentRepository,
    private val activityRepository: ActivityRepository,
    private val accountId: Long
) : PagingSource<CommentSourceKey, ISourceItem>() {

    /**
     * Counts empty loads since the last load that returned comments; only a non-empty load resets
     * it.
     */
    var retryTest = 0
    val MAX_RETRIES = 3

    val commentCache = mutableListOf<Comment>()

    override fun getRefreshKey(state: PagingState<CommentSourceKey, ISourceItem>): CommentSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            // The page's prevKey holds its own start; a page at start 0 has none, so its nextKey
            // is stepped back to 0.
            closestPage?.prevKey
                ?: closestPage?.nextKey?.let { it.minus(it.start) }
        }
    }

    fun remove(comment: Comment) {
        commentCache.remove(comment)
    }

    fun clearCache() {
        commentCache.clear()
    }

    override suspend fun load(params: LoadParams<CommentSourceKey>): LoadResult<CommentSourceKey, ISourceItem> {
        val requestedKey = params.key ?: CommentSourceKey()
        // A prepend key marks where the following page starts, so the loaded page ends there.
        val loadSize = if (params is LoadParams.Prepend) minOf(params.loadSize, requestedKey.start) else params.loadSize
        // Example: a prepend key at start 40 with load size 30 reads from start 10; at start 20
        // the load size drops to 20 and reading begins at 0.
        val sourceKey = if (params is LoadParams.Prepend) requestedKey.minus(loadSize) else requestedKey

        val comments = arrayListOf<Comment>().apply {
            addAll(commentRepository.fetchComments(sourceKey.notableId, sourceKey.notableType, sourceKey.start, loadSize))
        }

        // Create the list that will be returned by this method
        val itemsToAdd = arrayListOf<ISourceItem>()
        comments.forEachIndexed { index, comment ->
            val position = sourceKey.start + index
            // An ad goes before each comment whose absolute position is a positive multiple of the
            // frequency, so frequency 10 from start 0 puts ads before positions 10 and 20.
            if (position > 0 && sourceKey.ads_frequency > 0 && position % sourceKey.ads_frequency == 0) {
                itemsToAdd.add(CommentSourceItem(ad_mission_id = sourceKey.ads_mission_id, ad_type = sourceKey.ad_type))
            }

            CommentSourceItem(comment).also {
                itemsToAdd.add(it)
            }
        }

        // Because of the post-increment, three empty loads in a row return errors and the fourth
        // yields an empty page with no next key.
        return if (comments.isEmpty() && retryTest++ < MAX_RETRIES) {
            LoadResult.Error(Exception("Error loading Categories"))
        } else {
            if (comments.size > 0) {
                retryTest = 0
            }
            LoadResult.Page(
                data = itemsToAdd,
                prevKey = if (sourceKey.start == 0) null else {
                    // This page's own start, where a prepend ends. Start 40 gives 40.
                    sourceKey
                },
                nextKey = if (comments.size> 0) {
                    sourceKey.plus(comments.size)
                } else {
                    null
                }
            )
        }
    }
}
