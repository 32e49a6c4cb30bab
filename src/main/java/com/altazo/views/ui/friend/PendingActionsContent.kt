/*
 * Draws the accept and reject pill buttons for one pending connection row, styled from the
 * FriendsListTemplate colors, shape and text styles. Each button's onClick comes from
 * AcceptFriendRequest or RejectFriendRequest, built with the same viewModel, context and
 * sourceItem, so both act on the row's connection. The whole row is skipped unless
 * viewModel.userId equals AccountHelp.accountIdSafe(), so another user's list shows no buttons.
 */
package com.altazo.views.ui.friend

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_common.paging.connection.ConnectionSourceItem
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.templates.views.friends.FriendsListTemplate
import com.altazo.common.help.AccountHelp
import java.util.Locale

/**
 * sourceItem is passed straight through to the click handlers, and this composable reads nothing
 * from it itself.
 */
@Composable
internal fun PendingActionsContent(
    viewModel: IFriendContentProvider,
    viewTheme: FriendsListTemplate,
    context: Context,
    sourceItem: ConnectionSourceItem
) {
    // Accept/reject buttons are only shown when the list belongs to the signed-in account
    if (viewModel.userId == AccountHelp.accountIdSafe()) {
        // SpaceEvenly plus weight(1f) on both buttons gives each button half the width, less 10.dp
        // of padding on each side.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // The label is the accept string upper-cased with Locale.ROOT, so the result does not
            // change with device locale rules such as the Turkish dotted and dotless i. The reject
            // button below does the same.
            GenericPillButtonWithText(
                Modifier
                    .weight(1f)
                    .padding(
                        start = 10.dp,
                        end = 10.dp,
                        top = 5.dp,
                        bottom = 0.dp
                    )
                    .defaultMinSize(minHeight = 1.dp),
                text = stringResource(id = R.string.accept).uppercase(Locale.ROOT),
                borderColor = viewTheme.friendsListAcceptButtonBorderColor,
                strokeSize = 1.dp,
                insideColor = viewTheme.friendsListAcceptButtonColor,
                contentColor = viewTheme.friendsListAcceptButtonTextColor,
                contentPadding = PaddingValues(
                    horizontal = 0.dp,
                    vertical = 5.dp
                ),
                shape = viewTheme.friendsListButtonShape,
                textStyle = viewTheme.friendsListAcceptButtonTextStyle,
                onClick = AcceptFriendRequest(
                    viewModel = viewModel,
                    context = context,
                    sourceItem = sourceItem
                )
            )
            // This button copies the accept button's padding, stroke, shape and content padding.
            // Only the reject colors, text style and click handler differ, so any layout change
            // must be made in both places to keep the pair matching.
            GenericPillButtonWithText(
                Modifier
                    .weight(1f)
                    .padding(
                        start = 10.dp,
                        end = 10.dp,
                        top = 5.dp,
                        bottom = 0.dp
                    )
                    .defaultMinSize(minHeight = 1.dp),
                text = stringResource(id = R.string.reject).uppercase(Locale.ROOT),
                borderColor = viewTheme.friendsListRejectButtonBorderColor,
                strokeSize = 1.dp,
                insideColor = viewTheme.friendsListRejectButtonColor,
                contentColor = viewTheme.friendsListRejectButtonTextColor,
                contentPadding = PaddingValues(
                    horizontal = 0.dp,
                    vertical = 5.dp
                ),
                shape = viewTheme.friendsListButtonShape,
                textStyle = viewTheme.friendsListRejectButtonTextStyle,
                onClick = RejectFriendRequest(
                    viewModel = viewModel,
                    context = context,
                    sourceItem = sourceItem
                )
            )
        }
    }
}
