/*
 * Shows a left-aligned, full-width column with two stacked option buttons for answering a friend
 * request: accept on top, reject below. Each button's label string resource and text color come
 * from the current theme template's profile section. Each click action is built from the same view
 * model and context, so this composable only lays out the buttons and leaves the response to those
 * click objects.
 */
package com.altazo.views.ui.profile

import android.content.Context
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

@Composable
internal fun FollowButtonContent(viewModel : IUserConnectionStatus, context: Context) {
    // Alignment.Start keeps both buttons left-aligned, and fillMaxWidth gives the column the full
    // width offered by its parent.
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
        // Each button passes its own composition-local context. The context parameter goes only to
        // the click object, so the two can differ if a caller passes another context.
        Utility.SimpleBasicOptionsButton(
            Modifier
                .padding(
                    vertical = 20.dp
                ), LocalContext.current, stringResource(
                LocalThemeTemplate.current
                    .profileTemplate()
                    .profileFriendButtonAcceptFriendRequestText
            ), LocalThemeTemplate.current
                .profileTemplate()
                .profileFriendButtonAcceptFriendRequestTextColor,
            FollowButtonAcceptClick(
                viewModel, context
            )
        )
        // Same as the button above but with the reject text, color and click object.
        // FollowButtonRejectClick(viewModel, context) is evaluated again on every recomposition,
        // like the accept one.
        Utility.SimpleBasicOptionsButton(
            Modifier
                .padding(
                    vertical = 20.dp
                ), LocalContext.current, stringResource(
                LocalThemeTemplate.current
                    .profileTemplate()
                    .profileFriendButtonRejectFriendRequestText
            ), LocalThemeTemplate.current
                .profileTemplate()
                .profileFriendButtonRejectFriendRequestTextColor,
            FollowButtonRejectClick(
                viewModel, context
            )
        )
    }
}
