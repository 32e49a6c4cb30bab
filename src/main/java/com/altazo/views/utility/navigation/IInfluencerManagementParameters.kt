/*
 * Pairs a content album id with the mode used for influencer management.
 */
package com.altazo.views.utility.navigation

import com.altazo.common.compose.datamodel.general.ContentManagementMode

interface IInfluencerManagementParameters {
    val contentAlbumId : Long
    val managementMode : ContentManagementMode
}
