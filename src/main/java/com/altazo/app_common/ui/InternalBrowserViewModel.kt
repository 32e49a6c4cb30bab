/*
 * Holds the browser's url, host callback and WebView, exposes receiveData to page scripts and
 * tears the view down on request.
 */
package com.altazo.app_common.ui

import android.annotation.SuppressLint
import android.app.Application
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.mutableStateOf

import com.altazo.sdk.helpers.LogCat

import javax.inject.Inject

class InternalBrowserViewModel @Inject constructor(
    override val application: Application
) : BaseInternalBrowserViewModel() {

    /**
     * Snapshot state, so composables that read url recompose when it changes.
     */
    private var urlState = mutableStateOf("")

    override var url: String
        get() = urlState.value
        set(value) {
            urlState.value = value
        }

    override var callback: InternalBrowserCallback = DefaultInternalBrowserCallback()

    override lateinit var webView: WebView

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    override fun receiveData(text: String) {
        LogCat.e("InternalBrowserViewModel", "ReceiveData: $text")
        callback.onReceiveData(text)
    }

    override fun destroyWebView() {
        // A bare client is installed first so the composable's client gets no further callbacks,
        // then children are removed and the view destroyed; webView must not be used afterwards.
        webView.webViewClient = object : WebViewClient() {}
        webView.removeAllViews()
        webView.destroy()
    }
}
