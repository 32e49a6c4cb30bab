package com.altazo.app_common.network

import com.altazo.common.api.IAlbumClient
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import javax.inject.Inject

/**
 * Resolves what an activity deep link points at.
 */
class DeepLinkClient @Inject constructor(
    override val altazo: Altazo
) : IAltazoClient, IAlbumClient {

    /**
     * An activity is an album linked to the content it tells of (see ActivityClient.createActivity).
     * @return the id of the content album the activity links to, or -1 when the activity cannot be
     * read or links to no album
     */
    suspend fun getLinkedIdForActivity(accountId: Long, activityId: Long): Long {
        val response = getAlbum(accountId = accountId, albumId = activityId)
        return if (response.isValid && response.linkedObjectType == ClassNameApiMap.ALBUM.name) {
            response.linkedObjectId ?: -1L
        } else -1L
    }
}
