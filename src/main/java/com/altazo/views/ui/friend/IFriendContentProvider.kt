/*
 * Describes what a friends-list screen needs from its view model, beyond IViewModelRefreshable:
 * the viewed and signed-in user ids, a title, tabs with initial and current index, the loaded
 * connection content, and per-connection actions that each take an Android Context and an
 * IFriendable. The companion holds two plain string values, Pending and Friends.
 */
package com.altazo.views.ui.friend

import android.content.Context
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.ui.tabs.tab_items.FriendsListTabItem
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.ui.follow.ConnectionContent

interface IFriendContentProvider : IViewModelRefreshable {
    val userId: Long
    val loggedInUserId: Long
    val userAllowedToAuthorize: Boolean
    val onBack: () -> Unit
    val viewTitle: String
    val friendsList: List<ConnectionContent>
    val tabsList : List<FriendsListTabItem>
    val initialTabIndex : Int
    /**
     * This and pendingConnectionInteracted are the only var members, so UI code may write them
     * back.
     */
    var currentTabIndex : Int
    var pendingConnectionInteracted : Connection?
    fun loadContent()
    fun toProfile(context: Context, friendable: IFriendable)
    fun accept(context: Context, myUserId: Long, friendable: IFriendable)
    fun reject(context: Context, myUserId: Long, friendable: IFriendable)
    fun unfriend(context: Context, myUserId: Long, friendable: IFriendable)

    companion object {
        val Pending = "PENDING"
        val Friends = "FRIENDS"
    }
}
