package com.altazo.views.ui.profile

import android.content.Context

import com.altazo.views.ui.profile.interfaces.IUserConnectionStatus

internal class FollowButtonAcceptClick(private val viewModel: IUserConnectionStatus, private val context: Context) : ()->Unit {

    /**
     * The accept button click of FollowButtonContent and ProfileFriendButtonContent, with both ids
     * read per invocation.
     */
    override fun invoke() = viewModel.acceptFriendRequest(context, myUserId =  viewModel.loggedInUserId, theirUserId = viewModel.userId)

}
