package com.altazo.views.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
private fun AssignAppBarComposer(
    model: BaseConversationViewModel,
    appBarComposer: AppBarComposer? = null
) {
    val profileImageUrl = model.profileImageUrl
    val chatMemberCount = model.chatMemberCount()

    // With a null composer every app bar call here does nothing.
    appBarComposer?.setLeftActions {
        backNavigationIcon(model.navigationSettings.onBack)

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Bottom alignment overrides the Row's Top alignment for the icon only.
            val iconModifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                .align(Alignment.Bottom)

            // A count of 2 or fewer (including 0 or 1) takes the one-on-one width; 3 or more takes
            // the wider multi-user width.
            val width = when {
                //Single user (one-on-one conversation)
                chatMemberCount <= 2 -> LocalThemeTemplate.current.chatConversationTemplate().conversationInfoWidthForOneOnOne
                else -> LocalThemeTemplate.current.chatConversationTemplate().conversationInfoWidthForMultipleUsers
            }
            ChatConversationIconInfo(
                iconModifier.size(
                    width,
                    LocalThemeTemplate.current.chatConversationTemplate().conversationInfoHeight
                ),
                chatMemberCount,
                profileImageUrl
            )
            // Weight lets the text take whatever row width the icon leaves.
            ChatConversationInfoText(Modifier.weight(1f), model, model.chat)
        }
    }

    // The title stays empty because the left actions already show the conversation info.
    appBarComposer?.setTitle(AppBarComposer.emptyTitle)

    appBarComposer?.setRightActions {
        ChatConversationAppBarActions(model)
    }
}

@Composable
fun ConversationContent(
    modifier: Modifier = Modifier,
    viewModel: BaseConversationViewModel,
    messageContainerColor: Color = LocalThemeTemplate
        .current.chatConversationTemplate().conversationMessagesBackgroundColor
) {

    // The state is created only when the view model holds none, so later recompositions reuse the
    // stored list state instead of starting a new one at item 0.
    if (!viewModel.isLazyListStateInitialized()) {
        //Initialize State var
        viewModel.setLazyListState(rememberLazyListState(firstVisibleItemIndex = 0))
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Messages(
            viewModel,
            Modifier
                .weight(1f)
                .background(messageContainerColor)
        )
    }
}
