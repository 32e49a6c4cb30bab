/*
 * Holds a favorited count as text, a visibility flag and a reassignable click handler.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentFavoritedCount {
    val showFavoritedCount : Boolean
    val favoritedCount: String
    var onClickFavoritedCount: () -> Unit
}
