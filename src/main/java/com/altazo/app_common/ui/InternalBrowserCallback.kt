/*
 * Declares the hooks a host supplies to the internal browser: page script data, file chooser,
 * page-finished and permission events, each called from the WebView clients or the script bridge.
 */
package com.altazo.app_common.ui

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

interface InternalBrowserCallback {
    fun onReceiveData(text: String)
    fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri?>?>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean
    fun onPageFinished(view: WebView?, url: String?)
    fun onPermissionRequest(request: PermissionRequest)
}
