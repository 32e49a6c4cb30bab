package com.altazo.views.ui.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.app_common.datamodel.chat.Message
import kotlinx.coroutines.launch

/**
 * Distance from the bottom, in dp, that the list must be scrolled before the jump-to-bottom button
 * appears. It is converted to pixels below.
 */
private val JumpToBottomThreshold = 56.dp

@Composable
fun Messages(
    viewModel: BaseConversationViewModel,
    modifier: Modifier = Modifier
) {

    val coroutineScope = rememberCoroutineScope()
    // The suspend scroll runs in a scope tied to this composable, so it is cancelled if Messages
    // leaves the composition.
    val scrollToBottom: () -> Unit = { coroutineScope.launch { viewModel.scrollMessagesToBottom() } }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Until the pager is initialized and the list is enabled, the Box renders nothing.
        if (viewModel.showMessagesList && viewModel.isItemPagerInitialized()) {
            // collectAsLazyPagingItems is composable, so it must be called here during
            // composition. The view model receives the fresh items on every recomposition.
            viewModel.setLazyPagingItems( viewModel.messages.collectAsLazyPagingItems())
            val scrollState = viewModel.lazyListState
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = scrollState,
                reverseLayout = true
            ) {
                // The count comes from the view model and should match the paging items set just
                // above.
                items(viewModel.lazyPagingItemCount) { index ->
                    viewModel.messagesItemContent(index)
                }
            }

            // Jump to bottom button shows up when user scrolls past a threshold.
            // Convert to pixels:
            val jumpThreshold =
                with(LocalDensity.current) {
                    JumpToBottomThreshold.toPx()
                }

            // This flag should be hoisted to the parent composable if you want to
            // coordinate the rest of your UI (like a FloatingActionButton in a [Scaffold])
            val jumpToBottomButtonEnabled =
                remember {
                    // remember has no keys, so jumpThreshold is captured from the first
                    // composition. derivedStateOf notifies readers only when the boolean flips,
                    // not on every scroll offset change.
                    derivedStateOf {
                        // With reverseLayout, index 0 sits at the bottom. The button is enabled
                        // once another item is first visible, or once item 0 is scrolled more than
                        // 56dp in.
                        viewModel.lazyListState.firstVisibleItemIndex != 0 ||
                                viewModel.lazyListState
                                    .firstVisibleItemScrollOffset > jumpThreshold
                    }
                }

            JumpToBottom(
                // Only show if the scroller is not at the bottom
                enabled = jumpToBottomButtonEnabled.value,
                onClicked = scrollToBottom,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

@Composable
fun MessageUI(
    onAuthorClick: (Long) -> Unit,
    onAttachmentClick: (Attachment) -> Unit,
    msg: Message,
    isUserMe: Boolean,
    showBubbleContainer: Boolean,
    showTimestamp: Boolean,
    showAuthorAboveMessages: Boolean,
    alwaysShowAuthorInfo: Boolean,
    isGroupChat: Boolean,
    isFirstMessageByAuthor: Boolean,
    isLastMessageByAuthor: Boolean,
) {
     // When a message is both first and last by its author, only the 5dp top padding applies,
     // because this branch is checked first.
     val topPadding = if( isLastMessageByAuthor ) {
         Modifier.padding(top = 5.dp)
     } else if( isFirstMessageByAuthor ) {
         Modifier.padding(bottom = 5.dp)
     }
     else {
         Modifier
     }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = topPadding
    ) {
        // Show the avatar when author info is always shown, otherwise only on the
        // author's last message (author above) or first message (author below)
        val displayProfile =
            alwaysShowAuthorInfo || (showAuthorAboveMessages && isLastMessageByAuthor) || (!showAuthorAboveMessages && isFirstMessageByAuthor)

        // Other users' avatars lead the row, and the user's own avatar trails it after the
        // message.
        if( !isUserMe ) {
            ProfileImage( this, displayProfile, onAuthorClick, msg )
        }

        // Compose message
        AuthorAndTextMessage(
            msg = msg,
            isUserMe = isUserMe,
            isFirstMessageByAuthor = isFirstMessageByAuthor,
            isLastMessageByAuthor = isLastMessageByAuthor,
            authorClicked = onAuthorClick,
            showBubble = showBubbleContainer,
            showTimestamp = showTimestamp,
            showAuthorAboveMessages = showAuthorAboveMessages,
            alwaysShowAuthorInfo = alwaysShowAuthorInfo,
            leftRight = isGroupChat,
            onAttachmentClicked = onAttachmentClick,
            modifier = Modifier
                .padding(
                    start = if( isUserMe ) 16.dp else 0.dp,
                    end = if( isUserMe ) 0.dp else 16.dp
                )
                .weight(1f),
        )

        if( isUserMe ) {
            ProfileImage( this, displayProfile, onAuthorClick, msg )
        }
    }
}

@Composable
private fun ProfileImage(
    scope: RowScope,
    displayProfile: Boolean,
    onAuthorClick: (Long) -> Unit,
    msg: Message ) {

    // ProfileImage takes the caller's RowScope, so it can only be called from inside a Row.
    scope.apply {
        Column {
            // Profile Image
            if ( displayProfile ) {
                Avatar(
                    userInfo = msg.userInfo,
                    modifier = Modifier
                        .align( Alignment.Start ),
                    onAuthorClick = onAuthorClick
                )
            }
            else {
                // Reserves a 58dp square with 16dp padding on each side, 90dp wide in all, so the
                // text keeps an indent when no avatar is drawn.
                val size = 42.dp + 16.dp
                Spacer(
                    modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .size(size)
                        .align( Alignment.Start )
                )
            }
        }
    }
}

@Composable
fun AuthorAndTextMessage(
    msg: Message,
    isUserMe: Boolean,
    showBubble: Boolean,
    showTimestamp: Boolean,
    showAuthorAboveMessages: Boolean,
    alwaysShowAuthorInfo: Boolean,
    leftRight: Boolean,
    isFirstMessageByAuthor: Boolean,
    isLastMessageByAuthor: Boolean,
    authorClicked: (Long) -> Unit,
    onAttachmentClicked: (Attachment) -> Unit,
    modifier: Modifier = Modifier
) {

    // Author info is shown when always requested, otherwise only on the
    // author's last message (author above) or first message (author below)
    val displayName =
        alwaysShowAuthorInfo || (showAuthorAboveMessages && isLastMessageByAuthor) || (!showAuthorAboveMessages && isFirstMessageByAuthor)

    Row( verticalAlignment = Alignment.Top, modifier = modifier ) {
        // The leading gap is 10dp when author info is displayed and 20dp otherwise.
        Spacer(
            modifier = Modifier
                .width( if( displayName ) 10.dp else 20.dp )
        )

        // The caller passes isGroupChat here.
        if( leftRight ) {
            Column {
                // Author and message
                if( isLastMessageByAuthor || alwaysShowAuthorInfo ) {
                    if( isUserMe ) {
                        if( showAuthorAboveMessages ) {
                            AuthorNameAboveMsg(
                                msg.userInfo?.displayName() ?: "",
                                authorClicked,
                            )
                        }
                        else {
                            // In below mode the label shows the message timestamp, or an empty
                            // string when there is none, not the author name.
                            AuthorNameAtBottomMsg(
                                msg.timestamp ?: "",
                                authorClicked,
                            )
                        }

                        Messages(
                            msg,
                            isUserMe = isUserMe,
                            showBubble = showBubble,
                            showTimestamp = showTimestamp,
                            authorClicked = authorClicked,
                            isFirstMessageByAuthor = isFirstMessageByAuthor,
                            isLastMessageByAuthor = isLastMessageByAuthor,
                            onAttachmentClicked = onAttachmentClicked,
                            showAuthorAboveMessages = showAuthorAboveMessages )
                    }
                    else {
                        if( showAuthorAboveMessages ) {
                            AuthorNameAboveMsg(
                                msg.userInfo?.displayName() ?: "",
                                authorClicked,
                            )
                        }
                        else {
                            AuthorNameAtBottomMsg(
                                msg.timestamp ?: "",
                                authorClicked,
                            )
                        }

                        Messages(
                            msg,
                            isUserMe = isUserMe,
                            showBubble = showBubble,
                            showTimestamp = showTimestamp,
                            authorClicked = authorClicked,
                            isFirstMessageByAuthor = isFirstMessageByAuthor,
                            isLastMessageByAuthor = isLastMessageByAuthor,
                            onAttachmentClicked = onAttachmentClicked,
                            showAuthorAboveMessages = showAuthorAboveMessages
                        )
                    }
                } else {
                    // Position messages based on left or right
                    val pad = if( isUserMe ) Modifier
                        .padding(start = 48.dp)
                    else
                        Modifier
                            .padding(end = 48.dp)

                    // Messages without an author label are inset 48dp on the side away from the
                    // author: on the start side for the user's own messages and on the end side
                    // for others.
                    Messages(
                        msg,
                        modifier = pad,
                        isUserMe = isUserMe,
                        showBubble = showBubble,
                        authorClicked = authorClicked,
                        showTimestamp = showTimestamp,
                        isFirstMessageByAuthor = isFirstMessageByAuthor,
                        isLastMessageByAuthor = isLastMessageByAuthor,
                        onAttachmentClicked = onAttachmentClicked,
                        showAuthorAboveMessages = showAuthorAboveMessages
                    )
                }
            }
        }
        else {
            // when not left and right mode, just show the author name and message
            Column( modifier = Modifier.weight( 1f ) ) {
                // This uses the same rule as the left/right layout. The label shows on the last
                // message by the author, or always when requested.
                if( isLastMessageByAuthor || alwaysShowAuthorInfo ) {
                    if( showAuthorAboveMessages ) {
                        Box {
                            AuthorNameAboveMsg(
                                msg.userInfo?.displayName() ?: "",
                                authorClicked,
                            )
                        }
                    } else {
                        // fillMaxSize lets CenterEnd push the timestamp label to the trailing
                        // edge.
                        Box(modifier = Modifier.fillMaxSize()) {
                            AuthorNameAtBottomMsg(
                                msg.timestamp ?: "",
                                authorClicked,
                                Modifier.align( Alignment.CenterEnd )
                            )
                        }
                    }
                }

                Row {
                    Messages(
                        msg,
                        isUserMe = isUserMe,
                        showBubble = showBubble,
                        authorClicked = authorClicked,
                        showTimestamp = showTimestamp,
                        isFirstMessageByAuthor = isFirstMessageByAuthor,
                        isLastMessageByAuthor = isLastMessageByAuthor,
                        onAttachmentClicked = onAttachmentClicked,
                        showAuthorAboveMessages = showAuthorAboveMessages
                    )
                }
            }
        }
    }
}
