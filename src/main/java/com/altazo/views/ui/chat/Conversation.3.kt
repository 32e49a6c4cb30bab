package com.altazo.views.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.ui.dialogs.FunctionalityNotAvailablePopup
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.AppCommonSmallAppBar3WithBack
import com.altazo.common.compose.ui.theme.defaultProfileImage
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.common.help.TimeHelp

/**
 * Top bar for a conversation showing the other party's or group's avatar, the channel name, an
 * optional "+N" member badge, the time since the last message, and the action icons. The avatar
 * and badge sizes, colours and shapes all come from the theme's chat conversation template.
 */
@Composable
@Deprecated("Morgan requested that we show both the Handle and Name of the other user in 1-1 chat which was implemented for the App Bar. We felt that the added cost of updating this method at this time was not worth the return. To be done when someone complains that the App bar is not the same when navigated to the view outside of Main.")
fun ChannelNameBar(
    modifier: Modifier = Modifier,
    channelName: String,
    profileImageUrl: String,
    showInfoButton: Boolean,
    memberCount: Int,
    lastMessageTimestamp: Long = 0L,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    onNavIconPressed: () -> Unit = {},
    onHeyyepIconPressed: () -> Unit = {},
    onInfoButtonClicked: () -> Unit = {}
) {

    var showFunctionalityNotAvailablePopup by remember { mutableStateOf(false) }

    if (showFunctionalityNotAvailablePopup) {
        // Shown only while the flag is true, and closing it resets the flag, so the popup goes
        // away on the next recomposition.
        FunctionalityNotAvailablePopup(
            closePopup = {
                showFunctionalityNotAvailablePopup = false
            }
        )
    }

    AppCommonSmallAppBar3WithBack(
        modifier = modifier,
        scrollBehavior = scrollBehavior,
        onNavIconPressed = onNavIconPressed,
        titleContent = {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This box is aligned to the bottom on its own, overriding the row's top
                // alignment, so the avatar sits level with the bottom of the name and timestamp
                // column. The 10dp end padding keeps it apart from the title.
                Box(
                    modifier = Modifier
                        .padding(0.dp, 0.dp, 10.dp, 0.dp)
                        .align(alignment = Alignment.Bottom)
                        .size(
                            width = //if we have more than 2 members, then we need to allow a larger area for info, so that our multiple member count will fit.
                                if (memberCount > 2) {
                                    // The badge (bottom end) and the avatar (bottom start) share
                                    // this box, so the extra width is what keeps the badge
                                    // visible. This check and the one that draws the badge must
                                    // use the same threshold, or the badge is cut off or empty
                                    // space is left.
                                    localThemeTemplate.current.chatConversationTemplate().conversationInfoWidthForMultipleUsers
                                }
                                else {
                                    localThemeTemplate.current.chatConversationTemplate().conversationInfoWidthForOneOnOne
                                },
                            height = localThemeTemplate.current.chatConversationTemplate().conversationInfoHeight
                        )
                ) {
                    // Drawn before the avatar, so where the two overlap the avatar appears on top,
                    // since a Box draws its children in order. With two or fewer members no badge
                    // is shown.
                    if (memberCount > 2) {
                        Box(
                            modifier = Modifier
                                .size(localThemeTemplate.current.chatConversationTemplate().conversationInfoImageSize)
                                .align(alignment = Alignment.BottomEnd)
                                .border(
                                    width = 1.5.dp,
                                    brush = Brush.horizontalGradient(
                                        listOf(
                                            localThemeTemplate.current.chatConversationTemplate().conversationInfoGroupBorderStartColor,
                                            localThemeTemplate.current.chatConversationTemplate().conversationInfoGroupBorderEndColor
                                        )
                                    ),
                                    shape = localThemeTemplate.current.chatConversationTemplate().conversationInfoImageShape
                                )
                                .background(
                                    color = localThemeTemplate.current.chatConversationTemplate().conversationInfoGroupContainerColor,
                                    shape = localThemeTemplate.current.chatConversationTemplate().conversationInfoImageShape
                                )
                        ) {
                            // Shows the whole member count with a plus sign, for example 5 members
                            // gives "+5".
                            Text(
                                modifier = Modifier
                                    .align(alignment = Alignment.Center)
                                    .padding(end = 0.dp),
                                color = localThemeTemplate.current.chatConversationTemplate().conversationInfoGroupMemberCountTextColor,
                                textAlign = TextAlign.Center,
                                text = "+" + memberCount.toString(),
                                style = localThemeTemplate.current.chatConversationTemplate().conversationInfoGroupMemberTextStyle
                            )
                        }
                    }
                    // The default profile image is used for placeholder, error and fallback, so
                    // loading, a failed load and missing data all look the same. The border comes
                    // before the clip, so both use the same shape and the clip only trims the
                    // image drawn after them.
                    AsyncImage(
                        model = ImageRequest.Builder(context = LocalContext.current)
                            .data(profileImageUrl).crossfade(true).build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(localThemeTemplate.current.chatConversationTemplate().conversationInfoImageSize)
                            .border(
                                width = 1.5.dp,
                                brush = Brush.horizontalGradient(
                                    listOf(
                                        localThemeTemplate.current.chatConversationTemplate().conversationInfoImageBorderStartColor,
                                        localThemeTemplate.current.chatConversationTemplate().conversationInfoImageBorderEndColor
                                    )
                                ),
                                shape = localThemeTemplate.current.chatConversationTemplate().conversationInfoImageShape
                            )
                            .clip(shape = localThemeTemplate.current.chatConversationTemplate().conversationInfoImageShape)
                            .align(alignment = Alignment.BottomStart),
                        placeholder = painterResource(id = defaultProfileImage),
                        error = painterResource(id = defaultProfileImage),
                        fallback = painterResource(id = defaultProfileImage),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop,
                    )
                }
                Column(
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start,
                ) {
                    //Title/Group name
                    Text(
                        modifier = Modifier,
                        text = channelName,
                        style = localThemeTemplate.current.chatConversationTemplate().conversationInfoGroupTitleTextStyle
                    )
                    // Zero is the default and means "no last message", so the time-ago line is
                    // left out instead of showing a time measured from the epoch.
                    if (lastMessageTimestamp != 0.toLong()) {
                        ShowTimestamp(
                            timestampStr = TimeHelp.getTimeAgo(
                                LocalContext.current,
                                lastMessageTimestamp
                            )
                        )
                    }
                }

            }
        },
        actionIcons = {
            Icon(
                painter = painterResource(R.drawable.icn_chat_hey_yep),
                contentDescription = stringResource(R.string.search),
                modifier = Modifier
                    .clickable(onClick = onHeyyepIconPressed)
                    .padding(horizontal = 12.dp, vertical = 16.dp)
                    .height(24.dp),
                tint = localThemeTemplate.current.genericsTemplate().genericContentColor,
            )
            if (showInfoButton) {
                // Only the info icon depends on showInfoButton; the icon before it is always
                // shown.
                Icon(
                    painter = painterResource(id = R.drawable.icn_chat_info),
                    contentDescription = stringResource(id = R.string.information),
                    modifier = Modifier
                        .clickable(onClick = onInfoButtonClicked)
                        .padding(horizontal = 12.dp, vertical = 16.dp)
                        .height(24.dp),
                    tint = localThemeTemplate.current.genericsTemplate().genericContentColor,
                )
            }
        },
    )
}
