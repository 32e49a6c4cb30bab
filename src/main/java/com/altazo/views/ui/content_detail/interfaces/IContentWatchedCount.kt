/*
 * Holds a watched count as text, a visibility flag and a reassignable click handler.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentWatchedCount {
    val showWatchedCount: Boolean
    val watchedCount: String
    var onClickWatchedCount: () -> Unit
}
