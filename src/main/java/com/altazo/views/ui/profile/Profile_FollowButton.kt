/*
 * Draws the profile screen's connection buttons (follow, friend, message and overflow) from an
 * IUserConnectionStatus view model. Every colour, shape, text style, icon and most labels come
 * from LocalThemeTemplate's profile template. Each button appears only when the matching
 * shouldShow… check on the view model passes, and each tap forwards context, loggedInUserId and
 * userId to a view-model action. showFollowButton lays the follow, friend and overflow buttons out
 * inline, while ProfileStackedButtons arranges separate friend, follow, chat and overflow
 * composables in two columns. The two friend buttons differ on a Friended tap: showFollowButton
 * starts a chat, while ProfileFriendButton calls unfriendUser.
 */
package com.altazo.views.ui.profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.profile.interfaces.IUserConnectionStatus
import com.altazo.views.ui.profile.interfaces.IUserStatsValues

/**
 * Inline variant. It shows nothing unless shouldShowConnectionStatus() is true; then the follow
 * button, friend button and animated overflow button each appear under their own view-model check.
 * Labels are used exactly as the resources give them, not upper-cased.
 */
@Composable
internal fun showFollowButton(
    viewModel: IUserConnectionStatus
) {
    // supporting vars potentially based on a theme
    val context = LocalContext.current
    // Each follow-button style picks between two theme values by iAmAFollowerOfUser. For example,
    // when it is true the border, fill, label and text colour all come from the IAmAFollower set,
    // so the four always describe the same state.
    val buttonBorderColor =
        if (viewModel.iAmAFollowerOfUser) LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmAFollowerBorderColor
        else LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmNotAFollowerBorderColor
    val backgroundColor =
        if (viewModel.iAmAFollowerOfUser) LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmAFollowerColor
        else LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmNotAFollowerColor
    val buttonTextResId =
        if (viewModel.iAmAFollowerOfUser) LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmAFollowerText
        else LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmNotAFollowerText
    // stringResource is a composable call, so labels are resolved here during composition rather
    // than inside the onClick lambdas, which run outside composition.
    val buttonText = stringResource(buttonTextResId)
    val buttonTextColor =
        if (viewModel.iAmAFollowerOfUser) LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmAFollowerTextColor
        else LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmNotAFollowerTextColor

    // cancel text
    val cancelString = stringResource(R.string.cancel)

    // message strings
    val messageString = stringResource(R.string.message)

    // When this is false the whole block, including the overflow button, is skipped and the
    // function emits nothing.
    if (viewModel.shouldShowConnectionStatus()) {
        // follow button
        if (viewModel.shouldShowFollowButton()) {
            // No vertical padding is added; the only spacing given here is 5.dp on each side.
            val innerPadding = 0.dp
            // defaultMinSize sets the theme's minimum width, so a short label cannot shrink the
            // button below it while a longer label can still widen it; maxLines = 1 keeps the
            // label on one line.
            GenericPillButtonWithText(
                modifier = Modifier
                    .defaultMinSize(minWidth = LocalThemeTemplate.current.profileTemplate().profileFollowUserButtonMinimumWidthSize)
                    .padding(horizontal = 5.dp, vertical = innerPadding),
                text = buttonText,
                maxLines = 1,
                borderColor = buttonBorderColor,
                insideColor = backgroundColor,
                contentColor = buttonTextColor,
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                shape = LocalThemeTemplate.current.profileTemplate().profileFollowButtonShape,
                textStyle = LocalThemeTemplate.current.profileTemplate().profileFollowButtonTextStyle,
                onClick = {
                    if (viewModel.iAmAFollowerOfUser) {
                        // The branch is read from iAmAFollowerOfUser at tap time: a follower's tap
                        // calls unfollowUser and anyone else's calls followUser, both passing
                        // loggedInUserId then userId.
                        viewModel.unfollowUser(
                            context,
                            viewModel.loggedInUserId,
                            viewModel.userId
                        )
                    } else {
                        viewModel.followUser(
                            context,
                            viewModel.loggedInUserId,
                            viewModel.userId
                        )
                    }
                }
            )
        }

        // friend button
        if (viewModel.shouldShowFriendButton()) {
            val innerPadding = 0.dp
            // Only the Unfriended state switches the label to the theme's unfriended text colour,
            // whereas border and fill below vary for each of the four states.
            val defaultTextColor =
                if (viewModel.friendState != FriendState.Unfriended)
                    LocalThemeTemplate.current.profileTemplate().profileFriendButtonDefaultTextColor
                else
                    LocalThemeTemplate.current.profileTemplate().profileFriendButtonUnfriendedTextColor
            val minWidth = LocalThemeTemplate.current.profileTemplate().profileFriendButtonMinimumWidthSize
            val textSize = LocalThemeTemplate.current.profileTemplate().profileFriendButtonTextSize
            // Only Friended uses a themed string resource for its label; the other states show
            // friendState.displayValue unchanged. Border and fill are chosen by exhaustive when
            // expressions, so any new FriendState needs a branch in each before this compiles.
            GenericPillButtonWithText(
                modifier = Modifier
                    .defaultMinSize(minWidth = minWidth)
                    .padding(horizontal = 5.dp),
                text = if (viewModel.friendState == FriendState.Friended)
                    stringResource(LocalThemeTemplate.current.profileTemplate().profileFriendButtonIAmAFriendText) else
                    viewModel.friendState.displayValue,
                maxLines = 1,
                borderColor = when (viewModel.friendState) {
                    FriendState.Friended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonBorderColorFriendStateFriended
                    FriendState.PendingWaitingOnMe -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonBorderColorFriendStatePendingWaitingOnMe
                    FriendState.PendingWaitingOnThem -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonBorderColorFriendStatePendingWaitingOnThem
                    FriendState.Unfriended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonBorderColorFriendStateUnfriended
                },
                insideColor = when (viewModel.friendState) {
                    FriendState.Friended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonColorFriendStateFriended
                    FriendState.PendingWaitingOnMe -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonColorFriendStatePendingWaitingOnMe
                    FriendState.PendingWaitingOnThem -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonColorFriendStatePendingWaitingOnThem
                    FriendState.Unfriended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonColorFriendStateUnfriended
                },
                contentColor = defaultTextColor,
                contentPadding = PaddingValues(horizontal = innerPadding, vertical = innerPadding),
                shape = LocalThemeTemplate.current.profileTemplate().profileFriendButtonShape,
                textStyle = LocalThemeTemplate.current.profileTemplate().profileFriendButtonTextStyle,
                onClick = {
                    when (viewModel.friendState) {
                        // The action depends on friendState when tapped: Unfriended calls
                        // friendUser, and PendingWaitingOnThem calls removeFriendRequest, each
                        // with loggedInUserId then userId.
                        FriendState.Unfriended -> {
                            viewModel.friendUser(
                                context,
                                viewModel.loggedInUserId,
                                viewModel.userId
                            )
                        }
                        FriendState.PendingWaitingOnThem -> {
                            viewModel.removeFriendRequest(
                                context,
                                viewModel.loggedInUserId,
                                viewModel.userId
                            )
                        }
                        // In this inline layout a Friended tap opens a chat through startChat
                        // rather than unfriending.
                        FriendState.Friended -> {
                            viewModel.startChat(context, viewModel.loggedInUserId, viewModel.userId)
                        }
                        // A tap in this state opens a basic options dialog. Its dismiss button
                        // uses the cancel label resolved during composition, and
                        // FollowButtonContent supplies its option buttons.
                        FriendState.PendingWaitingOnMe -> {
                            //show alert dialog
                            Utility.showBasicOptionsDialog(
                                context = context,
                                dismissText = cancelString,
                                buttons = {
                                    FollowButtonContent(viewModel, context)
                                }
                            )
                        }
                    }
                }
            )
        }

        // The overflow icon button animates in and out with shouldShowOverflow(); LocalContext is
        // read again inside the animated content for its click handler.
        AnimatedVisibility(viewModel.shouldShowOverflow()) {
            val context = LocalContext.current
            // FollowButtonOptionsDialog(context, cancelString) returns something callable, which
            // the trailing () invokes at once on each tap.
            IconButton(
                onClick = {
                    FollowButtonOptionsDialog(context, cancelString)()
                },
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = LocalThemeTemplate.current.profileTemplate().profileOverflowButtonContainerColor,
                    contentColor = LocalThemeTemplate.current.profileTemplate().profileOverflowButtonContentColor
                ),
                content = {
                    overflowIcon()
                }
            )
        }
    }
}

