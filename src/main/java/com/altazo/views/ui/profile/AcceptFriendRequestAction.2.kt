package com.altazo.views.ui.profile

import android.content.Context

import com.altazo.views.ui.profile.interfaces.IUserConnectionStatus

internal class AcceptFriendRequestAction(private val viewModel: IUserConnectionStatus, private val context: Context) : ()->Unit {

    /**
     * This makes the same call as the accept button in ProfileFriendButtonContent, with both ids
     * read per invocation.
     */
    override fun invoke() = viewModel.acceptFriendRequest(context, currentUserId =  viewModel.getLoggedInUserId(), friendPersonId = viewModel.getUserId())

}
