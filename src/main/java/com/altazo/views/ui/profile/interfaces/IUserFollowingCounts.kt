/*
 * Following count as nullable display text, plus a replaceable click handler.
 */
package com.altazo.views.ui.profile.interfaces

interface IUserFollowingCounts {
    var onClickFollowingCount: (() -> Unit)

    val userFollowingCount: String?
}