/**
 * Wraps followButtonPreviewContent in AppCommonTheme3 so it renders under that theme.
 */
@Composable
fun previewFollowButton() {
    AppCommonTheme3 {
        followButtonPreviewContent()
    }
}

/**
 * Wraps profileStackedButtonsPreviewContent in AppCommonTheme3 in the same way for the stacked
 * layout.
 */
@Composable
fun PreviewProfileStackedButtons() {
    AppCommonTheme3 {
        profileStackedButtonsPreviewContent()
    }
}

/**
 * Stacked layout: a Row whose left column holds the friend button above the follow button, and
 * whose right column holds the chat button above the overflow button. The whole row animates with
 * shouldShowConnectionStatus(), while each child still applies its own shouldShow… check.
 */
@Composable
internal fun ProfileStackedButtons(
    modifier: Modifier,
    viewModel: IUserConnectionStatus
) {
    val density = LocalDensity.current
    AnimatedVisibility(viewModel.shouldShowConnectionStatus()) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the left column all the width left over after the right column is
            // measured.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ProfileFriendButton(
                    modifier = Modifier,
                    viewModel = viewModel
                )

                ProfileFollowButton(
                    modifier = Modifier,
                    viewModel = viewModel
                )
            }

            // IntrinsicSize.Min sizes the right column to its children's minimum intrinsic width.
            // Because the chat button asks for IntrinsicSize.Max, the column is at least as wide
            // as the chat button's unwrapped content.
            Column(
                modifier = Modifier
                    .width(IntrinsicSize.Min),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ProfileChatButton(
                    modifier = Modifier
                        .width(IntrinsicSize.Max),
                    viewModel = viewModel
                )

                // fillMaxWidth stretches the overflow button to the column width set by the chat
                // button, so the two buttons line up.
                ProfileOverflowButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    viewModel = viewModel
                )
            }
        }
    }
}

