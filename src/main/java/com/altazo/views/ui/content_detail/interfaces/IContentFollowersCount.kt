/*
 * Holds a follower count as text, a visibility flag and a reassignable click handler.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentFollowersCount {
    val showFollowersCount : Boolean
    val userFollowersCount: String
    var onClickFollowersCount: () -> Unit
}
