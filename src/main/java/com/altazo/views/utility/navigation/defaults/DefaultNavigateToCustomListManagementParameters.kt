/*
 * Gives every field a default, so an instance built with no arguments carries CREATE mode, -1L for
 * both the list id and the owner id, and an empty item list.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.views.utility.navigation.ICustomListManagementParameters

class DefaultNavigateToCustomListManagementParameters(
    override val customListId: Long = -1L,
    override val managementMode: ContentManagementMode = ContentManagementMode.CREATE,
    override val customListOwnerId: Long = -1L,
    override val listItemIds: List<Long> = emptyList(),
) : ICustomListManagementParameters
