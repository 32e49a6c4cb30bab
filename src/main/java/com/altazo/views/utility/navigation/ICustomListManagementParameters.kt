/*
 * Identifies a custom list and its owner, the management mode, and the ids of the list items.
 */
package com.altazo.views.utility.navigation

import com.altazo.common.compose.datamodel.general.ContentManagementMode

interface ICustomListManagementParameters {
    val customListId : Long
    val customListOwnerId : Long
    val managementMode : ContentManagementMode
    val listItemIds : List<Long>
}
