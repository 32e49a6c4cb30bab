/*
 * Room row holding the previous and next page keys for one custom list item, scoped by its list id
 * and key string.
 */
package com.altazo.app_common.paging.custom_list

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "custom_list_content_remote_keys")
class CustomListContentRemoteKeys (

    val customListContentId: Long,

    val customListContentCustomListId: Long,

    val customListContentKey: String?,

    val prevKey: Int?,

    val nextKey: Int?) {


    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
