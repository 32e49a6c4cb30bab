/*
 * Hosts an in-app avatar-creator web page as a navigation destination and links it to the app in
 * both directions. Requests from the page to pick a file are stored in the top-level callback and
 * sent to a camera, permission or image-picker launcher, and that launcher's result answers the
 * page. After each page load, a script is injected that subscribes to the page's events and passes
 * export messages to a bridge object. onReceiveData parses an export event and hands the avatar
 * url and userId to the previous back stack entry. It then pops this screen.
 */
package com.altazo.views.navigation.navgraph.builder

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.app_common.ui.InternalBrowser
import com.altazo.app_common.ui.InternalBrowserCallback
import com.altazo.app_common.ui.InternalBrowserViewModel
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerEmpty
import com.altazo.app_common.ui.createHiltViewModelFactory
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds the chooser callback from onShowFileChooser until a launcher result arrives. It is
 * top-level so all three launcher lambdas read the same reference. Each launcher result answers it
 * with either a URI array or null.
 */
var callback: ValueCallback<Array<Uri?>?>? = null

/**
 * Below Android 10 (API 29), WRITE_EXTERNAL_STORAGE is checked and requested together with CAMERA;
 * from Q on, only CAMERA is needed.
 */
private fun capturePermissions(): Array<String> =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    } else {
        arrayOf(Manifest.permission.CAMERA)
    }

/**
 * Generates a navigation composable for ReadyPlayer Me browser
 */
