/*
 * Renders a pending connection request as a user row with a divider below it. When the view model
 * allows authorizing, accept and reject buttons are placed in the row's content slot. Both buttons
 * hand the connection and the view model's current content back to the view model, which decides
 * the outcome. Nothing is drawn for a null wrapper or an invalid connection. Every colour, text
 * style and shape comes from the supplied MembersListTemplate.
 */
package com.altazo.views.ui.members

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.SwipeToRevealItem
import com.altazo.app_common.ui.view.common.UserRowHorizontal
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.templates.views.connections.MembersListTemplate

/**
 * Show a pending row with a connection
 *
 * @param  viewTheme MembersListTemplate
 * @param  viewModel IMemberContentProvider
 * @param  context Context
 */
@Composable
private fun LazyItemScope.ShowPendingItem(viewTheme: MembersListTemplate,
                                          viewModel: IMemberContentProvider,
                                          context: Context,
                                          item: SwipeToRevealItem<Connection>?
) {

    // A null wrapper emits no composables at all, not even the divider.
    item?.let { itemWrapper ->

        val member = itemWrapper.item

        // The short alias keeps the long template property reads readable in the button and
        // divider calls below.
        val t: MembersListTemplate = viewTheme

        // An invalid connection skips both the row and its divider, so the list never shows an
        // orphan separator.
        if (member.isValid()) {

            // The Long passed in by the row's click handler is ignored; the profile is always
            // opened for the captured connection.
            val toProfile: (Long) -> Unit = { viewModel.toProfile(context, member) }

            // This composable slot is handed to UserRowHorizontal. Because the check is "== true",
            // a null or false permission leaves the slot empty, so the row shows no buttons.
            val alloAuthorize: @Composable () -> Unit = {

                if (viewModel.userAllowedToAuthorize == true) {

                    // Both buttons use weight(1f), so they split the row width equally, with 10.dp
                    // of padding on each side.
                    Row(modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top) {

                        // Accept sends the connection and viewModel.content, read at click time,
                        // so the view model can update the list it owns.
                        GenericPillButtonWithText(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 10.dp, top = 5.dp, end = 10.dp)
                                .defaultMinSize(minHeight = 1.dp),
                            text = stringResource(R.string.accept).uppercase(),
                            textStyle = t.membersListAcceptButtonTextStyle,
                            insideColor = t.membersListAcceptButtonColor,
                            contentColor = t.membersListAcceptButtonTextColor,
                            borderColor = t.membersListAcceptButtonBorderColor,
                            shape = t.membersListButtonShape,
                            contentPadding = PaddingValues(vertical = 5.dp),
                            strokeSize = 1.dp,
                            onClick = { viewModel.accept(context, member, viewModel.content) }
                        )

                        // Reject has the same layout and arguments as accept, differing only in
                        // its label, its reject-specific template colours and the view model call.
                        GenericPillButtonWithText(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 10.dp, top = 5.dp, end = 10.dp)
                                .defaultMinSize(minHeight = 1.dp),
                            text = stringResource(R.string.reject).uppercase(),
                            textStyle = t.membersListRejectButtonTextStyle,
                            insideColor = t.membersListRejectButtonColor,
                            contentColor = t.membersListRejectButtonTextColor,
                            borderColor = t.membersListRejectButtonBorderColor,
                            shape = t.membersListButtonShape,
                            contentPadding = PaddingValues(vertical = 5.dp),
                            strokeSize = 1.dp,
                            onClick = { viewModel.reject(context, member, viewModel.content) }
                        )
                    }

                }
            }

            // The account id, photo, name and handle all come straight from the connection; the
            // button slot is drawn as the row's content.
            UserRowHorizontal(
                accountId = member.connectionAccountId,
                photoUrl = member.photoUrl,
                userName = member.name,
                userHandle = member.handle,
                onClick = toProfile,
                content = alloAuthorize)

            // The divider is drawn for every valid pending row, whether or not the buttons are
            // shown.
            Divider(thickness = 1.dp, color = t.membersListDividerColor)
        }
    }
}
