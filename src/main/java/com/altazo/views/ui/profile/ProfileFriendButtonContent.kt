/*
 * Shows a full-width column, aligned top and start, holding two option buttons: accept the friend
 * request, then reject it. Each button's label resource and text color come from the profile
 * template of the current LocalThemeTemplate. Each click handler is a FollowButtonAcceptClick or
 * FollowButtonRejectClick built from the view model and the passed context. Each button itself
 * receives LocalContext.current instead.
 */
package com.altazo.views.ui.profile

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.profile.interfaces.IUserConnectionStatus

/**
 * Must run inside a composition, because it reads LocalThemeTemplate and LocalContext and resolves
 * string resources.
 */
@Composable
internal fun ProfileFriendButtonContent(viewModel: IUserConnectionStatus, context: Context) {

    Column(modifier = Modifier
        .fillMaxWidth(),
        verticalArrangement =  Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        // The third argument is positional and is the label.
        Utility.SimpleBasicOptionsButton(
            modifier = Modifier.padding(vertical = 20.dp),
            context = LocalContext.current, stringResource(LocalThemeTemplate.current.profileTemplate().profileFriendButtonAcceptFriendRequestText),
            textColor = LocalThemeTemplate.current.profileTemplate().profileFriendButtonAcceptFriendRequestTextColor,
            onClick = FollowButtonAcceptClick(viewModel, context)
        )
        // The reject button uses the same 20dp vertical padding as accept and sits below it, so
        // both get equal spacing.
        Utility.SimpleBasicOptionsButton(
            modifier = Modifier.padding(vertical = 20.dp),
            context = LocalContext.current, stringResource(LocalThemeTemplate.current.profileTemplate().profileFriendButtonRejectFriendRequestText),
            textColor = LocalThemeTemplate.current.profileTemplate().profileFriendButtonRejectFriendRequestTextColor,
            onClick = FollowButtonRejectClick(viewModel, context)
        )

    }
}