fun NavGraphBuilder.generateReadyPlayerMeBrowser(
    mainViewModel: MainViewModel? = null,
    appBarManager: IAppBarComposerManager? = null,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
): Unit = composable(Screen.ReadyPlayerMeBrowser.routeFormat(), Screen.ReadyPlayerMeBrowser.arguments()) {

    // With assignCurrentRoute false or no mainViewModel, the current route stays as it was.
    if (assignCurrentRoute) {
        mainViewModel?.currentRoute = Screen.ReadyPlayerMeBrowser.route // set the current route
    }

    // Without a mainViewModel, appBarManager keeps whatever composer it already had.
    if (mainViewModel != null) {
        appBarManager?.appBarComposer = buildMainAppBarComposerEmpty(mainViewModel)
    }

    val context = LocalContext.current

    // TakePicturePreview returns only an in-memory Bitmap and no file.
    val cameraCapture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
        var handled = false
        bitmap?.let { data ->
            LogCat.d("ReadyPlayerMe", "On camera result")
            // The Bitmap is saved into MediaStore so the page can receive a content URI.
            // insertImage returns null on failure, which leaves handled false.
            val path = MediaStore.Images.Media.insertImage(context.contentResolver, data, "fromCamera.jpeg", "")
            if (path != null) callback?.let {
                val dataUri = Uri.parse(path)
                it.onReceiveValue(arrayOf<Uri?>(dataUri))
                handled = true
            }
        }
        // Reached when the capture was cancelled, the insert failed or no callback is stored. The
        // chooser is then answered with null rather than left pending.
        if (!handled) {
            LogCat.e("ReadyPlayerMe", "No captured image")
            callback?.onReceiveValue(null)
        }
    }

    // GetContent gives at most one URI, which is wrapped in a one-element array because the
    // chooser callback takes an array.
    val openDocument = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        var handled = false
        uri?.let { data ->
            callback?.let {
                it.onReceiveValue(arrayOf<Uri?>(data))
                handled = true
            }
        }
        // A cancelled pick delivers a null uri, so the chooser gets null.
        if (!handled) {
            LogCat.e("ReadyPlayerMe", "No selected iamge")
            callback?.onReceiveValue(null)
        }
    }

    // all { } is true for an empty map, so an empty permission result counts as approved and
    // starts the camera. Any single denied permission answers the chooser with null instead.
    val requestPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionMap: Map<String, Boolean> ->
        val permissionApproved = permissionMap.values.all { it }
        if(!permissionApproved) {
            LogCat.e("ReadyPlayerMe", "Camera permission not granted.")
            callback?.onReceiveValue(null)
        } else {
            cameraCapture.launch()
        }
    }

    // craft the url now
    val subdomain = stringResource(id = R.string.three_d_avatar_partner_subdomain)
    val url = "https://$subdomain.readyplayer.me/avatar?frameApi"

    // get the view model, keyed by the url
    val viewModel = viewModel<InternalBrowserViewModel>(key = url, factory = createHiltViewModelFactory())

    // assign default url
    viewModel.url = url

    // setup the callback
    viewModel.callback = object : InternalBrowserCallback {
        /**
         * Subscribes the page to ReadyPlayerMe events so exported avatars are passed back to the app.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            // post message
            view?.evaluateJavascript(
                """
                    function subscribe(event) {
                        // post message v1, this will be deprecated
                        if(event.data.endsWith('.glb')) {
                            // do nothing
                        }
                        // post message v2
                        else {
                            const json = parse(event);
                            const source = json.source;
                            
                            if (source !== 'readyplayerme') {
                              return;
                            }
                            
                            const eventName = json.eventName;
                            
                            if (eventName !== 'v1.avatar.exported') {
                                return;
                            }
                    
                            document.querySelector(".content").remove();
                            WebView.receiveData(event.data);
                        }
                    }
                    
                    function parse(event) {
                        try {
                            return JSON.parse(event.data);
                        } catch (error) {
                            return null;
                        }
                    }
                    
                    window.postMessage(
                        JSON.stringify({
                            target: 'readyplayerme',
                            type: 'subscribe',
                            eventName: 'v1.**'
                        }),
                        '*'
                    );
                    
                    window.removeEventListener('message', subscribe);
                    window.addEventListener('message', subscribe);
                        """.trimIndent(), null
            )

            val cookieManager = CookieManager.getInstance()
            cookieManager.hasCookies()

        }

        /**
         * Runs the file picker.
         */
        override fun onShowFileChooser(
            view: WebView?,
            fileCallback: ValueCallback<Array<Uri?>?>?,
            params: WebChromeClient.FileChooserParams?
        ): Boolean {
            // Stored before any launcher starts, because the result lambdas read the top-level
            // callback and not this parameter.
            callback = fileCallback
            params?.let {
                // A chooser with capture enabled goes to the camera path; any other chooser goes
                // to the image picker.
                if(it.isCaptureEnabled) {
                    // The capture permissions are checked first, so the permission dialog is
                    // skipped when they are already granted.
                    val permissionsGranted = capturePermissions().all { permission ->
                        ActivityCompat.checkSelfPermission(
                            context,
                            permission
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                    // If every needed permission is already held, the camera starts directly.
                    // Otherwise the requestPermission result decides between starting the camera
                    // and answering null.
                    if (permissionsGranted) {
                        cameraCapture.launch()
                    } else {
                        requestPermission.launch(
                            capturePermissions()
                        )
                    }
                } else {
                    // Only images are offered, whatever accept types the page listed in params.
                    openDocument.launch("image/*")
                }
            }
            // Returning true tells the WebView that the app takes over this chooser and will
            // answer fileCallback itself.
            return true
        }

        // The resources listed in request are not checked. Only video capture is granted, so audio
        // or any other resource the page asked for stays ungranted.
        override fun onPermissionRequest(request: PermissionRequest) {
            // only camera access is granted
            request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        }

        override fun onReceiveData(text: String) {
            // Older messages carry a bare .glb link instead of JSON. They are ignored, and only
            // JSON events are parsed.
            if (text.endsWith(".glb")) {
                // do nothing
                return
            }

            // Malformed JSON, or an export event missing data, url or userId, throws inside this
            // block. Such a message only logs a warning.
            try {
                val json = JSONObject(text)

                if (!json.has("eventName")) {
                    LogCat.w("ReadyPlayerMe", "No eventName in callback")
                    return
                }

                // For example, {"eventName":"v1.avatar.exported","data":{"url":"u","userId":"p"}}
                // stores "u" and "p" for the previous screen. Any other eventName does nothing.
                if (json.getString("eventName") == "v1.avatar.exported") {
                    val data = json.getJSONObject("data")
                    val url = data.getString("url")
                    val userId = data.getString("userId")

                    // Navigation calls are made on Dispatchers.Main, whatever thread delivered the
                    // message. Both values are set on the previous entry before popping, so the
                    // screen underneath can read them once it is on top again. With no previous
                    // entry the values are dropped, but the pop still runs.
                    CoroutineScope(Dispatchers.Main).launch {
                        navController.previousBackStackEntry?.savedStateHandle?.set("avatar_3d_url", url)
                        navController.previousBackStackEntry?.savedStateHandle?.set("avatar_3d_user_id", userId)
                        navController.popBackStack()
                    }
                }
            } catch (t: Throwable) {
                // Catching Throwable keeps any parsing failure from escaping the message handler.
                LogCat.w("ReadyPlayerMe", "Exception caught parsing avatar callback", t)
            }

        }
    }

    // now build the browser
    InternalBrowser(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        viewModel = viewModel,
        backgroundColor = LocalThemeTemplate.current.readyPlayerMeBrowserTemplate()
            .internalBrowserBackgroundColor,
        onBack = { navController.navigateUp() },
    )

}
