/*
 * Stored form of a ListItem that keeps only its listItemId; the separate id field defaults to 0
 * and neither conversion sets it.
 */
package com.altazo.app_common.datamodel.custom_list

class ListItemEntity(val listItemId:Long)
{
    var id: Long=0

    companion object {
        fun toListItemEntity(listItem: ListItem): ListItemEntity {
            return ListItemEntity(listItemId = listItem.id)
        }

        fun toListItemEntityList(listItems:List<ListItem>): List<ListItemEntity> {
            return  listItems.map{ toListItemEntity(it) }
        }
    }
}
