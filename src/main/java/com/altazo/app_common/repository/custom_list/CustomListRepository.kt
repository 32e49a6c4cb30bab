/*
 * Wraps CustomListClient for custom lists, filling unset arguments per call from the logged-in
 * user, the environment's category filters and AppCommonApplication.lastLocation. A list created
 * through createCustomList is passed to ContentRepository.setCreatedContent, and a caller can hand
 * such content back as createdContent to fetchCustomListsOrNull so it appears on the first page.
 * Category tags are fetched once and kept in cachedTagResponse until clearCache replaces them with
 * an empty response.
 */
package com.altazo.app_common.repository.custom_list

import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.custom_list.ListItem
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.CustomListClient
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.datamodel.tag.TagResponse
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.SearchIndexMode

import javax.inject.Inject

class CustomListRepository @Inject constructor(
    private val customListClient: CustomListClient,
    private val loggedInUserProvider: ILoggedInUserProvider,
    private val environmentRepository: EnvironmentRepository,
    private val contentRepository: ContentRepository
): IRepository {

    /**
     * Starts as an empty TagResponse and is reset to one by clearCache; getCategoryTags refetches
     * whenever isValid() reports false.
     */
    var cachedTagResponse: TagResponse = TagResponse()

    /**
     * Default arguments are evaluated on every call, so accountId and categoryFilterIds reflect
     * the user and environment at call time. createdContent has no default and must be passed,
     * even as null.
     */
    suspend fun fetchCustomListsOrNull(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        start: Int,
        limit: Int,
        keyword: String? = null,
        sortField: AlbumApiMap? = AlbumApiMap.ALBUM_UPDATED,
        descending: Boolean = true,
        updatedSince: Long? = null,
        listTypes: List<String>? = listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
        ownershipFilters: List<Ownership>? = listOf(Ownership.MINE),
        categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList(),
        createdContent: ISourceableContent?
    ): List<CustomList>? {

        // The search mode is fixed to SearchIndexMode.RDS. A null result from the client is
        // returned as null without the created-list check.
        return customListClient.fetchCustomListsOrNull(
            accountId = accountId,
            start = start,
            limit = limit,
            keyword = keyword,
            sortField = sortField,
            descending = descending,
            updatedSince = updatedSince,
            listTypes = listTypes,
            searchMode = SearchIndexMode.RDS,
            ownershipFilters = ownershipFilters,
            categoryFilterIds = categoryFilterIds
        )?.let { customLists ->
            // On the first page, put a just-created list in front if the server didn't return it yet
            (createdContent as? CustomList)?.let { createdList ->
                if(
                    start == 0 &&
                    customLists.none { it.id == createdList.id } &&
                    listTypes?.any { it.startsWith(createdList.listType) } == true
                ) customLists.toMutableList().apply {
                    // Example: start 0, server returns [A, B], created list C is absent and some
                    // entry in listTypes starts with C.listType, giving [C, A, B]. With start 20,
                    // with C already returned, with null listTypes or with non-CustomList content,
                    // the server list comes back unchanged.
                    add(0, createdList)
                }.toList() else customLists
            } ?: customLists
        }
    }

    suspend fun fetchCustomList(
        accountId: Long,
        customListId: Long,
        appendListItems: Boolean = false
    ): CustomList {
        // apply returns the fetched list itself. fetchCustomListItems returns nothing, so items
        // can reach the result only through the object passed to it.
        return customListClient.fetchCustomList(accountId, customListId).apply {
            if(appendListItems) fetchCustomListItems(accountId, this)
        }
    }

    suspend fun fetchCustomListItems(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        customList: CustomList?,
        categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList()
    ) {

        // A null customList returns early without calling the client.
        customListClient.fetchCustomListItems(accountId, customList ?: return, categoryFilterIds)
    }

    suspend fun deleteCustomList(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        customListId: Long
    ): Boolean {

        return customListClient.deleteCustomList(accountId, customListId)
    }

    suspend fun getCategoryTags(): TagResponse {

        // A valid cached response skips the network call entirely.
        if(cachedTagResponse.isValid())
            return cachedTagResponse

        // The response is stored even when it is not valid, so the next call will try the network
        // again.
        cachedTagResponse = customListClient.getCategoryTags()
        return cachedTagResponse
    }

    suspend fun createCustomList(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        title: String?,
        about: String?,
        listItems: List<ListItem>?,
        categoryIds: List<Long>?,
        categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList(),
        location: Location? = AppCommonApplication.lastLocation
    ): CustomList {

        // Null title, about, items and category ids are sent as empty values, while location may
        // still be null when no last location is known.
        return customListClient.createCustomList(
            accountId = accountId,
            title = title.orEmpty(),
            about = about.orEmpty(),
            listItems = listItems.orEmpty(),
            categoryIds = categoryIds.orEmpty(),
            categoryFilterIds = categoryFilterIds,
            location = location
        ).also { createdList ->
            if(createdList.isValid())
                // Only a valid result is recorded as created content, so an invalid response is
                // never pushed into a later list fetch.
                contentRepository.setCreatedContent(createdList)
        }
    }

    /**
     * Fields left out default to the list's current values, so they are sent unchanged. Null
     * listItems becomes an empty list, but null title, about and categoryIds are passed on as
     * null.
     */
    suspend fun updateCustomList(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        customList: CustomList,
        title: String? = customList.title,
        about: String? = customList.about,
        listItems: List<ListItem>? = customList.listItems,
        categoryIds: List<Long>? = customList.categoryIds,
        categoryIdsToRemove: List<Long>? = null,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean {

        return customListClient.updateCustomList(
            accountId = accountId,
            customListId = customList.id,
            title = title,
            about = about,
            listItems = listItems.orEmpty(),
            categoryIds = categoryIds,
            categoryIdsToRemove = categoryIdsToRemove,
            location = location
        )
    }

    /**
     * Same call as the overload above but keyed by id, with no field defaults; each field must be
     * given, even as null.
     */
    suspend fun updateCustomList(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        customListId: Long,
        title: String?,
        about: String?,
        listItems: List<ListItem>?,
        categoryIds: List<Long>?,
        categoryIdsToRemove: List<Long>? = null,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean {

        return customListClient.updateCustomList(
            accountId = accountId,
            customListId = customListId,
            title = title,
            about = about,
            listItems = listItems.orEmpty(),
            categoryIds = categoryIds,
            categoryIdsToRemove = categoryIdsToRemove,
            location = location
        )
    }

    /**
     * Fetches items across several lists at once; null listIds is sent as an empty list.
     */
    suspend fun fetchCustomListItems(
        accountId: Long,
        listIds: List<Long>?,
        categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList()
    ): List<ListItem> {
        return customListClient.fetchCustomListItems(accountId, listIds.orEmpty(), categoryFilterIds)
    }

    /**
     * Adds content ids and items to an existing list rather than replacing its fields, and returns
     * the client's updated list or null.
     */
    suspend fun updateCustomList(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        customList: CustomList,
        contentToAdd: List<Long>? = listOf(),
        listItemsToAdd: List<ListItem>? = listOf(),
        categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList(),
        location: Location? = AppCommonApplication.lastLocation
    ): CustomList? {

        return customListClient.updateCustomList(
            accountId = accountId,
            customList = customList,
            contentToAdd = contentToAdd.orEmpty(),
            listItemsToAdd = listItemsToAdd.orEmpty(),
            categoryFilterIds = categoryFilterIds,
            location = location
        )
    }

    /**
     * The base cache is cleared first, then the tag cache, so the next getCategoryTags call goes
     * to the network.
     */
    override fun clearCache() {
        super.clearCache()

        cachedTagResponse = TagResponse()
    }

    override fun <T> addFromCache(
        cache: MutableMap<String, ArrayList<T>>,
        cacheKey: String,
        start: Int,
        limit: Int,
        results: MutableList<T>
    ) {
        // Passes all arguments unchanged to the IRepository implementation.
        super.addFromCache(cache, cacheKey, start, limit, results)
    }
}
