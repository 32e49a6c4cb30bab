package com.altazo.app_common.repository.activity

import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.network.ActivityClient
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.LikeApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.responses.LikeResponse
import com.altazo.sdk.responses.SearchResponse

import javax.inject.Inject

/**
 * Repository for activities, keeping fetched activity lists in a cache by key
 */
class ActivityRepository @Inject constructor(
    private val activityClient: ActivityClient,
    private val contentRepository : ContentRepository,
    val environmentRepository: EnvironmentRepository): IRepository, IWorksOnLikable, IWorksOnFavoritable, IWorksOnShareable {

    /**
     * Maps a list key to every activity fetched so far for that key, with pages appended in the
     * order they arrive.
     */
    val activityCache = mutableMapOf<String, ArrayList<Activity>>()

    /**
     * Maps a list key to the number of created activities put at the front of its cached list;
     * server offsets are cached indexes less this.
     */
    private val activityCacheShift = mutableMapOf<String, Int>()

    override fun clearCache() {
        activityCache.clear()
        activityCacheShift.clear()
    }

    /**
     * Removes by equality from every cached list, so later entries shift down and cached start
     * offsets move by one.
     */
    fun removeFromCache(activity: Activity) {
        activityCache.forEach {
            it.value.remove(activity)
        }
    }

    /**
     * The default account id is read at call time, not at construction.
     */
    suspend fun fetchActivity(accountId: Long = AccountHelp.accountId(), activityAlbumId: Long): Activity {
        return activityClient.fetchActivity(accountId, activityAlbumId)
    }

    /**
     * Defaults such as the environment filters and last location are evaluated on each call.
     */
    suspend fun fetchActivityList(
        key: String = "0",
        accountId: Long,
        start: Int,
        limit: Int,
        albumTypes: List<String>,
        categoryIds: List<Long>? = null,
        categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList(),
        audienceIds: List<Long>? = null,
        filters: List<String>? = null,
        sortField: AlbumApiMap? = ActivityClient.DefaultActivitySortField,
        searchKeyword: String? = "",
        includeTextPosts: Boolean = false,
        createdContent : ISourceableContent? = null,
        location: Location? = AppCommonApplication.lastLocation
    ): List<Activity> {
        val list: MutableList<Activity>? = ArrayList()

        //check the cache for this list
        if ((activityCache[key]?.size ?: -1) > start) {
            //add from the cache
            addFromCache(
                activityCache,
                key,
                start,
                limit,
                list!!
            )
            // A page is served without a network request whenever the cache holds more entries
            // than start; with 20 cached, start 10 is served from the cache.
            return list
        }

        //if there is no value for this key then make a new one
        if ((activityCache[key] == null)) {
            // The empty list gives the addAll below a target; without it the safe call would
            // silently drop the fetched rows.
            activityCache[key] = ArrayList()
        }

        val ownerships = ArrayList<Ownership>();
        if(filters != null) {
            for(id in filters) {
                // valueOf throws IllegalArgumentException for any name that is not an exact
                // Ownership constant.
                val ownership = Ownership.valueOf(id)
                ownerships.add(ownership)
            }
        }

        // Results are appended to the end of the cached list, so pages should be requested in
        // order, with start equal to the cached size.
        if (start == 0) activityCacheShift.remove(key)
        var added = 0
        var gotten = activityClient.fetchActivityList(
            accountId,
            start - (activityCacheShift[key] ?: 0),
            limit,
            audienceIds,
            categoryIds,
            categoryFilterIds,
            ownerships,
            sortField,
            searchKeyword,
            albumTypes,
            includeTextPosts,
            location
        )

        //on the first fetch put a newly created activity at the front if it is missing and matches the album types
        if (createdContent is Activity && (start == 0)
            && gotten!!.find { it.id == createdContent.id } == null
            && albumTypes?.find { it.startsWith(createdContent.activityAlbumType) } != null) {
            //add it in for starter
            val wnewGetten = gotten.toMutableList()
            // Only on the first page, and only if the server did not already return it, the
            // created activity goes to the front. An album type "POST" matches a requested type
            // "POST_TEXT", since the match is a prefix test.
            wnewGetten.add(0, createdContent)
            gotten = wnewGetten.toList()
            added = 1
            activityCacheShift[key] = 1
        }

        //add the new ones to the list in the cache
        if (gotten != null) {
            // The cached list includes any created activity inserted above, so cached indexes are
            // list positions and the server is asked from start less activityCacheShift.
            // A page past the end of the cache is returned without caching it at a wrong index.
            if (activityCache[key]?.size != start) return gotten
            activityCache[key]?.addAll(gotten)
        }

        //add from the cache; the first page keeps all fetched server rows besides the created one
        addFromCache(
            activityCache,
            key,
            start,
            limit + added,
            list!!
        )

        System.out.println("hello!")
        return list
    }

    suspend fun createActivity(
        activityType: ActivityType,
        content: Content,
        categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList(),
        location: Location? = AppCommonApplication.lastLocation
    ): Activity {
        //merge with the application filters
        val cfids = AppCommonApplication.mergeWithApplicationFilters(categoryFilterIds ?: listOf<Long>())

        return activityClient.createActivity(activityType, content, location, cfids)
    }

    suspend fun createActivity(
        activityType: ActivityType,
        customList: CustomList,
        contents: List<Content>,
        categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList(),
        location: Location? = AppCommonApplication.lastLocation
    ): Activity {
        //merge with the application filters
        val cfids = AppCommonApplication.mergeWithApplicationFilters(categoryFilterIds ?: listOf<Long>())

        return activityClient.createActivity(activityType, customList, contents, location, cfids)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Interface delegation helpers
    // (favorites go to the content repository, the rest to the activity client)
    ///////////////////////////////////////////////////////////////////////////
    override suspend fun performFavoriteOn(favoritable: IFavoritable, location: Location?): Boolean {
        // Favorites are only supported for Content; anything else returns false without a request.
        return if(favoritable is Content) {
            contentRepository.performFavoriteOn(favoritable, location)
        } else {
            false
        }
    }

    override suspend fun performUnFavoriteOn(favoritable: IFavoritable, location: Location?): Boolean {
        return if(favoritable is Content) {
            contentRepository.performUnFavoriteOn(favoritable, location)
        } else {
            false
        }
    }

    override suspend fun performLikeOn(likable: ILikeable, location: Location?): Boolean {
        return activityClient.performLikeOn(likable, location)
    }

    override suspend fun performUnLikeOn(likable: ILikeable, location: Location?): Boolean {
        return activityClient.performUnLikeOn(likable, location)
    }

    override suspend fun performSearchLikes(
        likable: ILikeable,
        connectionAccountIds: List<Long>?,
        sortField: LikeApiMap?,
        descending: Boolean?,
        updatedSince: Long?,
        updatedBefore: Long?,
        start: Int?,
        limit: Int?
    ): SearchResponse<LikeResponse> {
        return activityClient.performSearchLikes(
            likable,
            connectionAccountIds,
            sortField,
            descending,
            updatedSince,
            updatedBefore,
            start,
            limit
        )
    }

    override suspend fun performShareOn(shareable: IShareable, location: Location?): String {
        return activityClient.performShareOn(shareable, location)
    }

    suspend fun createPost(
        content : Content,
        audienceIds: List<Long>?,
        text: String?,
        assetIds: List<Long>?,
        categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList(),
        location: Location? = AppCommonApplication.lastLocation
    ) : Activity {
        // The copy leaves the caller's list unchanged; with a null list, the group audience id is
        // not added and only the application filters are sent.
        val cfids2 = categoryFilterIds?.toMutableList()
        if(content.groupMultiverse.isValid && cfids2 != null) {
            cfids2.add(content.groupMultiverse.audienceId)
        }

        //merge with the application filters
        val cfids = AppCommonApplication.mergeWithApplicationFilters(cfids2 ?: listOf<Long>())

        val response = activityClient.createPost(content, audienceIds.orEmpty(), text.orEmpty(), assetIds.orEmpty(), cfids, location)
        // Only a valid response is recorded as created content.
        if(response.isValid()) {
            contentRepository.setCreatedContent(response)
        }
        return response
    }

    suspend fun deletePost(postId: Long, location: Location? = AppCommonApplication.lastLocation) : Boolean {
        return activityClient.deletePost(postId, location)
    }
}
