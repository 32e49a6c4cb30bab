package com.altazo.views.ui.chat

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.common.compose.ui.theme.templates.chat.ConversationTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
private fun RowScope.ProfileImage(
    showProfileImage: Boolean,
    onAuthorClick: (Long) -> Unit,
    msg: Message
) {
    // Throws ClassCastException if the theme's chat template isn't a ConversationTemplate.
    val themeTemplate = LocalThemeTemplate.current.chatConversationTemplate() as ConversationTemplate
    val borderInner: Color = themeTemplate.conversationMessageProfileInnerBorderColor
    val borderOuter: Color = themeTemplate.conversationMessageProfileOuterBorderColor

    if (showProfileImage) {
        // Modifier order matters: clickable comes before padding, so the padding is tappable too.
        // The clip follows the two borders, so it shapes only the image.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(msg.owner.photoUrl)
                .crossfade(true)
                .build(),
            modifier = Modifier
                .clickable { onAuthorClick(msg.owner.id) }
                .padding(horizontal = 16.dp, vertical = 5.dp)
                .size(42.dp)
                .border(1.5.dp, borderInner, themeTemplate.conversationMessageProfileImageShape)
                .border(3.dp, borderOuter, themeTemplate.conversationMessageProfileImageShape)
                .clip(themeTemplate.conversationMessageProfileImageShape)
                .align(Alignment.Bottom),
            alignment = Alignment.Center,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
    } else {
        // 74dp matches the 42dp image plus 16dp of horizontal padding on each side, so bubbles
        // line up whether or not the avatar is shown.
        Spacer(Modifier.width(74.dp))
    }

}

@Composable
fun AuthorAndTextMessage(
    msg: Message,
    isUserMe: Boolean,
    showBubbleContainer: Boolean,
    showTimestamps: Boolean,
    showAuthorAboveMessages: Boolean,
    alwaysShowAuthorInfo: Boolean,
    isGroupChat: Boolean,
    isFirstMessageByAuthor: Boolean,
    isLastMessageByAuthor: Boolean,
    authorClicked: (Long) -> Unit,
    attachmentClicked: (Attachment) -> Unit,
    modifier: Modifier = Modifier
) {
    val horizontalArrangement = if (isUserMe) Alignment.End else Alignment.Start
    // && binds tighter than ||, so alwaysShowAuthorInfo alone shows the author. Otherwise it
    // appears only for others' messages in group chats: on the last message of a run when placed
    // above, or on the first when placed below.
    val showUserInfo =
        alwaysShowAuthorInfo || !isUserMe && isGroupChat && ((showAuthorAboveMessages && isLastMessageByAuthor) || (!showAuthorAboveMessages && isFirstMessageByAuthor))
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalArrangement
    ) {
        // Exactly one of this block and the one after the bubble runs, so the author line appears
        // once, above or below.
        if (showAuthorAboveMessages) {
            AuthorNameTimestamp(
                isUserMe = isUserMe,
                message = msg,
                showAuthorInfo = showUserInfo,
                showTimestamps = showTimestamps,
                isGroupChat = isGroupChat
            )
        }
        ChatItemBubble(
            message = msg,
            isUserMe = isUserMe,
            showBubbleContainer = showBubbleContainer,
            isFirstMessageByAuthor = isFirstMessageByAuthor,
            isLastMessageByAuthor = isLastMessageByAuthor,
            authorClicked = authorClicked,
            attachmentClicked = attachmentClicked,
        )
        if (!showAuthorAboveMessages) {
            AuthorNameTimestamp(
                isUserMe = isUserMe,
                message = msg,
                showAuthorInfo = showUserInfo,
                showTimestamps = showTimestamps,
                isGroupChat = isGroupChat
            )
        }

        // Gives a larger gap around a run's first message than between bubbles within a run.
        if (isFirstMessageByAuthor) {
            // First message by this author
            Spacer(modifier = Modifier.height(8.dp))
        } else {
            // Between bubbles
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}
