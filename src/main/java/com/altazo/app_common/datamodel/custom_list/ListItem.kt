/*
 * Wraps an album response as a list entry: the album's id becomes the item id, its data becomes a
 * Content, and a subtitle is chosen from the content's type when the item is built. Conversions to
 * and from ListItemEntity carry only the id, so an item rebuilt from an entity has default content
 * and an empty subtitle.
 */
package com.altazo.app_common.datamodel.custom_list

import com.google.gson.Gson
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AlbumFullResponse

data class ListItem (
    var id:Long=-1
) {
    var content: Content = Content()
    var contentDetailSubtitle: String = ""

    companion object {
        val TAG = "ListItem"

        fun toListItem(listItemEntity: ListItemEntity): ListItem {
                // Only the id is copied, so content stays a fresh Content() and
                // contentDetailSubtitle stays "".
                return ListItem(id = listItemEntity.listItemId)
        }

        fun toListItems(listItemEntities: List<ListItemEntity>): List<ListItem> {
            return listItemEntities.map { toListItem(it) }
        }
    }

    /**
     * Uses the Gson held by the Altazo SDK instance.
     */
    constructor(album: AlbumFullResponse?):this(Altazo.getInstance().gson, album)

    /**
     * A null album, or one with no albumId, gives id -1, the same as the default.
     */
    constructor(gson:Gson, album: AlbumFullResponse?):this(album?.albumId?:-1) {
        content = Content(gson,album)
        setContentDetailSubtitleByContentType(content)

    }

    /**
     * Formats text through Altazo's appContext. For example, a Category with totalCount 12 fills
     * the count format resource with 12. An Episode fills its resource with episodeNumber.
     */
    fun setContentDetailSubtitleByContentType(content: Content) {
        when (content.type) {
            Type.Category, Type.Star, Type.Brand, Type.Charity -> {
                val contentCount = content.totalCount
                val countItemFormat = R.string.content_detail_category_item_count_format
                val contentTypeName = Altazo.getInstance().appContext.getString(countItemFormat, contentCount)
                contentDetailSubtitle = contentTypeName
            }
            Type.Episode -> {
                val episodeNumber = content.episodeNumber
                val episodeTitleFormat = R.string.format_episode_num
                contentDetailSubtitle = Altazo.getInstance().appContext.getString(episodeTitleFormat, episodeNumber)
            }
            Type.CustomList -> {
                // For custom lists, subtitle() and description() return the same text.
                contentDetailSubtitle = content.description
            }
            else-> {
                // Also clears any subtitle left by an earlier call.
                contentDetailSubtitle = ""
            }
        }
    }

    fun isValid(): Boolean {
       return content.isValid()
    }

    fun coverImage(): String {
        return content.coverImageSafe
    }

    fun title(): String {
        return content.title
    }

    fun subtitle(): String {
        return contentDetailSubtitle
    }

    fun description(): String {
        return content.description
    }

}
