/*
 * Pairs a content album id with the mode used for group management.
 */
package com.altazo.views.utility.navigation

import com.altazo.common.compose.datamodel.general.ContentManagementMode

interface IGroupManagementParameters {
    val contentAlbumId : Long
    val managementMode : ContentManagementMode
}
