package com.altazo.app_common.paging.feed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import javax.inject.Inject

/**
 * Loads activities by offset and inserts ad items; the key holds both query filters and ad
 * settings.
 */
class FeedSource @Inject constructor (
    private val activityRepository: ActivityRepository,
    private val accountId: Long
): PagingSource<FeedSourceKey, ISourceItem>() {

    /**
     * Key that reloads the anchor's own page: the anchor page's prevKey, which holds its start, else
     * (a page at start 0) its nextKey stepped back to 0.
     */
    override fun getRefreshKey(state: PagingState<FeedSourceKey, ISourceItem>): FeedSourceKey? {
        return state.anchorPosition?.let {anchorPostion ->
            val page = state.closestPageToPosition(anchorPostion)
            page?.prevKey ?: page?.nextKey?.let { it - it.start }
        }
    }

    /**
     * Counts empty loads in a row across all loads of this instance.
     */
    var retryTest = 0
    val MAX_RETRIES = 3

    override suspend fun load(params: LoadParams<FeedSourceKey>): LoadResult<FeedSourceKey, ISourceItem> {

        val key = params.key ?: FeedSourceKey()
        // A prepend key marks the end of the page to load; step back from it by at most loadSize
        val back = if (params is LoadParams.Prepend) minOf(key.start, params.loadSize) else 0
        val currentKey = key - back
        val activities = activityRepository.fetchActivityList(
            currentKey.toString(),
            accountId,
            currentKey.start,
            if (params is LoadParams.Prepend) back else params.loadSize,
            currentKey.albumTypes,
            currentKey.categoryIds,
            currentKey.categoryFilterIds,
            currentKey.audienceIds,
            currentKey.filters,
            currentKey.sortField,
            currentKey.searchKeyword,
            currentKey.includeTextPosts,
            currentKey.createdContent)
        val validActivities: MutableList<Activity> = mutableListOf<Activity>()
        validActivities.addAll(activities)

            // Insert an ad item before every activity whose overall position hits the ad frequency
            val newActivities: MutableList<ISourceItem> = mutableListOf<ISourceItem>()
            for (index in 0 until validActivities.size) {
                val currentActivity: Activity = validActivities[index]
                 // Index zero generates an ad, adapt to match position, not index
                val overall_offset = currentKey.start + index
                if (overall_offset > 0 //Don't do it at index 0
                    && currentKey.ads_frequency > 0 //Don't do it if no ad offset
                    && overall_offset % currentKey.ads_frequency == 0 // Interpret as Ad
                ) {

                    val adContent = FeedSourceItem(ad_mission_id  = currentKey.ads_mission_id, ad_type = currentKey.ad_type)
                    newActivities.add(adContent)
                }

                val newContent = FeedSourceItem(activity = currentActivity)
                newActivities.add(newContent)
            }

        // Only empty results advance the counter: three in a row return errors, the fourth an
        // empty page with no next key, which stops appending.
        return if(validActivities.isEmpty() && retryTest++ < MAX_RETRIES) {
            //retry
            LoadResult.Error(Exception("Error loading Feed"))
        } else {
            if(validActivities.size > 0)
                retryTest = 0 // If fetched data reset counter
            LoadResult.Page(
                newActivities,
                //If start is 0, we can't go back, set prevKey to null
                if(currentKey.start == 0) null else currentKey,
                if(validActivities.size > 0) currentKey + validActivities.size else null
            )
        }
    }
}
