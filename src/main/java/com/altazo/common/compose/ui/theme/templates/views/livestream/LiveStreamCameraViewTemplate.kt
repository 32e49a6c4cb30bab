/*
 * Holds the texts and colors that a live-stream camera view shows when it asks for video and audio
 * permissions and when they are denied. The companion's generate is a composable factory that
 * returns an anonymous object copying each argument into a read-only property, so it must be
 * called from within composition.
 */
package com.altazo.common.compose.ui.theme.templates.views.livestream

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.getPrimaryColorScheme

interface LiveStreamCameraViewTemplate {
    val liveStreamCameraViewVideoPermissionRationale: String
    val liveStreamCameraViewAudioPermissionRationale: String
    /**
     * The denied state pairs this text with a button whose colors default to primaryContainer and
     * onPrimaryContainer from the same scheme, so the label contrasts with its fill, and whose
     * label defaults to the app-settings string.
     */
    val liveStreamCameraViewPermissionDeniedText: String
    val liveStreamCameraViewPermissionDeniedButtonContainerColor: Color
    val liveStreamCameraViewPermissionDeniedButtonContentColor: Color
    val liveStreamCameraViewPermissionDeniedButtonContentText: String

    companion object {
        /**
         * Defaults are evaluated in composition each time generate runs, so string lookups follow
         * the current configuration and colors follow getPrimaryColorScheme. Passing any one
         * argument replaces only that value while the others keep their defaults.
         */
        @Composable
        fun generate(
            liveStreamCameraViewVideoPermissionRationale: String = stringResource(R.string.video_record_permission_rationale),
            liveStreamCameraViewAudioPermissionRationale: String = stringResource(R.string.video_record_permission_rationale),
            liveStreamCameraViewPermissionDeniedText: String = stringResource(R.string.video_record_permission_denied),
            liveStreamCameraViewPermissionDeniedButtonContainerColor: Color = getPrimaryColorScheme().primaryContainer,
            liveStreamCameraViewPermissionDeniedButtonContentColor: Color = getPrimaryColorScheme().onPrimaryContainer,
            liveStreamCameraViewPermissionDeniedButtonContentText: String = stringResource(R.string.app_settings)
        ) = object : LiveStreamCameraViewTemplate {
            override val liveStreamCameraViewVideoPermissionRationale = liveStreamCameraViewVideoPermissionRationale
            override val liveStreamCameraViewAudioPermissionRationale = liveStreamCameraViewAudioPermissionRationale
            override val liveStreamCameraViewPermissionDeniedText = liveStreamCameraViewPermissionDeniedText
            override val liveStreamCameraViewPermissionDeniedButtonContainerColor = liveStreamCameraViewPermissionDeniedButtonContainerColor
            override val liveStreamCameraViewPermissionDeniedButtonContentColor = liveStreamCameraViewPermissionDeniedButtonContentColor
            override val liveStreamCameraViewPermissionDeniedButtonContentText = liveStreamCameraViewPermissionDeniedButtonContentText
        }
    }
}
