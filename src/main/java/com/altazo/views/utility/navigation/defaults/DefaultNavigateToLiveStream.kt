/*
 * Opens the live stream screen by passing the mode, id, title, orientation, privacy flag and chat
 * flag from an ILiveStreamParameters, in that order, to the LiveStream route builder and
 * navigating there.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.datamodel.livestream.LiveStreamMode
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.ILiveStreamParameters
import com.altazo.views.utility.navigation.INavigateToLiveStream

class DefaultNavigateToLiveStream(navController: NavController) : INavigateToLiveStream {
    override val toLiveStream: (ILiveStreamParameters) -> Unit = { liveStreamParameters ->
        navController.navigate(
            Screen.LiveStream.createRoute(
                liveStreamParameters.liveStreamMode ?: LiveStreamMode.WATCH,
                liveStreamParameters.liveStreamId,
                liveStreamParameters.liveStreamTitle,
                liveStreamParameters.liveStreamOrientation,
                liveStreamParameters.liveStreamIsPrivate,
                liveStreamParameters.liveStreamChatEnabled
            )
        )
    }
}
