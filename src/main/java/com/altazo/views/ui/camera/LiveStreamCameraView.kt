/*
 * Shows a camera preview and streams it over RTMP, but only after the camera and then the
 * microphone permission each report granted; a denial at either step shows a settings prompt
 * instead. The preview composable remembers one OpenGlView and one RtmpCamera2 bound to it, so
 * both survive recomposition and are shared by the surface callback, touch listener, camera switch
 * and cleanup. Preview and stream start when the surface changes, and the stream is also tried
 * from the AndroidView update, with an ingestion address required for streaming. The private start
 * and stop helpers check the camera's own flags first, so calling them twice or while idle does
 * nothing more.
 */
package com.altazo.views.ui.camera

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.pedro.rtmp.utils.ConnectCheckerRtmp
import com.pedro.rtplibrary.rtmp.RtmpCamera2
import com.pedro.rtplibrary.view.OpenGlView
import com.altazo.app_common.ui.permissions.PermissionAction
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.view_model.interfaces.ILiveStreamCameraViewModel

/**
 * Log tag for every LogCat call in this file.
 */
private const val TAG = "LiveStreamCameraView"

@Preview
@Composable
fun PreviewLiveStreamCameraView() {

	val context = LocalContext.current
	// Gives the theme template a lambda over this context's resources before any themed content
	// reads it.
	IThemeTemplate.setResources { context.resources }

	MainFullScreenImageBackground(
		content = themedPreviewCameraViewContent
	)
}

@Composable
fun LiveStreamCameraView(
	modifier: Modifier = Modifier,
	snackbarHostState: SnackbarHostState,
	viewModel: ILiveStreamCameraViewModel
) {

	// The audio request is only composed inside the camera-granted branch, so the microphone is
	// asked for after the camera, and the preview appears only when both are granted.
	requestCameraPermission(snackbarHostState) {
		requestRecordAudioPermission(snackbarHostState) {
			OpenGlRtmpCamera2PreviewView(
				modifier = modifier,
				viewModel = viewModel
			)
		}
	}
}

@Composable
private fun requestCameraPermission(
	state: SnackbarHostState,
	permissionGranted: @Composable () -> Unit
) {

	val context = LocalContext.current

	// Stays null until PermissionsUI reports through permissionAction; while null, nothing else
	// from this function is composed.
	val permissionStatus = remember { mutableStateOf<PermissionAction?>(null) }

	// The callback is remembered against the remembered state holder, so the same lambda instance
	// is passed on every recomposition.
	PermissionsUI(
		context = context,
		permissions = arrayOf(Manifest.permission.CAMERA),
		permissionRationale = LocalThemeTemplate.current.liveStreamCameraViewTemplate().liveStreamCameraViewVideoPermissionRationale,
		scaffoldState = rememberScaffoldState(),
		permissionAction = remember(permissionStatus) { { permissionStatus.value = it } }
	)

	// A value other than granted or denied composes nothing here.
	permissionStatus.value?.let { action ->
		if (action == PermissionAction.OnPermissionGranted)
			permissionGranted()
		else if (action == PermissionAction.OnPermissionDenied)
			PermissionDeniedUI()
	}
}

@Composable
private fun requestRecordAudioPermission(
	state: SnackbarHostState,
	permissionGranted: @Composable () -> Unit
) {

	val context = LocalContext.current

	// Same pattern as the camera request: null until PermissionsUI reports, then the result picks
	// what to compose.
	val permissionStatus = remember { mutableStateOf<PermissionAction?>(null) }

	PermissionsUI(
		context = context,
		permissions = arrayOf(Manifest.permission.RECORD_AUDIO),
		permissionRationale = LocalThemeTemplate.current.liveStreamCameraViewTemplate().liveStreamCameraViewAudioPermissionRationale,
		scaffoldState = rememberScaffoldState(),
		permissionAction = remember(permissionStatus) { { permissionStatus.value = it } }
	)

	permissionStatus.value?.let { action ->
		if (action == PermissionAction.OnPermissionGranted) permissionGranted()
		else if (action == PermissionAction.OnPermissionDenied)
			PermissionDeniedUI()
	}
}

@Composable
private fun PermissionDeniedUI() {

	// Captured here because onClick is not composable and cannot read LocalContext itself.
	val context = LocalContext.current

	Column(
		modifier = Modifier
			.padding(20.dp)
	) {

		Text(
			text = LocalThemeTemplate.current.liveStreamCameraViewTemplate().liveStreamCameraViewPermissionDeniedText,
			modifier = Modifier
		)

		Button(
			modifier = Modifier.padding(top = 10.dp),
			onClick = {
				// Opens the app's system settings page so the user can grant the permissions
				val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
				intent.data = Uri.fromParts("package", context.packageName, null)
				context.startActivity(intent)
			},
			colors = ButtonDefaults.buttonColors(
				containerColor = LocalThemeTemplate.current.liveStreamCameraViewTemplate().liveStreamCameraViewPermissionDeniedButtonContainerColor,
				contentColor = LocalThemeTemplate.current.liveStreamCameraViewTemplate().liveStreamCameraViewPermissionDeniedButtonContentColor
			)
		) { permissionDeniedButtonText() }
	}
}

