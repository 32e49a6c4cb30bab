/*
 * Each row links one custom list id to one list item id.
 */
package com.altazo.app_common.datamodel.custom_list

data class CustomListListItemCrossRef(
    val customListId: Long,
    val listItemId: Long
)
