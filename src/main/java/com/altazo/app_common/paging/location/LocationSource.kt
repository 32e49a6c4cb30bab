package com.altazo.app_common.paging.location

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.repository.location.LocationRepository

import javax.inject.Inject

/**
 * load needs a non-null locationRepository, since the !! below throws otherwise.
 */
class LocationSource @Inject constructor(
    private val locationRepository: LocationRepository?
): PagingSource<LocationSourceKey, LocationSourceItem>() {
    var retryTest = 0
    val MAX_RETRIES = 3
    override fun getRefreshKey(state: PagingState<LocationSourceKey, LocationSourceItem>): LocationSourceKey? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        return state.anchorPosition?.let { anchorPosition ->
            val page = state.closestPageToPosition(anchorPosition)

            //the page's previous key holds its own start; a page at start 0 has none, so its
            //next key is stepped back to 0
            page?.prevKey ?: page?.nextKey?.let { it.minus(value = it.start) }
        }
    }

    override suspend fun load(
        params: LoadParams<LocationSourceKey>
    ): LoadResult<LocationSourceKey, LocationSourceItem> {

        // The first load has no key, so it searches from offset 0 with the default range and an
        // empty keyword.
        val requestedKey: LocationSourceKey = params.key ?: LocationSourceKey()
        // A prepend key marks the first index of the page after it, so the page ends just before it.
        val loadLimit = if (params is LoadParams.Prepend) minOf(params.loadSize, requestedKey.start) else params.loadSize
        val sourceKey: LocationSourceKey = if (params is LoadParams.Prepend) requestedKey.minus(value = loadLimit) else requestedKey

        val locations = ArrayList<AppLocation>()

        val searchBundle = locationRepository!!.searchNearbyLocations(accountId = sourceKey.accountId,
                selectedMapLocation = sourceKey.selectedMapLocation,
                searchRange = sourceKey.searchRange,
                keyword = sourceKey.keyword,
                start = sourceKey.start,
                limit = loadLimit)


        locations.addAll(elements = searchBundle.items)

        val result: ArrayList<LocationSourceItem> = ArrayList<LocationSourceItem>(locations.size)
        locations.forEach {
            result.add(LocationSourceItem(location = it))
        }

        // Three empty results in a row return Error before an empty page is accepted. The counter
        // belongs to this instance and resets after any non-empty page.
        return if(locations.isEmpty() && retryTest++ < MAX_RETRIES) {
            LoadResult.Error(Exception("Error loading Locations"))
        } else {
            if(locations.size > 0) {
                retryTest = 0
            }
            // The next key depends on the search's hasMoreResults, not on the item count. The
            // previous key is this page's own start.
            LoadResult.Page(
                data = result,
                prevKey = if (sourceKey.start == 0) null else sourceKey,
                nextKey = if (searchBundle.hasMoreResults) sourceKey.plus(value = locations.size) else null
            )
        }
    }

}
