/*
 * Exposes album operations from the album and asset client interfaces as custom list operations:
 * searching, loading, creating, updating and deleting lists, and turning album responses into
 * CustomList and ListItem models. A list's member ids are stored in the album's JSON metadata as a
 * comma-separated string next to its about text. The album description is filled with the items'
 * titles and descriptions. Creating a list, or adding items to one, first writes the album and
 * then reads it back, so the caller gets the stored state. On failure, methods return null, an
 * empty model, an empty list or false, depending on the method.
 */
package com.altazo.app_common.network

import android.app.Application
import android.location.Location
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.custom_list.ListItem
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAssetClient
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.custom_list.CustomListMetaData
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.compose.datamodel.tag.TagResponse
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.SearchIndexMode
import com.altazo.sdk.enums.Visibility
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Application is used only to resolve the tag asset URL string in getCategoryTags.
 */
class CustomListClient @Inject constructor(
    override val altazo: Altazo,
    private val application: Application,
    private val contentClient: ContentClient,
) : IAltazoClient, IAlbumClient, IAssetClient {

    /**
     * Returns null when the search response is invalid, so callers can tell a failed request from
     * an empty page; start and limit are passed through unchanged as the paging window.
     */
    suspend fun fetchCustomListsOrNull(
        accountId: Long,
        start: Int,
        limit: Int,
        keyword: String?,
        sortField: AlbumApiMap?,
        descending: Boolean,
        updatedSince: Long?,
        listTypes: List<String>?,
        searchMode: SearchIndexMode?,
        ownershipFilters: List<Ownership>?,
        categoryFilterIds: List<Long>? = null,
    ): List<CustomList>? {
        // Step past the given modification time; the step depends on the index mode
        val dataChangeBuffer = if (searchMode == SearchIndexMode.RDS) 1 else 1000
        // With updatedSince = 5000, RDS mode sends 5001 and any other mode, including a null mode,
        // sends 6000; a null updatedSince sends no time filter.
        val response = this.searchAlbums(
            accountId = accountId,
            keyword = keyword,
            filter = ownershipFilters,
            albumType = listTypes,
            categoryFilterIds = categoryFilterIds,
            sortField = sortField,
            descending = descending,
            start = start,
            limit = limit,
            updatedSince = if (updatedSince != null) (updatedSince + dataChangeBuffer) else null,
            assetPreviewSize = 3,
            notePreviewSize = 3,
            connectionPreviewSize = 5,
            audiencePreviewSize = 5,
            searchMode = searchMode,
        )
        if (response.isValid)
            return response.items.map { CustomList(it) }
        return null
    }

    /**
     * An invalid response gives an empty CustomList() rather than null, so callers detect failure
     * from the model's contents. The preview sizes are larger than in the list search.
     */
    suspend fun fetchCustomList(
        accountId: Long,
        customListId: Long,
    ): CustomList {
        val response = getAlbum(
            accountId = accountId,
            albumId = customListId,
            likePreviewSize = 5,
            assetPreviewSize = 5,
            notePreviewSize = 5,
            connectionPreviewSize = 10,
            audiencePreviewSize = 100,
        )
        if (response.isValid)
            return CustomList(response)
        return CustomList()
    }

    /**
     * Appends to customList.listItems without clearing it first, so a second call adds the items
     * again. The limit equals the number of ids so that one page can hold every requested album.
     * Ids with no matching album are skipped, and an invalid response adds nothing.
     */
    suspend fun fetchCustomListItems(
        accountId: Long,
        customList: CustomList,
        categoryFilterIds: List<Long>? = null
    ) {
        val response = searchAlbums(
            accountId = accountId,
            albumIds = customList.listIds,
            start = 0,
            limit = customList.listIds.size,
            categoryFilterIds = categoryFilterIds,
            audiencePreviewSize = 100,
        )
        // Add the found albums in the order of the list's ids
        if (response.isValid)
            // Each id does a linear find over the results, so the cost grows with ids times
            // results.
            customList.listIds.forEach { listId ->
                response.items.find { it.albumId == listId }?.let{ listItem ->
                    customList.listItems.add(ListItem(listItem))
                }
            }
    }

    /**
     * For ids [7, 9] where only album 9 is returned, the result is [ListItem(), ListItem(album
     * 9)]. An invalid response gives an empty list, not placeholders.
     */
    suspend fun fetchCustomListItems(
        accountId: Long,
        listIds: List<Long>,
        categoryFilterIds: List<Long>? = null
    ): List<ListItem> {
        val response = searchAlbums(
            accountId = accountId,
            albumIds = listIds,
            start = 0,
            limit = listIds.size,
            categoryFilterIds = categoryFilterIds,
            audiencePreviewSize = 100,
        )
        // One item per id, an empty item where no album was found
        if (response.isValid) {
            return listIds.map { listId ->
                response.items.find { it.albumId == listId }?.let{ listItem ->
                    return@map ListItem(listItem)
                } ?: ListItem()
            }
        }
        return listOf()
    }

    /**
     * Returns true only when the delete response is valid.
     */
    suspend fun deleteCustomList(
        accountId: Long,
        customListId: Long
    ): Boolean {
        val listResponse = this.deleteAlbum(
            accountId = accountId,
            albumId = customListId,
        )
        return listResponse.isValid
    }

    /**
     * The fetch and the parse with gson run on Dispatchers.IO, so the caller's thread is not used
     * for the network read.
     */
    suspend fun getCategoryTags(): TagResponse {
        return withContext(Dispatchers.IO) {
            val json = Utility.readUrl(application.getString(R.string.custom_list_tags_asset_url))
            TagResponse(gson, json)
        }
    }

    suspend fun createCustomList(
        accountId: Long,
        title: String,
        about: String,
        listItems: List<ListItem>,
        categoryIds: List<Long>,
        visibility: Visibility = Visibility.PUBLIC,
        categoryFilterIds: List<Long>? = null,
        location: Location? = null,
    ): CustomList {
        // distinct() relies on ListItem equality. Items with ids 4 and 8 give "4,8". The
        // description joins each item as title,description, with the default ", " between items:
        // ("A","x") and ("B","y") give "A,x, B,y".
        val metadata = CustomListMetaData(about, listItems.distinct().joinToString(",") { it.id.toString() })
        val jsonMetadata = gson.toJson(metadata)
        
        // The album is publicly readable, writable and addable but not deletable. Its cover is the
        // first item's content cover image, or null when there are no items.
        val albumResponse = this.createAlbum(
            accountId = accountId,
            title = title,
            description = listItems.distinct().joinToString { it.title() + "," + it.description() },
            albumType = Constants.LIST_CONTENT_TYPE_CUSTOM_LIST,
            publicRead = true,
            publicWrite = true,
            publicDelete = false,
            publicAdd = true,
            latitude = location?.latitude,
            longitude = location?.longitude,
            visibility = visibility,
            metaData = jsonMetadata,
            categoryFilterIds = categoryFilterIds,
            categoryIds = categoryIds,
            assetId = listItems.firstOrNull()?.content?.coverImageId,
        )
        // Returns an empty CustomList on failure, matching fetchCustomList, so both failure paths
        // look alike to the caller.
        if (!albumResponse.isValid) return CustomList()

        // A valid create is followed by a full reload. If that reload fails, the result is also an
        // empty CustomList even though the album exists.
        return fetchCustomList(accountId, albumResponse.albumId)
    }

    /**
     * Rewrites the membership metadata from listItems, replacing the stored ids, and maps a null
     * about to an empty string. Categories [1, 2, 3] with [2] to remove send [1, 3]; a null
     * categoryIds sends null whatever is to be removed.
     */
    suspend fun updateCustomList(
        accountId: Long,
        customListId: Long,
        title: String?,
        about: String?,
        listItems: List<ListItem>,
        categoryIds: List<Long>?,
        categoryIdsToRemove: List<Long>?=null,
        location: Location? = null,
        ): Boolean {
        val metadata = CustomListMetaData(about.orEmpty(), listItems.distinct().joinToString(",") { it.id.toString() })
        val jsonMetadata = gson.toJson(metadata)

        // The categories sent replace the list's, so those to remove are left out of them.
        val albumResponse = this.updateAlbum(
            accountId = accountId,
            albumId = customListId,
            title = title,
            description = listItems.distinct().joinToString { it.title() + "," + it.description() },
            latitude = location?.latitude,
            longitude = location?.longitude,
            metaData = jsonMetadata,
            categoryIds = categoryIds?.minus(categoryIdsToRemove.orEmpty().toSet()),
            assetId = listItems.firstOrNull()?.content?.coverImageId,
        )
        return albumResponse.isValid
    }

    /**
     * Non-empty listItemsToAdd take precedence and contentToAdd is then ignored. For a list with
     * ids [1, 2] and contentToAdd [2, 3], only 3 is new and the metadata becomes "1,2,3".
     */
    suspend fun updateCustomList(
        accountId: Long,
        customList: CustomList,
        contentToAdd: List<Long> = listOf(),
        listItemsToAdd: List<ListItem> = listOf(),
        categoryFilterIds: List<Long>? = null,
        location: Location? = null,
        ): CustomList? {
        // Ids not yet in the list, taken from the given items or else from the given content ids
        val listItemIds = if (listItemsToAdd.isNotEmpty()) listItemsToAdd
            .filter { listItem -> !customList.listIds.contains(listItem.id) }
            .map { it.id }
        else contentToAdd.filter { !customList.listIds.contains(it) }

        // Existing ids keep their order and come first; distinct() is applied only to the new ids.
        val metadata = CustomListMetaData(customList.about, (customList.listIds + listItemIds.distinct()).joinToString(","))
        val jsonMetadata = gson.toJson(metadata)

        // Use the given items for the new ids, or load them when none were given
        val listItems = listItemsToAdd.filter { listItem ->
            listItemIds.contains(listItem.id)
        }.ifEmpty { fetchCustomListItems(accountId, listItemIds, categoryFilterIds) }

        // New titles are appended directly to the existing searchString. A cover image is sent
        // only when the list had no ids before, so an existing cover is left in place.
        val albumResponse = this.updateAlbum(
            accountId = accountId,
            albumId = customList.id,
            description = customList.searchString + listItems.joinToString { it.title() + "," + it.description() },
            metaData = jsonMetadata,
            assetId = if (customList.listIds.isEmpty())
                listItems.firstOrNull()?.content?.coverImageId
            else null,
            latitude = location?.latitude,
            longitude = location?.longitude,
        )
        // Returns null when either the update or the reload fails.
        if (!albumResponse.isValid) return null
        // Unlike fetchCustomList, this reload passes no preview sizes.
        val listResponse = this.getAlbum(
            accountId = accountId,
            albumId = customList.id,
        )
        if (!listResponse.isValid) return null
        return CustomList(listResponse)
    }
}
