/*
 * Bundles a stored list with its owner, matched where userId equals ownerId, and its items, linked
 * through CustomListListItemCrossRef rows.
 */
package com.altazo.app_common.datamodel.custom_list

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.altazo.app_common.datamodel.user.UserEntity

data class CustomListJoiner(
    @Embedded val customList: CustomListEntity,
    @Relation (
        parentColumn = "ownerId",
        entityColumn = "userId"
            ) val owner: UserEntity,
    @Relation(
        parentColumn = "customListId",
        entityColumn = "listItemId",
        associateBy = Junction(CustomListListItemCrossRef::class)
    ) val listItems: List<ListItemEntity>,
)
