package com.altazo.app_common.ui

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Every hook is a no-op, except that permission requests are denied, so a browser works without a
 * caller-supplied callback.
 */
class DefaultInternalBrowserCallback : InternalBrowserCallback {
    override fun onReceiveData(text: String) { }

    override fun onPageFinished(view: WebView?, url: String?) { }

    /**
     * Always reports the file chooser as handled.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri?>?>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) = true

    // Denies, as the base WebChromeClient did, so a page's request does not stay unanswered.
    override fun onPermissionRequest(request: PermissionRequest) { request.deny() }
}
