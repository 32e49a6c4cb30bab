/*
 * Abstract ViewModel base for an in-app WebView browser, whose subclasses supply the URL,
 * callback, WebView and its teardown, plus receiveData for text sent by the page.
 */
package com.altazo.app_common.ui

import android.app.Application
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

abstract class BaseInternalBrowserViewModel(
    open val application: Application? = null,
) : ViewModel() {

    abstract var url: String
    abstract var callback: InternalBrowserCallback
    abstract var webView: WebView
    /**
     * Backed by Compose state, so composables reading these flags recompose whenever they change.
     */
    var beganLoading by mutableStateOf(false)
    var isInitialized by mutableStateOf(false)

    abstract fun destroyWebView()

    @JavascriptInterface
    abstract fun receiveData(text: String)
}
