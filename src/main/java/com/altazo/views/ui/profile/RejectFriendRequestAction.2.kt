package com.altazo.views.ui.profile

import android.content.Context

import com.altazo.views.ui.profile.interfaces.IUserConnectionStatus

internal class RejectFriendRequestAction(private val viewModel: IUserConnectionStatus, private val context: Context) : () -> Unit {
    /**
     * This makes the same call as the reject button in ProfileFriendButtonContent, with both ids
     * read per invocation.
     */
    override fun invoke() = viewModel.rejectFriendRequest(context, currentUserId =  viewModel.getLoggedInUserId(), rejectFriendRequestUserId = viewModel.getUserId())

}