/**
 * Shows the camera preview in an `OpenGlView` and streams it over RTMP to the view model's
 * ingestion address. Switches the camera when the view model's camera facing changes.
 */
@Composable
internal fun OpenGlRtmpCamera2PreviewView(
	modifier: Modifier = Modifier,
	viewModel: ILiveStreamCameraViewModel
) {

	val context = LocalContext.current

	// Built once and set up from the view model's values as they are at first composition; later
	// changes to those fields are not applied to this view.
	val view = remember {
		OpenGlView(context).apply {
			setKeepScreenOn(viewModel.keepScreenOn)
			setKeepAspectRatio(viewModel.keepAspectRatio)
			setAspectRatioMode(viewModel.aspectRatioMode)
			enableAA(viewModel.enableAA)
			setIsPreviewHorizontalFlip(viewModel.isPreviewHorizontalFlip)
			setIsPreviewVerticalFlip(viewModel.isPreviewVerticalFlip)
			setIsStreamHorizontalFlip(viewModel.isStreamHorizontalFlip)
			setIsStreamVerticalFlip(viewModel.isStreamVerticalFlip)
		}
	}

	// Bound to the remembered view for its lifetime; the connection listener only logs each RTMP
	// event.
	val camera = remember {
		RtmpCamera2(
			view,
			object : ConnectCheckerRtmp {
				override fun onAuthErrorRtmp() {
					LogCat.e(TAG, "Auth Error RTMP")
				}

				override fun onAuthSuccessRtmp() {
					LogCat.d(TAG, "Auth Success RTMP")
				}

				override fun onConnectionFailedRtmp(reason: String) {
					LogCat.d(TAG, "Connection failed. $reason")
				}

				override fun onConnectionStartedRtmp(rtmpUrl: String) {
					LogCat.d(TAG, "Connection started RTMP: $rtmpUrl")
				}

				override fun onConnectionSuccessRtmp() {
					LogCat.d(TAG, "Connected success RTMP")
				}

				override fun onDisconnectRtmp() {
					LogCat.d(TAG, "Disconnected from RTMP")
				}

				override fun onNewBitrateRtmp(bitrate: Long) {
					LogCat.d(TAG, "new bitrate RTMP: $bitrate")
				}
			}
		)
	}

	// Keyed on view and viewModel, so a new view model removes the old surface callback and
	// registers a fresh one.
	DisposableEffect(view, viewModel) {
	val callback = object : SurfaceHolder.Callback {

		override fun surfaceCreated(holder: SurfaceHolder) {
			// do nothing
		}

		// This can run more than once for the same surface; startPreview and startStream return
		// early if already running.
		override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

			startPreview(
				camera = camera,
				viewModel = viewModel
			)

			// An empty ingestion address means preview only, with no stream.
			if (viewModel.ingestionAddress.isNotEmpty()) {
				LogCat.d(TAG, "Starting stream")
				startStream(
					camera = camera,
					viewModel = viewModel
				)
			}
		}

		// Stops recording, then streaming, then preview while the surface still exists.
		override fun surfaceDestroyed(holder: SurfaceHolder) {
			stopRecording(camera)
			stopStream(camera)
			stopPreview(camera)
		}
	}
	view.holder.addCallback(callback)
	onDispose { view.holder.removeCallback(callback) }
	}

	// Set on every recomposition, replacing the previous listener; it always returns true, so the
	// view consumes every touch.
	view.setOnTouchListener { v: View?, event: MotionEvent? ->

		val action = event?.action

		// values greater than 1 indicate multiple fingers on touch
		if ((event?.pointerCount ?: 0) > 1) {

			// Pinch zoom: only a move with two or more pointers is passed on, and single-finger
			// events are ignored.
			if (action == MotionEvent.ACTION_MOVE) {
				camera.setZoom(event)
			}
		} else {
			when (action) {
				MotionEvent.ACTION_DOWN -> {}
				MotionEvent.ACTION_UP -> {}
				else -> {}
			}
		}

		true
	}

	// Runs during composition, and only switches while the camera is previewing or streaming,
	// since switchCamera acts on an open camera.
	if ((camera.isOnPreview || camera.isStreaming)
		&&
		(camera.cameraFacing != viewModel.cameraFacing)
	) {
		// The camera setting does not equal the view model setting. We need to switch the camera settings
		LogCat.d(
			TAG,
			"Camera's facing setting ${camera.cameraFacing} does not equal view model's camera facing setting ${viewModel.cameraFacing}. Switching camera."
		)
		try {
			camera.switchCamera()
			// Writing back the camera's actual facing makes the check false on the next pass, so
			// the switch is not repeated. For example, a view model set to front with a back
			// camera flips to front, the view model receives front, and the two then match.
			viewModel.cameraFacing = camera.cameraFacing
		} catch (e: Throwable) {
			// A failed switch is only logged; the view model keeps its requested facing, so the
			// next recomposition tries again.
			LogCat.e(TAG, e, "Failed to switch camera")
		}
	}

	// The factory hands over the remembered view rather than making a new one, so the camera stays
	// bound to what is shown.
	AndroidView(
		factory = { view },
		modifier = modifier.fillMaxSize(),
		update = {
			// Start streaming once the view is ready if the view model has a stream destination
			if (viewModel.ingestionAddress.isNotEmpty()) {
				// This and surfaceChanged may both try to start; the isStreaming check in
				// startStream turns the later call into a no-op.
				LogCat.d(TAG, "Starting stream at ${viewModel.ingestionAddress}")
				startStream(
					camera = camera,
					viewModel = viewModel
				)
			}
		}
	)

	// Releases the stream, recording, preview and view when leaving the composition
	DisposableEffect(Unit) {
		// Stops stream, recording and preview through the flag-checked helpers, then stops the
		// view itself.
		onDispose {
			stopStream(camera)
			stopRecording(camera)
			stopPreview(camera)
			view.stop()
		}
	}
}

