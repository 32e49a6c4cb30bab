package com.altazo.views.ui.camera

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.pedro.encoder.input.video.CameraHelper
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.view_model.interfaces.DefaultLiveStreamCameraViewModel

// Camera view with a front-facing default view model, filling the available space.
internal val previewCameraViewContent = @Composable {
    val context = LocalContext.current
    // Remembered so the same host state is kept across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the same string passed as ingestionAddress: recomposition reuses this view model, and it is
    // rebuilt only when the key changes.
    val viewModel = remember("http://google.com") {
        DefaultLiveStreamCameraViewModel(
            context = context,
            ingestionAddress = "http://google.com",
            cameraFacing = CameraHelper.Facing.FRONT
        )
    }
    LiveStreamCameraView(
        modifier = Modifier.fillMaxSize(),
        snackbarHostState = snackbarHostState,
        viewModel = viewModel,
    )
}

/**
 * Box content that applies the common theme around the camera view above.
 */
internal val themedPreviewCameraViewContent: @Composable BoxScope.() -> Unit = {
    AppCommonTheme3(content = previewCameraViewContent)
}

// Label of the button shown when the camera permission was denied.
internal val permissionDeniedButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = LocalThemeTemplate.current
            .liveStreamCameraViewTemplate()
            .liveStreamCameraViewPermissionDeniedButtonContentText
    )
}
