/*
 * Declares what a follower/following screen model supplies: ConnectionContent tabs with current
 * and initial tab indices, back navigation, follow, unfollow and profile actions, content loading,
 * and refresh through IViewModelRefreshable.
 */
package com.altazo.views.ui.follow

import android.content.Context

import com.altazo.common.compose.datamodel.interfaces.IFollowable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable

interface IFollowerFollowingContentProvider: IViewModelRefreshable {

    val contentList: List<ConnectionContent>
    var currentTabIndex: Int
    val initialTabIndex: Int
    val onBack: () -> Unit
    val userId: Long

    fun follow(context: Context, followable: IFollowable)
    fun toProfile(followable: IFollowable)
    fun unfollow(context: Context, followable: IFollowable)
    fun loadContent()

    companion object{
        val Follower = "FOLLOWER"
        val Following = "FOLLOWING"
    }
}
