/*
 * Builds the in-memory custom list model from two sources and turns it into a Content. An SDK
 * album response fills it through the secondary constructors, which parse the album's metadata
 * string with Gson. A Room CustomListJoiner fills it through toCustomList. toContent then wraps a
 * list as a custom-list Content that keeps a reference back to it. Ids default to -1 and strings
 * to empty when no value is known.
 */
package com.altazo.app_common.datamodel.custom_list

import com.google.gson.Gson
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.datamodel.custom_list.CustomListMetaData
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.AlbumFullResponse

data class CustomList (override var id: Long = -1) : ISourceableContent {

    var owner : User = User()
    var ownerId : Long = -1
    var title : String = ""
    var coverPhotoUrl: String = ""
    var coverAssetId: Long = -1
    var about : String = ""
    var listIds = listOf<Long>()
    var categoryIds = listOf<Long>()
    var searchString : String = ""
    var visibility = Visibility.PRIVATE
    var listType : String = ""
    var listItemTypes = listOf<String>()
    /**
     * Mutable so items can be added or removed in place; the other list fields are replaced whole.
     */
    var listItems = mutableListOf<ListItem>()
    /**
     * Raw metadata kept unparsed so toContent can parse it again into CustomListMetaData.
     */
    var metaDataString : String = ""
    var updatedDate = 0L
    var createdDate = 0L

    companion object {
        val TAG = CustomList::class.java.simpleName

        /**
         * Copies the stored row field by field; categoryIds and metaDataString are not stored
         * there, so they keep their defaults.
         */
        fun toCustomList(customListJoiner: CustomListJoiner): CustomList {
            val customList = CustomList(customListJoiner.customList.customListId)
            customList.ownerId = customListJoiner.customList.ownerId
            customList.owner = User.from(customListJoiner.owner)
            customList.createdDate = customListJoiner.customList.createdDate
            customList.updatedDate = customListJoiner.customList.updatedDate
            customList.visibility = customListJoiner.customList.visibility
            customList.searchString = customListJoiner.customList.searchString
            customList.coverAssetId = customListJoiner.customList.coverAssetId
            customList.coverPhotoUrl = customListJoiner.customList.coverPhotoUrl
            customList.listIds = customListJoiner.customList.listIds
            customList.about = customListJoiner.customList.about
            customList.listItemTypes = customListJoiner.customList.listItemTypes
            customList.listType = customListJoiner.customList.listType
            customList.title = customListJoiner.customList.title
            customList.listItems = ListItem.toListItems(customListJoiner.listItems).toMutableList()
            return customList
        }

        /**
         * The Content's customListMetadata comes from re-parsing metaDataString with the SDK
         * instance's Gson, and asCustomList points back at this same list.
         */
        fun toContent(customList: CustomList) : Content {
            val content = Content(customList.id)
            content.contentOwner = customList.owner.copy()
            content.title = customList.title
            content.coverImage = customList.coverPhotoUrl
            content.coverImageId = customList.coverAssetId
            content.audienceIds = customList.categoryIds
            val metaData = CustomListMetaData(Altazo.getInstance().gson, customList.metaDataString)
            content.customListMetadata = metaData
            content.asCustomList = customList
            content.contentType = Constants.LIST_CONTENT_TYPE_CUSTOM_LIST
            content.description = customList.about
            return content

        }
    }

    /**
     * Uses the Gson held by the Altazo instance.
     */
    constructor(album: AlbumFullResponse?) : this(Altazo.getInstance().gson, album)

    /**
     * A null album leaves id -1 and every field at its default. about and listIds are taken only
     * when the metadata parses as valid; metaDataString is stored either way.
     */
    constructor(gson: Gson, album: AlbumFullResponse?) : this(album?.albumId ?: -1) {
        val metaData = CustomListMetaData(gson, album?.metaData ?: "")
        if (metaData.isValid()) {
            about = metaData.about
            listIds = metaData.listIds
        }
        metaDataString = album?.metaData ?: ""
        owner = User.from(album?.owner)
        ownerId = album?.owner?.accountId ?: -1
        coverPhotoUrl = album?.coverAsset?.fullURL ?: ""
        coverAssetId = album?.coverAsset?.assetId ?: -1
        // The album description is used as the search text.
        searchString = album?.description ?: ""
        visibility = album?.visibility ?: Visibility.PRIVATE
        title = album?.title ?: ""
        listType = album?.albumType ?: ""
        // Always set to the episodes type, whatever the album holds.
        listItemTypes = listOf<String>(Constants.LIST_CONTENT_TYPE_EPISODES)
        updatedDate = album?.dateUpdated ?: 0
        createdDate = album?.dateCreated ?: 0
        categoryIds = album?.audiences?.map { audience -> audience.id } ?: listOf()
    }


}
