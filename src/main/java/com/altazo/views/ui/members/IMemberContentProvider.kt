/*
 * Declares what a members screen's view model must provide: the joinable content and the logged-in
 * user, per-tab member lists, and accept, reject and profile actions on connections. Callers rely
 * on loadContent, together with refresh and scope from the inherited interfaces, to fill these
 * values.
 */
package com.altazo.views.ui.members

import android.content.Context
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.utility.navigation.MasterNavigationSettings

interface IMemberContentProvider : IViewModelRefreshable, IViewModelScope {

    fun loadContent()

    companion object {
        val Members = "MEMBERS"
        val Pending = "PENDING"
    }

    val content: IJoinable

    val loggedInUserId: Long

    val membersList: List<MembersContent>

    val contentOwnerAsConnection: Connection

    var pendingConnectionInteracted: Connection?

    fun reject(context: Context, user: Connection, joinable: IJoinable)

    fun accept(context: Context, user: Connection, joinable: IJoinable)

    fun toProfile(context: Context, friendable: IFriendable?)

    val navigationSettings: MasterNavigationSettings

    val initialTabIndex: Int

    val contentId: Long

    /**
     * Writable, unlike initialTabIndex, so the selected tab can change after the screen opens
     * while the starting tab stays fixed.
     */
    var currentTabIndex: Int

    val userAllowedToAuthorize: Boolean
}
