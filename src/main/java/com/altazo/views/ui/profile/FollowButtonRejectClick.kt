package com.altazo.views.ui.profile

import android.content.Context

import com.altazo.views.ui.profile.interfaces.IUserConnectionStatus

internal class FollowButtonRejectClick(private val viewModel: IUserConnectionStatus, private val context: Context) : () -> Unit {
    /**
     * The reject button click of FollowButtonContent and ProfileFriendButtonContent, with both ids
     * read per invocation.
     */
    override fun invoke() = viewModel.rejectFriendRequest(context, myUserId =  viewModel.loggedInUserId, theirUserId = viewModel.userId)

}