/**
 * Upper-cased, bold version of the follow button used by the stacked layout. It has no
 * shouldShowConnectionStatus check of its own and relies on its caller's AnimatedVisibility for
 * that.
 */
@Composable
fun ProfileFollowButton(
    modifier: Modifier,
    viewModel: IUserConnectionStatus
) {
    // supporting vars potentially based on a theme
    val context = LocalContext.current
    val buttonBorderColor =
        if (viewModel.iAmAFollowerOfUser) LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmAFollowerBorderColor
        else LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmNotAFollowerBorderColor
    val backgroundColor =
        if (viewModel.iAmAFollowerOfUser) LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmAFollowerColor
        else LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmNotAFollowerColor
    val buttonTextResId =
        if (viewModel.iAmAFollowerOfUser) LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmAFollowerText
        else LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmNotAFollowerText
    // Kotlin's uppercase() uses the invariant locale, so a label such as "follow" becomes "FOLLOW"
    // whatever the device language.
    val buttonText = stringResource(buttonTextResId).uppercase()
    val buttonTextColor =
        if (viewModel.iAmAFollowerOfUser) LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmAFollowerTextColor
        else LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmNotAFollowerTextColor

    // follow button
    if (viewModel.shouldShowFollowButton()) {
        val innerPadding = 0.dp
        // Same styling and tap logic as the inline follow button, except that the theme text style
        // is copied with bold weight.
        GenericPillButtonWithText(
            modifier = Modifier
                .defaultMinSize(minWidth = LocalThemeTemplate.current.profileTemplate().profileFollowUserButtonMinimumWidthSize)
                .padding(horizontal = 5.dp, vertical = innerPadding),
            text = buttonText,
            maxLines = 1,
            borderColor = buttonBorderColor,
            insideColor = backgroundColor,
            contentColor = buttonTextColor,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
            shape = LocalThemeTemplate.current.profileTemplate().profileFollowButtonShape,
            textStyle = LocalThemeTemplate.current.profileTemplate().profileFollowButtonTextStyle.copy(fontWeight = FontWeight.Bold),
            onClick = {
                if (viewModel.iAmAFollowerOfUser) {
                    // A follower's tap unfollows and anyone else's tap follows, judged from
                    // iAmAFollowerOfUser at the moment of the tap.
                    viewModel.unfollowUser(
                        context,
                        viewModel.loggedInUserId,
                        viewModel.userId
                    )
                } else {
                    viewModel.followUser(
                        context,
                        viewModel.loggedInUserId,
                        viewModel.userId
                    )
                }
            }
        )
    }
}

