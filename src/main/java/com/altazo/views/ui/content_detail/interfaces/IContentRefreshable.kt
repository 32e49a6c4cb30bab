/*
 * Lets a screen call refresh() and read whether a load is running or has finished once.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentRefreshable {
    val hasLoadedOnce: Boolean
    val isRefreshing: Boolean
    fun refresh()
}
