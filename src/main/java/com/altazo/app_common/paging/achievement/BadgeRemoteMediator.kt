package com.altazo.app_common.paging.achievement

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.altazo.app_common.datamodel.achievement.BadgeEntity
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.dao.AchievementDao
import com.altazo.app_common.repository.achievement.AchievementRepository
import com.altazo.common.compose.paging.GenericSearchParameters
import com.altazo.common.compose.paging.IBadgeSearchParameters
import com.altazo.sdk.helpers.LogCat
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject

@OptIn(ExperimentalPagingApi::class)
class BadgeRemoteMediator @Inject constructor(
    private val achievementRepository: AchievementRepository,
    val dbHelper: DatabaseHelper,
    val loadAll: Boolean = false,
    val searchParameters: GenericSearchParameters,
    private var clearKeysOnLoad : Boolean = true
) : RemoteMediator<Int, BadgeEntity>() {

    private var loadedOnce = false
    private var useTempDb = false

    /**
     * Evaluated once during construction, while useTempDb still holds its initial false, so later
     * changes to the flag do not switch databases.
     */
    val appDatabase: AppDatabase = if(useTempDb) {
        dbHelper.tempDatabase
    } else {
        dbHelper.appDatabase
    }

    /**
     * Scopes remote keys and badges to one search. For example, view type "grid", row "featured"
     * and keyword "gold" give "grid_featured_gold".
     */
    val keyValue : String = generateRemoteKeyValue(searchParameters.viewType, searchParameters.rowName, searchParameters.searchKeyword)

    val dao: AchievementDao = appDatabase.achievementDao()

    override suspend fun load(
        loadType: LoadType, state: PagingState<Int, BadgeEntity>
    ): MediatorResult {
        val allKeyCount = dao.countRemoteKeys()
        val keyCount = dao.countRemoteKeys(keyValue)
        LogCat.d(TAG, "All keys: $allKeyCount, $keyValue count: $keyCount")
        // If keys should be cleared on load, reset the flag and clear existing keys
        if (clearKeysOnLoad) {
            // Runs only on the first load of this instance. Stale keys for this keyValue are
            // removed before the REFRESH branch looks up the closest key.
            clearKeysOnLoad = false // Reset flag to avoid clearing on every refresh
            dao.clearRemoteKeys(keyValue)
            val allKeyCount = dao.countRemoteKeys()
            val keyCount = dao.countRemoteKeys(keyValue)
            LogCat.d(TAG, "All keys: $allKeyCount, $keyValue count: $keyCount")

        }
        // Determine the current page number based on the load type
        val page = when (loadType) {
            // Keys written by this mediator always carry a null nextKey, so a refresh falls back
            // to DEFAULT_PAGE_INDEX.
            LoadType.REFRESH -> {
                loadedOnce = false // Resetting load flag for REFRESH load type
                // Get the closest remote key to the current position
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // Calculate the page number for refresh
                remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            }

            // No key means nothing is loaded yet, so paging is not finished. A key with a null
            // prevKey marks the start of the list.
            LoadType.PREPEND -> {
                // Get the remote key for the first item
                val remoteKeys = getRemoteKeyForFirstItem(state)
                // Calculate the previous page key for prepending
                val prevKey = remoteKeys?.prevKey
                    ?: return MediatorResult.Success(
                        endOfPaginationReached = remoteKeys != null
                    )
                prevKey
            }

            // Keys stored here have a null nextKey, so APPEND reports the end as soon as a key is
            // found.
            LoadType.APPEND -> {
                // Get the remote key for the last item
                val remoteKeys = getRemoteKeyForLastItem(state)
                // Calculate the next page key for appending
                val nextKey = remoteKeys?.nextKey
                    ?: return MediatorResult.Success(
                        endOfPaginationReached = remoteKeys != null
                    )
                nextKey
            }
        }
        val loadSize = state.config.pageSize
        try {
            val endOfPaginationReached: Boolean

            // Throws ClassCastException if the parameters are not IBadgeSearchParameters, which
            // the Throwable handler turns into MediatorResult.Error.
            val tempList = getItems(key = searchParameters as IBadgeSearchParameters)
            var finalList: List<BadgeEntity> = tempList
            // -1 means no achievement is selected, and the fetched order is kept.
            if(searchParameters.achievementId != -1L) {
                //Fetch Achievement
                val achievement = achievementRepository.fetchAchievement(searchParameters.connectionAccountId, searchParameters.achievementId)
                // If the achievement or its tiers are null, the list stays in the order the
                // repository returned.
                val tiers = achievement?.tiers
                // Order the badges by the position of their tier within the achievement, dropping unknown tiers
                if (tiers != null) {
                    // Tiers without an id are dropped, so positions count only tiers that have
                    // ids.
                    val tierIds = tiers.map { it.achievementTierId }.filterNotNull()
                    LogCat.d(TAG,"Achievement Tier Names: ${tiers.map { it.title }}")
                    // Keys are tier positions, so badges whose tier is not among the achievement's
                    // tiers get -1 and are dropped. A later badge with the same tier replaces an
                    // earlier one. For example, tierIds [7, 3, 9] and badges with tiers 9, 7 and 5
                    // give the list [tier 7, tier 9].
                    finalList = finalList.associateBy { tierIds.indexOf(it.achievementTierId) }.filterKeys { key -> key >= 0 }.toSortedMap().values.filterNotNull()
                    LogCat.d(TAG,"Final list (sorted): ${finalList.map { it.title }}")
                }
            }
            // All items are fetched in a single request, so pagination always ends here
            endOfPaginationReached = true
            LogCat.d(TAG,"Total user result count: ${finalList.size}")
            // Persist the fetched data and remote keys to the database within a transaction
            appDatabase.withTransaction {
                // Page 0 gets no prevKey, which lets PREPEND stop at the first page.
                val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
                val nextKey = if (endOfPaginationReached) null else page + 1

                // Prepare remote keys for each badge
                val keys = finalList.map {
                    // One key per badge, identified by tier id and keyValue, so the same tier
                    // under different searches keeps separate keys.
                    RemoteBadgeKeys(it.achievementTierId,keyValue, prevKey, nextKey)
                }
                // Insert remote keys and badges into the database
                dao.insertRemoteKeys(keys)
                dao.insertList(finalList)
            }
            return MediatorResult.Success(endOfPaginationReached)
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return MediatorResult.Error(e)
        }
    }
    private suspend fun getAllItems(key: GenericSearchParameters): List<BadgeEntity> {
        val tempList = arrayListOf<BadgeEntity>()
        var offset : Int = 0
        do {
            val items = getItems(key = key as IBadgeSearchParameters)
            offset+=items.size
            tempList.addAll(items)
        } while(items.isNotEmpty())
        return tempList
    }
    private suspend fun getItems(key: IBadgeSearchParameters) : List<BadgeEntity> {
        // Keeps only published badges, and when inProgressOnly is set, drops completed ones.
        val items = achievementRepository.fetchUserAchievements(accountId = key.accountId, connectionAccountId = key.connectionAccountId).filter{ it.isPublished && (!key.inProgressOnly || !it.isCompleted) }
        return items.map {
            // Each entity is tagged with keyValue so rows from different searches stay apart.
            BadgeEntity.fromBadge(it, keyValue)
        }
    }
    /**
     * Retrieves the remote key closest to the current position in the paging state.
     * This is used typically for REFRESH load type to determine where to start fetching new data.
     *
     * @param state The current state of the paging, containing information like the anchor position.
     * @return The remote key associated with the closest item to the current position, or null if it cannot be found.
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(
        state: PagingState<Int, BadgeEntity>
    ): RemoteBadgeKeys? {

        // Get the anchor position from the paging state. The anchor position is the position
        // in the list of items that is currently visible on the screen.
        return state.anchorPosition?.let { position ->
            // Retrieve the closest item to the current position in the list of items.
            state.closestItemToPosition(position)?.let { badge ->
                // Query the database for the remote key associated with the found tier ID.
                dao.remoteKeysById(badge.achievementTierId, keyValue)
            }
        }
    }
    /**
     * Retrieves the remote key for the first item in the paging state that has data.
     * This is used typically for PREPEND load type to determine where to continue fetching data when prepending new items.
     *
     * @param state The current state of the paging, containing information about the available pages and items.
     * @return The remote key associated with the first badge on the first page with data, or null if it cannot be found.
     */
    private suspend fun getRemoteKeyForFirstItem(
        state: PagingState<Int, BadgeEntity>
    ): RemoteBadgeKeys? {
        // Get the first page with data from the paging state.
        return state.pages.firstOrNull { page ->
            page.data.isNotEmpty()
        }?.data?.firstOrNull()?.let { badge ->
            // Query the database for the remote key associated with the first tier ID.
            dao.remoteKeysById(badge.achievementTierId, keyValue)
        }
    }
    /**
     * Retrieves the remote key for the last item in the paging state that has data.
     * This is used typically for APPEND load type to determine where to continue fetching data when appending new items.
     *
     * @param state The current state of the paging, containing information about the available pages and items.
     * @return The remote key associated with the last badge on the last page with data, or null if it cannot be found.
     */
    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, BadgeEntity>
    ): RemoteBadgeKeys? {
        // Get the last page with data from the paging state.
        return state.pages.lastOrNull { page ->
            page.data.isNotEmpty()
        }?.data?.lastOrNull()?.let { badge ->
            // Query the database for the remote key associated with the last tier ID.
            dao.remoteKeysById(badge.achievementTierId, keyValue)
        }
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
        val TAG: String = BadgeRemoteMediator::class.java.simpleName
        /**
         * Generates a unique key value by joining the provided values with an underscore.
         *
         * @param keyValues The values to include in the key.
         * @return A string representing the unique key value.
         */
        fun generateRemoteKeyValue(vararg keyValues: String?) : String {
            // Empty values still add their separator. For example, "a", "" and "b" give "a__b".
            return keyValues.joinToString(separator = "_")
        }
    }

}
