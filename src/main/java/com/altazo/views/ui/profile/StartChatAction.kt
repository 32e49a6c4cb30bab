/*
 * Invoking it has the view model start a chat between loggedInUserId and userId, both read at
 * invoke time, with sendHeyyepLinkAtStart true.
 */
package com.altazo.views.ui.profile

import android.content.Context

import com.altazo.views.ui.profile.interfaces.IUserConnectionStatus

internal class StartChatAction(private val viewModel: IUserConnectionStatus, private val context: Context) : () -> Unit {
    override fun invoke() = viewModel.startChat(
        context,
        myUserId = viewModel.loggedInUserId,
        theirUserId = viewModel.userId,
        sendHeyyepLinkAtStart = true
    )

}
