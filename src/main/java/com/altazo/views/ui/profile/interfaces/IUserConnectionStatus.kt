/*
 * Holds the relationship state between the logged-in user and a profile owner. It also declares
 * the actions that change that relationship, such as follow, friend, request handling, unfollow,
 * unfriend and chat. The shouldShow methods decide which of those buttons appear. Every action
 * takes both user ids explicitly rather than reading userId or loggedInUserId.
 */
package com.altazo.views.ui.profile.interfaces

import android.content.Context
import com.altazo.common.compose.datamodel.general.FriendState

interface IUserConnectionStatus {
    // provided variables from the declared class
    val isLoggedInUserProfile: Boolean
    val isPrivate: Boolean
    val friendState: FriendState
    val userIsFollowingMe: Boolean
    val iAmAFollowerOfUser: Boolean
    val userId: Long
    val loggedInUserId: Long

    /**
     * Unless overridden, the overflow menu appears only when friendState is Friended and is hidden
     * for every other state.
     */
    fun shouldShowOverflow(): Boolean = friendState == FriendState.Friended

    /**
     * continueWith defaults to a no-op, so callers that need nothing after the lookup can leave it
     * out.
     */
    fun getConnectionToUser(myUserId: Long, theirUserId: Long, continueWith: () -> Unit = {})

    fun followUser(context: Context, myUserId: Long, theirUserId: Long)

    fun friendUser(context: Context, myUserId: Long, theirUserId: Long)

    fun acceptFriendRequest(context: Context, myUserId: Long, theirUserId: Long)

    fun rejectFriendRequest(context: Context, myUserId: Long, theirUserId: Long)

    fun removeFriendRequest(context: Context, myUserId: Long, theirUserId: Long)

    /**
     * sendHeyyepLinkAtStart defaults to false.
     */
    fun startChat(context: Context, myUserId: Long, theirUserId: Long, sendHeyyepLinkAtStart: Boolean = false)

    fun unfollowUser(context: Context, myUserId: Long, theirUserId: Long)

    fun unfriendUser(context: Context, myUserId: Long, theirUserId: Long)

    fun shouldShowMessageButton(): Boolean

    fun shouldShowFollowButton(): Boolean

    fun shouldShowFriendButton(): Boolean

    fun shouldShowConnectionStatus(): Boolean
}
