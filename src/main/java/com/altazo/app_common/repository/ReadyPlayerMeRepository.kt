/*
 * Injectable repository that forwards avatar render requests to ReadyPlayerMeClient and returns
 * the client's TypedApiResult unchanged.
 */
package com.altazo.app_common.repository

import com.altazo.app_common.network.ReadyPlayerMeClient
import com.altazo.app_common.network.ReadyPlayerMeClient.RPMAvatarRenderResponse
import com.altazo.common.api.TypedApiResult
import javax.inject.Inject

class ReadyPlayerMeRepository @Inject constructor(
    val client: ReadyPlayerMeClient,
) {

    /**
     * Callers must check the TypedApiResult for success or failure.
     */
    suspend fun requestAvatarRender(
        avatarModelUrl: String
    ): TypedApiResult<RPMAvatarRenderResponse> =
        client.requestAvatarRender(avatarModelUrl = avatarModelUrl)

}
