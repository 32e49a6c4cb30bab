package com.altazo.app_common.paging.user

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.user.UserRepository

class UserPagingSource(private val userRepository: UserRepository): PagingSource<UserSourceKey, User>() {
    val MAX_RETRIES = 3
    var retryTest = 0
    /**
     * Uses the page nearest the anchor: the following page's prevKey stepped back by the nearest
     * page's size, else the preceding page's
     * nextKey. Null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<UserSourceKey, User>): UserSourceKey? {

        return state.anchorPosition?.let { anchorPosition ->
            val closestPageToPosition = state.closestPageToPosition(anchorPosition)
            val pageIndex = state.pages.indexOf(closestPageToPosition)
            val nextPage = state.pages.getOrNull(pageIndex + 1)
            nextPage?.prevKey?.minus(closestPageToPosition?.data?.size ?: 0) ?: state.pages.getOrNull(pageIndex - 1)?.nextKey
        }

    }
    override suspend fun load(params: LoadParams<UserSourceKey>): LoadResult<UserSourceKey, User> {
        return try {
            // A null key on the first load starts from a default UserSourceKey.
            val key = params.key ?: UserSourceKey()
            // A prepend key marks where the following page starts, so the loaded page ends there.
            val loadSize = if (params is LoadParams.Prepend) minOf(params.loadSize, key.start) else params.loadSize
            val sourceKey = if (params is LoadParams.Prepend) key.minus(loadSize) else key
            val entityList = mutableListOf<User>()
            entityList.addAll(
                userRepository.getUsers(
                    sourceKey.accountId,
                    sourceKey.keyword,
                    sourceKey.distance,
                    sourceKey.audienceIds,
                    sourceKey.start,
                    loadSize,
                    sourceKey.location
                )
            )
            // An empty result is reported as an error until MAX_RETRIES attempts have been made
            if (!entityList.isEmpty() ||
                retryTest++ >= MAX_RETRIES
            ) {
                if (entityList.size > 0) {
                    // Only a non-empty page resets the counter, so consecutive empty loads keep
                    // counting.
                    retryTest = 0
                }
                // A null prevKey at start 0 stops prepends. A null nextKey after an empty page
                // stops appends.
                LoadResult.Page(
                    entityList,
                    if (sourceKey.start == 0) null else sourceKey,
                    if (entityList.size > 0) sourceKey.plus(entityList.size) else null
                )
            } else {
                LoadResult.Error(Exception("Error loading Users"))
            }
        } catch (e: Exception) {
            // Repository exceptions become a load error instead of propagating.
            LoadResult.Error(e)
        }
    }
}
