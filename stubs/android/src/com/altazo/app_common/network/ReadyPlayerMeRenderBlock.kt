/*
 * Stand-in for the ReadyPlayerMe avatar render service (render.readyplayer.me, an outside host):
 * it is not reached from here, so every render request answers that the service is not available.
 */
package com.altazo.app_common.network

import com.altazo.common.api.TypedApiResult

/**
 * Asks the render service for images of the avatar model at avatarModelUrl (see the note at the
 * top of this file): the answer is always a failed result with no renders.
 */
internal fun requestAvatarRenderBlock(
    avatarModelUrl: String,
    client: ReadyPlayerMeClient
): TypedApiResult<ReadyPlayerMeClient.RPMAvatarRenderResponse> {
    return TypedApiResult(
        response = ReadyPlayerMeClient.RPMAvatarRenderResponse(),
        success = false,
        errorMsg = "The avatar render service at ${client.fullSchemeHost} is not available for $avatarModelUrl"
    )
}
