package com.altazo.views.ui.profile

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.views.ui.profile.interfaces.IUserConnectionStatus

private class PreviewConnectionStatus: IUserConnectionStatus {
    override var userIsFollowingMe: Boolean by mutableStateOf(false)
    override var iAmAFollowerOfUser: Boolean by mutableStateOf(false)
    /**
     * Starts as Friended. For example, unfriendUser gives Unfriended, friendUser then gives
     * PendingWaitingOnMe, and acceptFriendRequest returns it to Friended.
     */
    override var friendState: FriendState by mutableStateOf(FriendState.Friended)

    /**
     * Never calls continueWith, so code waiting on it in a preview does not continue.
     */
    override fun getConnectionToUser(
        myUserId: Long,
        theirUserId: Long,
        continueWith: () -> Unit
    ) {

    }

    /**
     * Follow and unfollow leave userIsFollowingMe and iAmAFollowerOfUser at false.
     */
    override fun followUser(context: Context, myUserId: Long, theirUserId: Long) {

    }

    override fun unfollowUser(context: Context, myUserId: Long, theirUserId: Long) {

    }

    override fun friendUser(context: Context, myUserId: Long, theirUserId: Long) {
        friendState = FriendState.PendingWaitingOnMe
    }

    override fun removeFriendRequest(context: Context, myUserId: Long, theirUserId: Long) {
        friendState = FriendState.Unfriended
    }

    override fun rejectFriendRequest(context: Context, myUserId: Long, theirUserId: Long) {
        friendState = FriendState.Unfriended
    }

    override fun unfriendUser(context: Context, myUserId: Long, theirUserId: Long) {
        friendState = FriendState.Unfriended
    }

    override fun acceptFriendRequest(context: Context, myUserId: Long, theirUserId: Long) {
        friendState = FriendState.Friended
    }

    /**
     * All five checks return true, so the preview shows every control.
     */
    override fun shouldShowConnectionStatus(): Boolean {
        return true
    }

    override fun shouldShowFollowButton(): Boolean {
        return true
    }

    override fun shouldShowFriendButton(): Boolean {
        return true
    }

    override fun shouldShowMessageButton(): Boolean {
        return true
    }

    override fun shouldShowOverflow(): Boolean {
        return true
    }

    /**
     * The two ids differ, which matches isLoggedInUserProfile being false: the preview shows
     * another user's profile.
     */
    override val loggedInUserId: Long
        get() = 1786504
    override val userId: Long
        get() = 1
    override val isLoggedInUserProfile: Boolean
        get() = false

    override fun startChat(
        context: Context,
        myUserId: Long,
        theirUserId: Long,
        sendHeyyepLinkAtStart: Boolean
    ) {
        TODO("Not yet implemented")
    }

    override val isPrivate: Boolean
        get() = false

}

/**
 * Preview content of showFollowButton, on the fixed preview connection status.
 */
@Composable
internal fun followButtonPreviewContent() {
    showFollowButton(PreviewConnectionStatus())
}

/**
 * Preview content of ProfileStackedButtons, on the fixed preview connection status.
 */
@Composable
internal fun profileStackedButtonsPreviewContent() {
    ProfileStackedButtons(Modifier, PreviewConnectionStatus())
}