private fun startPreview(
	camera: RtmpCamera2,
	viewModel: ILiveStreamCameraViewModel
) {

	// Keeps repeated surface changes from restarting a preview that is already running.
	if (camera.isOnPreview) {
		LogCat.w(TAG, "Already showing preview, didn't need to call startPreview here")
		return
	}

	// These copies only feed the log line; the call below reads the view model fields again.
	val cameraFacing = viewModel.cameraFacing
	val videoWidthPx = viewModel.videoWidthPx
	val videoHeightPx = viewModel.videoHeightPx
	val videoFps = viewModel.videoFps
	val videoRotation = viewModel.videoRotation
	LogCat.d(
		TAG,
		"Starting preview. camera facing: $cameraFacing videoWidthPx: $videoWidthPx videoHeightPx: $videoHeightPx videoFps: $videoFps videoRotation: $videoRotation"
	)

	camera.startPreview(
		viewModel.cameraFacing,
		viewModel.videoWidthPx,
		viewModel.videoHeightPx,
		viewModel.videoFps,
		viewModel.videoRotation
	)
}

private fun startStream(
	camera: RtmpCamera2,
	viewModel: ILiveStreamCameraViewModel
) {

	if (camera.isStreaming) {
		LogCat.w(TAG, "Already streaming, didn't need to call startStream here")
		return
	}

	// Video and audio are both prepared before the result of either is checked, and each returns
	// whether its setup succeeded.
	val video = camera.prepareVideo(
		viewModel.videoWidthPx,
		viewModel.videoHeightPx,
		viewModel.videoFps,
		viewModel.videoBitrate,
		viewModel.videoiFrameInterval,
		viewModel.videoRotation,
		viewModel.videoAvcProfile,
		viewModel.videoAvcProfileLevel
	)

	val audio = camera.prepareAudio(
		viewModel.audioSource,
		viewModel.audioBitrate,
		viewModel.audioSampleRate,
		viewModel.audioIsStereo,
		viewModel.audioEchoCanceler,
		viewModel.audioNoiseSuppressor
	)

	// Streaming starts only if both succeeded; otherwise the failure is logged and the camera
	// stays preview only.
	if (video && audio) {
		camera.startStream(viewModel.ingestionAddress)
	} else {
		LogCat.e(TAG, "Failed to startStream. video: $video audio: $audio")
	}
}

private fun stopStream(
	camera: RtmpCamera2
) {
	// Checking the flag first means calling this when nothing is streaming does nothing; the
	// recording and preview helpers below follow the same rule.
	if (camera.isStreaming) {
		LogCat.d(TAG, "Called stopStream")
		camera.stopStream()
	}
}

private fun stopRecording(
	camera: RtmpCamera2
) {
	if (camera.isRecording) {
		LogCat.d(TAG, "Called stopRecord")
		camera.stopRecord()
	}
}

private fun stopPreview(
	camera: RtmpCamera2
) {
	if (camera.isOnPreview) {
		LogCat.d(TAG, "Called stopPreview")
		camera.stopPreview()
	}
}
