package com.altazo.views.repository.image

/**
 * Names the FileProvider authority the app declares in its manifest, through which downloaded
 * files are shared as content:// URIs.
 */
interface IFileAuthority {
    fun getAuthority(): String
}
