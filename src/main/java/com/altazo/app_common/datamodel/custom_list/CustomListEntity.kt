/*
 * Flattens a CustomList into a Room row holding only the fields copied in toCustomListEntity;
 * owner, categoryIds, metaDataString and listItems are left out.
 */
package com.altazo.app_common.datamodel.custom_list

import androidx.room.PrimaryKey
import com.altazo.sdk.enums.Visibility

class CustomListEntity(
    val customListId: Long,
    val ownerId: Long,
    val title: String,
    val coverPhotoUrl: String,
    val coverAssetId: Long,
    val about: String,
    val listIds: List<Long>,
    val searchString: String,
    val visibility: Visibility,
    val listType: String,
    val listItemTypes: List<String>,
    val updatedDate: Long,
    val createdDate: Long,

    ) {

    /**
     * Room's own row key, assigned on insert while it is 0. It is separate from customListId,
     * which holds the list's id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    companion object {

        fun toCustomListEntity(customList: CustomList): CustomListEntity {
            return CustomListEntity(
                customList.id,
                customList.ownerId,
                customList.title,
                customList.coverPhotoUrl,
                customList.coverAssetId,
                customList.about,
                customList.listIds,
                customList.searchString,
                customList.visibility,
                customList.listType,
                customList.listItemTypes,
                customList.updatedDate,
                customList.createdDate
            )
        }

        fun toCustomListEntityList(customLists: List<CustomList>): List<CustomListEntity> {
            // Converts each list in order; an empty input gives an empty result.
            return customLists.map { toCustomListEntity(it) }
        }
    }

}
