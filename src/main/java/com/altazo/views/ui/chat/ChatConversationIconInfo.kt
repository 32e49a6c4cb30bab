/*
 * Composables for a chat conversation's top bar. One draws the chat avatar with an optional
 * member-count badge, one draws a title column chosen by chat type, and one draws the action
 * icons. Every size, color, shape and text style comes from the chatConversationTemplate of
 * LocalThemeTemplate, so these must run where that composition local is provided. The title and
 * action pieces read state from a BaseConversationViewModel (chat, chatTitle, firstMessage,
 * loggedInUserProvider) and send clicks back to it.
 */
package com.altazo.views.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.theme.defaultProfileImage
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.TimeHelp
import com.altazo.app_default_views.R

/**
 * Draws a member-count badge at the end of the Box and the chat image at its start. Both use the
 * template's image size and shape, so when the Box is narrower than two images they overlap. The
 * image is emitted after the badge, so it paints over any overlap.
 */
@Composable
fun ChatConversationIconInfo(modifier: Modifier, memberCount:Int, chatImageUrl:String){
    Box(modifier = modifier){
        // The badge appears only for more than two members and shows the full count. For example,
        // memberCount 5 gives "+5", while 2 shows only the image.
        if (memberCount > 2){
            Box(
                modifier = Modifier
                    .size(LocalThemeTemplate.current.chatConversationTemplate().conversationInfoImageSize)
                    .align(Alignment.CenterEnd)
                    .border(
                        width = 1.5.dp,
                        brush = Brush.horizontalGradient(
                            listOf(
                                LocalThemeTemplate.current.chatConversationTemplate()
                                    .conversationInfoGroupBorderStartColor,
                                LocalThemeTemplate.current.chatConversationTemplate()
                                    .conversationInfoGroupBorderEndColor
                            )
                        ),
                        shape = LocalThemeTemplate.current.chatConversationTemplate()
                            .conversationInfoImageShape
                    )
                    .background(
                        LocalThemeTemplate.current.chatConversationTemplate()
                            .conversationInfoGroupContainerColor,
                        LocalThemeTemplate.current.chatConversationTemplate()
                            .conversationInfoImageShape
                    )
            ) {
                Text(
                    text = "+${memberCount}",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(
                            end = 0.dp
                        ),
                    color = LocalThemeTemplate.current.chatConversationTemplate()
                        .conversationInfoGroupMemberCountTextColor,
                    textAlign = TextAlign.Center,
                    style = LocalThemeTemplate.current.chatConversationTemplate()
                        .conversationInfoGroupMemberTextStyle
                )
            }
        }
        // The placeholder, error and fallback images are all the default profile image, so a
        // loading or failed URL still shows an avatar. The border comes before clip in the
        // modifier chain, so only the image content is clipped to the shape.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(chatImageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(LocalThemeTemplate.current.chatConversationTemplate().conversationInfoImageSize)
                .border(
                    width = 1.5.dp,
                    brush = Brush.horizontalGradient(
                        listOf(
                            LocalThemeTemplate.current.chatConversationTemplate()
                                .conversationInfoImageBorderStartColor,
                            LocalThemeTemplate.current.chatConversationTemplate()
                                .conversationInfoImageBorderEndColor
                        )
                    ),
                    shape = LocalThemeTemplate.current.chatConversationTemplate()
                        .conversationInfoImageShape
                )
                .clip(LocalThemeTemplate.current.chatConversationTemplate().conversationInfoImageShape)
                .align(Alignment.CenterStart),
            placeholder = painterResource(defaultProfileImage),
            error = painterResource(defaultProfileImage),
            fallback = painterResource(defaultProfileImage),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Only one-on-one chats get the handle-and-name layout. Group chats and chats of any other kind
 * both fall through to the group layout.
 */
@Composable
fun ChatConversationInfoText(modifier: Modifier, viewModel: BaseConversationViewModel, chat: Chat){
    if (chat.isOneOnOne()){
        showChatSingleInfo(modifier, viewModel, chat)
    }
    else if (chat.isGroupChat()){
        showChatGroupInfo(modifier, viewModel, chat)
    }
    else{
        showChatGroupInfo(modifier, viewModel, chat)
    }
}

@Composable
private fun showChatSingleInfo(modifier: Modifier, model: BaseConversationViewModel, chat: Chat) {
    // The creation date falls back to 0L when there is no first message, no message or no date.
    // The check below treats 0L as "no timestamp to show".
    val createdDate = model.firstMessage?.message?.createdDate ?: 0L

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both the handle and the name lines pass the logged-in user's id to the Chat, or -1L when
        // the provider or user is null. The Chat itself chooses which participant's text to return
        // for that id.
        TopAppBarTitleText3(
            modifier = Modifier,
            text = chat.getHandle(model.loggedInUserProvider?.loggedInUser?.id ?: -1L),
            color = LocalThemeTemplate.current.chatConversationTemplate()
                .conversationInfoOneOnOneHandleTextColor,
            style = LocalThemeTemplate.current.chatConversationTemplate().conversationInfoOneOnOneHandleTextStyle,
            overflow = TextOverflow.Ellipsis
        )
        TopAppBarTitleText3(
            modifier = Modifier,
            text = chat.getName(model.loggedInUserProvider?.loggedInUser?.id ?: -1L),
            color = LocalThemeTemplate.current.chatConversationTemplate()
                .conversationInfoOneOnOneNameTextColor,
            style = LocalThemeTemplate.current.chatConversationTemplate().conversationInfoOneOnOneNameTextStyle,
            overflow = TextOverflow.Ellipsis
        )
        // The relative-time label is built only for a real creation time, using
        // TimeHelp.getTimeAgo with the current context.
        if (createdDate != 0L) {
            val time = TimeHelp.getTimeAgo(LocalContext.current,createdDate)
            ShowTimestamp(timestampString = time)
        }
    }
}

@Composable
private fun showChatGroupInfo(modifier: Modifier, model: BaseConversationViewModel, chat: Chat) {
    // Same 0L fallback as the single-chat layout. It suppresses the timestamp when no first
    // message date exists.
    val createdDate = model.firstMessage?.message?.createdDate ?: 0L

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {

        // The group title comes from the view model's chatTitle, not from the Chat. No color
        // argument is passed here, unlike the one-on-one lines.
        TopAppBarTitleText3(
            modifier = Modifier,
            text = model.chatTitle,
            style = LocalThemeTemplate.current.chatConversationTemplate().conversationInfoGroupTitleTextStyle,
            overflow = TextOverflow.Ellipsis
        )
        if (createdDate != 0L) {
            val time = TimeHelp.getTimeAgo(LocalContext.current,createdDate)
            ShowTimestamp(timestampString = time)
        }
    }
}

@Composable
fun ChatConversationAppBarActions(viewModel: BaseConversationViewModel){
    // The info action is offered only when the chat is valid and not a group chat. This covers
    // one-on-one chats and any other non-group kind.
    val showInfo = viewModel.chat.isValid() && !viewModel.chat.isGroupChat()

        // This action is shown for every chat, whatever its type or validity, and forwards its
        // click to onClickHeyyep. Its accessibility label is the search string resource.
        TopAppBarIconButton3(
            onClick = { viewModel.onClickHeyyep() },
            painter = LocalThemeTemplate.current.chatConversationTemplate().conversationActionsHeyyepIcon,
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 16.dp)
                .height(24.dp),
            contentDescription = stringResource(R.string.search)
        )
    // The context is read here, during composition, because LocalContext.current cannot be read
    // inside the non-composable onClick lambda. The lambda captures this value instead.
    val context = LocalContext.current
    if (showInfo){
        TopAppBarIconButton3(
            onClick = {
                viewModel.onInfoButtonClicked(context)
            },
            painter = LocalThemeTemplate.current.chatConversationTemplate().conversationActionsInfoIcon,
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 16.dp)
                .height(24.dp),
            contentDescription = stringResource(R.string.information)
        )
    }
}
