/*
 * Influencer management parameters; contentAlbumId defaults to -1, and leaving it out requires
 * passing managementMode by name.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.views.utility.navigation.IInfluencerManagementParameters

class InfluencerManagementParameters(
    override val contentAlbumId: Long = -1, override val managementMode: ContentManagementMode)
    : IInfluencerManagementParameters