/**
 * Stacked-layout friend button. Every label comes from a per-state theme string and is
 * upper-cased, and a Friended tap calls unfriendUser instead of starting a chat. The cancel label
 * is resolved during composition because stringResource cannot run inside the click handler.
 */
@Composable
internal fun ProfileFriendButton(
    modifier: Modifier,
    viewModel: IUserConnectionStatus
) {
    // supporting vars potentially based on a theme
    val context = LocalContext.current

    // friend button
    val cancelString = stringResource(R.string.cancel)
    if (viewModel.shouldShowFriendButton()) {
        val innerPadding = 0.dp
        val defaultTextColor =
            if (viewModel.friendState != FriendState.Unfriended)
                LocalThemeTemplate.current.profileTemplate().profileFriendButtonDefaultTextColor
            else
                LocalThemeTemplate.current.profileTemplate().profileFriendButtonUnfriendedTextColor
        val minWidth = LocalThemeTemplate.current.profileTemplate().profileFriendButtonMinimumWidthSize
        val textSize = LocalThemeTemplate.current.profileTemplate().profileFriendButtonTextSize
        // Text, border, fill and content colour each switch on friendState through exhaustive when
        // expressions, so adding a FriendState value means adding a branch to all four.
        GenericPillButtonWithText(
            modifier = modifier
                .defaultMinSize(minWidth = minWidth)
                .padding(horizontal = 5.dp),
            text = stringResource(
                when (viewModel.friendState) {
                    // For example, PendingWaitingOnThem looks up
                    // profileFriendButtonPendingWaitingOnThemText and shows its upper-cased value.
                    FriendState.Friended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonFriendText
                    FriendState.PendingWaitingOnMe -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonPendingWaitingOnMeText
                    FriendState.PendingWaitingOnThem -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonPendingWaitingOnThemText
                    FriendState.Unfriended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonUnfriendedText
                }
            ).uppercase(),
            maxLines = 1,
            borderColor = when (viewModel.friendState) {
                FriendState.Friended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonBorderColorFriendStateFriended
                FriendState.PendingWaitingOnMe -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonBorderColorFriendStatePendingWaitingOnMe
                FriendState.PendingWaitingOnThem -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonBorderColorFriendStatePendingWaitingOnThem
                FriendState.Unfriended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonBorderColorFriendStateUnfriended
            },
            insideColor = when (viewModel.friendState) {
                FriendState.Friended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonColorFriendStateFriended
                FriendState.PendingWaitingOnMe -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonColorFriendStatePendingWaitingOnMe
                FriendState.PendingWaitingOnThem -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonColorFriendStatePendingWaitingOnThem
                FriendState.Unfriended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonColorFriendStateUnfriended
            },
            contentColor = when (viewModel.friendState) {
                // Unfriended gets its own text colour, and the other three states share the default one.
                FriendState.Friended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonDefaultTextColor
                FriendState.PendingWaitingOnMe -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonDefaultTextColor
                FriendState.PendingWaitingOnThem -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonDefaultTextColor
                FriendState.Unfriended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonUnfriendedTextColor
            },
            contentPadding = PaddingValues(horizontal = innerPadding, vertical = innerPadding),
            shape = LocalThemeTemplate.current.profileTemplate().profileFriendButtonShape,
            textStyle = LocalThemeTemplate.current.profileTemplate().profileFriendButtonTextStyle.copy(fontWeight = FontWeight.Bold),
            onClick = {
                when (viewModel.friendState) {
                    // Unfriended calls friendUser and PendingWaitingOnThem calls
                    // removeFriendRequest, each with loggedInUserId then userId.
                    FriendState.Unfriended -> {
                        viewModel.friendUser(
                            context,
                            viewModel.loggedInUserId,
                            viewModel.userId
                        )
                    }
                    FriendState.PendingWaitingOnThem -> {
                        viewModel.removeFriendRequest(
                            context,
                            viewModel.loggedInUserId,
                            viewModel.userId
                        )
                    }
                    // In this layout a Friended tap calls unfriendUser, whereas the inline friend
                    // button in showFollowButton starts a chat for the same state.
                    FriendState.Friended -> {
                        viewModel.unfriendUser(context, viewModel.loggedInUserId, viewModel.userId)
                    }
                    // PendingWaitingOnMe opens the options dialog with ProfileFriendButtonContent
                    // supplying the buttons, rather than FollowButtonContent as in the inline
                    // layout.
                    FriendState.PendingWaitingOnMe -> {
                        //show alert dialog
                        Utility.showBasicOptionsDialog(
                            context = context,
                            dismissText = cancelString,
                            buttons = {
                                ProfileFriendButtonContent(viewModel, context)
                            }
                        )
                    }
                }
            }
        )
    }
}

