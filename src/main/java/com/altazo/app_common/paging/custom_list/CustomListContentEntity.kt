/*
 * Stores one custom list item as a Room row that keeps the raw JSON of its source response along
 * with its type, list id and position. toContent turns a row back into Content by parsing
 * originalObject with the SDK's Gson according to type, and falls back to a placeholder
 * Content(-1) when parsing fails or the type is unknown.
 */
package com.altazo.app_common.paging.custom_list

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.RetailerLocationResponse

@Entity(tableName = "custom_list_content")
data class CustomListContentEntity(
    val externalId: Long,
    val customListId: Long,
    val type:String,
    val order:Int,

    val originalObject:String,

    var key: String?,
) {
    /**
     * Left at 0 so that Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    companion object {
        const val TYPE_ALBUM = "ALBUM"
        const val TYPE_RETAILER_LOCATION = "RETAILER_LOCATION"

        fun toContent(
            customListContent: CustomListContentEntity
        ): Content {
            return when (customListContent.type) {
                TYPE_ALBUM -> {
                    // Any Throwable from parsing, such as malformed JSON, becomes null, so one bad
                    // row yields a placeholder instead of the error escaping toContent.
                    val albumResponse: AlbumFullResponse? = try {
                        Altazo.getInstance().getGson().fromJson(
                            customListContent.originalObject,
                            AlbumFullResponse::class.java
                        )
                    } catch (ex: Throwable) {
                        null
                    }

                    if (albumResponse != null) {
                        val content = Content(albumResponse)

                        return content
                    } else {
                        // A failed or null parse gives Content(-1), the same placeholder used for
                        // unknown types.
                        val content = Content(-1)
                        return content
                    }
                }
                TYPE_RETAILER_LOCATION -> {
                    val retailerLocationResponse: RetailerLocationResponse? = try {
                        Altazo.getInstance().getGson().fromJson(
                            customListContent.originalObject,
                            RetailerLocationResponse::class.java
                        )
                    } catch (ex: Throwable) {
                        null
                    }

                    if (retailerLocationResponse != null) {
                        val content = Content(
                            RetailerLocation.from(
                                retailerLocationResponse
                            )
                        )

                        return content
                    } else {
                        val content = Content(-1)
                        return content
                    }
                }
                else -> {
                    // Unknown types keep their raw type string in contentType and a notice as the
                    // title, so they can be spotted in the list.
                    val content = Content(-1)
                    content.title = "Add this content type to CustomListContentEntity to enable parsing"
                    content.contentType = customListContent.type
                    return content
                }
            }
        }
    }
}
