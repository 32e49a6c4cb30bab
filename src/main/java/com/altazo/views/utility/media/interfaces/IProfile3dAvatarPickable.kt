/*
 * Gives a profile editing component default suspend helpers for a 3D avatar, built on the nullable
 * repositories and the avatar URL that the implementer supplies. get3dAvatarRenders shows an
 * indeterminate progress indicator, requests a render for editable3dAvatarUrl, and hides the
 * indicator before deciding whether to call the callback. get3dAvatarRenderImage downloads a
 * render URL to a local Uri. The implementer provides pick3dAvatar and the properties, including
 * the mutable editable3dAvatarUserId.
 */
package com.altazo.views.utility.media.interfaces

import android.content.Context
import android.net.Uri
import com.altazo.app_common.network.ReadyPlayerMeClient
import com.altazo.app_common.repository.ReadyPlayerMeRepository
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.Utility
import com.altazo.views.repository.image.ImageDownloadRespository

interface IProfile3dAvatarPickable {

    val imageDownloadRepository: ImageDownloadRespository?
    val readyPlayerMeRepository: ReadyPlayerMeRepository?
    val editable3dAvatarUrl: String
    val showPickAvatarButton: Boolean
    var editable3dAvatarUserId: String

    fun pick3dAvatar()

    /**
     * Yields null without downloading when no image download repository is supplied.
     */
    suspend fun get3dAvatarRenderImage(
        context: Context,
        avatarRenderUrl: String
    ): Uri? {
        return imageDownloadRepository?.download(avatarRenderUrl)
    }

    suspend fun get3dAvatarRenders(
        context: Context,
        progressText: String,
        onRenderComplete: suspend (ReadyPlayerMeClient.RPMAvatarRenderResponse) -> Unit
    ) {

        Utility.showIndeterminateProgress(context, progressText)

        // Falls back to an unsuccessful empty result when no repository or no result is available
        val result = readyPlayerMeRepository?.requestAvatarRender(editable3dAvatarUrl)
            ?: TypedApiResult(ReadyPlayerMeClient.RPMAvatarRenderResponse(), false)

        // The indicator is hidden before the callback runs, so any work inside onRenderComplete
        // happens with no progress shown.
        Utility.hideIndeterminateProgress(context)
        // A failed result, or a missing repository, skips the callback entirely; a successful
        // result with a null response still calls it, with a default constructed response.
        if (result.success) {
            onRenderComplete(result.response ?: ReadyPlayerMeClient.RPMAvatarRenderResponse())
        }

    }

}
