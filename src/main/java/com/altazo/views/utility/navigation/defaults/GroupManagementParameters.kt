/*
 * Group management parameters; the album id defaults to -1, but managementMode has no default and
 * is always required.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.views.utility.navigation.IGroupManagementParameters

class GroupManagementParameters(
    override val contentAlbumId: Long = -1, override val managementMode: ContentManagementMode)
    : IGroupManagementParameters