/**
 * Message button that animates with shouldShowMessageButton(); a tap invokes the action built by
 * StartChatAction(viewModel, context).
 */
@Composable
internal fun ProfileChatButton(
    modifier: Modifier,
    viewModel: IUserConnectionStatus
) {
    // chat/message button
    AnimatedVisibility(viewModel.shouldShowMessageButton()) {
        val context = LocalContext.current
        // The caller's modifier goes on the Button itself, which is how the stacked layout gives
        // it IntrinsicSize.Max width.
        Button(
            shape = LocalThemeTemplate.current.profileTemplate().profileMessageButtonShape,
            onClick = {
                StartChatAction(viewModel, context)()
            },
            modifier = modifier,
            colors = ButtonDefaults.buttonColors(
                containerColor = LocalThemeTemplate.current.profileTemplate().profileMessageButtonContainerColor,
                contentColor = LocalThemeTemplate.current.profileTemplate().profileMessageButtonContentColor
            ),
            content = {
                chatButtonContent()
            }
        )
    }
}

/**
 * Overflow button for the stacked layout, animated in and out with shouldShowOverflow().
 */
@Composable
fun ProfileOverflowButton(
    modifier: Modifier,
    viewModel: IUserConnectionStatus
) {
    AnimatedVisibility(viewModel.shouldShowOverflow()) {
        val context = LocalContext.current
        // The cancel label is resolved inside the animated content, because stringResource needs
        // composition and cannot run in onClick.
        val cancelString = stringResource(R.string.cancel)
        // The tap passes the view model cast with as? to IUserStatsValues, which yields null when
        // the view model does not also implement that interface. It then invokes the returned
        // action at once.
        Button(
            shape = LocalThemeTemplate.current.profileTemplate().profileOverflowButtonShape,
            onClick = {
                ProfileOverflowButtonAction(context, cancelString, viewModel as? IUserStatsValues)()
            },
            modifier = modifier,
            colors = ButtonDefaults.buttonColors(
                containerColor = LocalThemeTemplate.current.profileTemplate().profileOverflowButtonContainerColor,
                contentColor = LocalThemeTemplate.current.profileTemplate().profileOverflowButtonContentColor
            ),
            content = {
                overflowButtonContent()
            }
        )
    }
}

/**
 * The themed overflow icon shown by the follow row's overflow button.
 */
@Composable
private fun overflowIcon() {
    // contentDescription from R.string.more gives screen readers a label for this icon-only
    // button.
    Icon(
        painter = painterResource(LocalThemeTemplate.current.profileTemplate().profileOverflowIcon),
        contentDescription = stringResource(R.string.more)
    )
}

/**
 * Content of ProfileOverflowButton: the themed overflow icon.
 */
@Composable
private fun overflowButtonContent() {
    // Delegates to overflowIcon, so the inline IconButton and the stacked overflow Button show the
    // same themed icon.
    overflowIcon()
}

/**
 * Content of ProfileChatButton: the themed message icon and the "Message" label.
 */
@Composable
private fun chatButtonContent() {
    // contentDescription is null because the Text beside it already carries the label for
    // accessibility.
    Icon(
        painter = painterResource(LocalThemeTemplate.current.profileTemplate().profileMessageIcon),
        contentDescription = null
    )
    // The 5.dp start padding separates the label from the icon, and maxLines = 1 keeps it on a
    // single line.
    Text(
        modifier = Modifier.padding(start = 5.dp),
        text = stringResource(R.string.message),
        maxLines = 1
    )
}
