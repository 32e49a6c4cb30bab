/*
 * Hosts a Compose WebView screen driven by a browser view model. InternalBrowser installs a back
 * handler and delegates to the private WebView composable, which builds the accompanist state,
 * navigator and clients. On creation, that composable wipes stored web data, applies settings and
 * registers the view model as a JavaScript object. Client callbacks forward page completion, file
 * chooser and permission events to viewModel.callback, while a loading-state effect toggles a
 * shared progress indicator and sets isInitialized. The created WebView is stored on the view
 * model, and that must have happened before the back handler calls destroyWebView.
 */
package com.altazo.app_common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.helpers.LogCat

val TAG = "InternalBrowser"

/**
 * key is the name under which page scripts reach the view model, and it defaults to the current
 * url.
 */
@Composable
fun InternalBrowser(
    modifier: Modifier = Modifier,
    viewModel: InternalBrowserViewModel,
    key: String = viewModel.url,
    backgroundColor: Color = LocalThemeTemplate.current.internalBrowserTemplate().internalBrowserBackgroundColor,
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current

    // On back press the progress indicator is hidden and the WebView is torn down before the
    // caller navigates; with captureBackPresses false below, in-page history is never walked back.
    BackHandler {
        Utility.hideIndeterminateProgress(context)
        // Resolves to the extension at the end of this file, which reads the lateinit webView, so
        // it throws if onCreated has not run yet.
        viewModel.destroyWebView(context)
        onBack()
    }

    WebView(
        modifier = modifier,
        key = key,
        viewModel = viewModel,
        backgroundColor = backgroundColor
    )
}

@SuppressLint("ClickableViewAccessibility")
@Composable
private fun WebView(
    modifier: Modifier = Modifier,
    key: String,
    viewModel: BaseInternalBrowserViewModel,
    backgroundColor: Color
    ) {
    val context = LocalContext.current
    val webViewState = rememberWebViewState(url = viewModel.url)
    val webViewNavigator = rememberWebViewNavigator()
    // Remembered without keys, so these clients keep the viewModel and context captured in the
    // first composition.
    val webViewClient = remember {
        object : AccompanistWebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewModel.callback.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Each reported error hides the progress indicator; description and errorCode are
                // only logged on API 23 and up, where they exist.
                Utility.hideIndeterminateProgress(context)
                if (error != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        LogCat.e(
                            "ToS",
                            "Error on loading webview. Description: {0} ErrorCode: {1}",
                            error.description,
                            error.errorCode
                        )
                    } else {
                        LogCat.e("ToS", "Error on loading webview.")
                    }
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
                // Every SSL error cancels the load, so such a page is never shown.
                handler?.cancel()
            }
        }}

    val webChromeClient = remember {
        object : AccompanistWebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri?>?>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                // The returned Boolean tells WebView whether the callback will answer through
                // filePathCallback.
                return viewModel.callback.onShowFileChooser(
                    webView = webView,
                    filePathCallback = filePathCallback,
                    fileChooserParams = fileChooserParams
                )
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                LogCat.d(TAG, "onPermissionRequest: ${request?.resources} ")
                // A null request is only logged; otherwise granting or denying is left to the
                // callback.
                request?.let {
                    viewModel.callback.onPermissionRequest(request)
                }
            }
        }
    }

    // Runs again on each loading-state change. Example: Loading(0.0) sets beganLoading false and
    // isInitialized false; Loading(0.4) sets beganLoading true but isInitialized stays false;
    // Loading(1.0) or Finished then yields true and hides the indicator. A Finished state with no
    // earlier positive progress leaves isInitialized false, because beganLoading keeps its last
    // value.
    LaunchedEffect(webViewState.loadingState) {
        // Only counts as initialized once loading has actually made progress
        viewModel.isInitialized =
            (if (webViewState.loadingState is LoadingState.Loading) {
                Utility.showIndeterminateProgress(context)
                val progress = (webViewState.loadingState as LoadingState.Loading).progress
                viewModel.beganLoading = progress > 0.0
                (progress >= 1.0f)
            } else webViewState.loadingState is LoadingState.Finished) && viewModel.beganLoading
        if (viewModel.isInitialized) {
            Utility.hideIndeterminateProgress(context)
        }
    }

    val backgroundInt = backgroundColor.toArgb()
    // onCreated clears history, SSL choices and cache, and empties the process-wide cookie and web
    // storage stores, so those stores are empty for every other WebView in the app too. Page
    // scripts can then call receiveData on the object named key, and the view is stored for later
    // destruction.
    WebView(
        state = webViewState,
        modifier = modifier,
        captureBackPresses = false,
        navigator = webViewNavigator,
        onCreated = {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.clearHistory()
            it.clearSslPreferences()
            it.clearCache(true)

            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().removeSessionCookies(null)
            CookieManager.getInstance().flush()

            WebStorage.getInstance().deleteAllData()

            it.setBackgroundColor(backgroundInt)

            it.settings.javaScriptEnabled = true
            it.settings.cacheMode = WebSettings.LOAD_DEFAULT
            it.settings.databaseEnabled = true
            it.settings.domStorageEnabled = true
            it.settings.allowFileAccess = true
            it.settings.defaultTextEncodingName = "utf-8"
            it.settings.loadsImagesAutomatically = true
            it.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            // Exposes the view model to page scripts under the given key
            it.addJavascriptInterface(viewModel, key)
            viewModel.webView = it
        },
        client = webViewClient,
        chromeClient = webChromeClient,
        onDispose = {}
    )
}
/**
 * Returns a Hilt factory only for a navigation back-stack entry and null for any other owner; with
 * no owner in composition, checkNotNull throws IllegalStateException carrying this message.
 */
@Composable
fun createHiltViewModelFactory(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
): ViewModelProvider.Factory? {
    return when (viewModelStoreOwner) {
        is NavBackStackEntry -> HiltViewModelFactory(LocalContext.current, viewModelStoreOwner)
        else -> null
    }
}

/**
 * Forwards to the member destroyWebView; the extra parameter is what lets the back handler's call
 * resolve to this extension rather than to that member.
 */
private fun BaseInternalBrowserViewModel.destroyWebView(context: Context) = destroyWebView()
