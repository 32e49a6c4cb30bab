/*
 * Renders a pageable, pull-to-refresh list of chats in Jetpack Compose, driven by a
 * BaseChatsListViewModel that holds the scroll state, the paging items and the navigation
 * settings. ChatsListContent sets up the app bar actions and makes sure the view model owns a
 * LazyListState. It then wraps Chats in SwipeRefresh; Chats collects the paging flow back into the
 * view model and draws one ChatRowUI per loaded item. Each row picks a group or single-chat text
 * block, shows a relative timestamp, and opens the conversation through the view model's
 * navigation settings when tapped. The view model is shared mutable state that these composables
 * write to during composition.
 */
package com.altazo.views.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.TimeHelp
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToConversationParameters
import androidx.paging.compose.collectAsLazyPagingItems

@Composable
fun ChatsList(viewModel: BaseChatsListViewModel, appBarComposer: AppBarComposer) {
    // Passes a non-null composer; ChatsListContent defaults it to null so callers such as the
    // preview can skip app bar setup.
    ChatsListContent(viewModel, appBarComposer)
}

@Composable
fun ChatsListContent(viewModel: BaseChatsListViewModel, appBarComposer: AppBarComposer? = null) {

    // Runs on every recomposition, so the title and right action are reassigned each pass.
    AssignAppBarComposer(viewModel, appBarComposer)

    // Only a composition that finds no list state on the view model stores one; later passes reuse
    // it, so the scroll position is held by the view model rather than by this composable.
    if (!viewModel.isLazyListStateInitialized())
        viewModel.lazyListState = rememberLazyListState()

    val topAppBarState = rememberTopAppBarState()
    // The pinned behaviour keeps the top bar fixed, and the nested scroll connection below feeds
    // list scroll events to it.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topAppBarState)

    Surface(modifier = Modifier.fillMaxSize(),
        shape = LocalThemeTemplate.current.chatListTemplate().chatListSurfaceShape,
        color = LocalThemeTemplate.current.chatListTemplate().chatListSurfaceColor,
        contentColor = LocalThemeTemplate.current.chatListTemplate().chatListContentColor
    ) {

        Box(Modifier.fillMaxSize()) {

            Column(
                Modifier
                    .fillMaxSize()
                    .nestedScroll(scrollBehavior.nestedScrollConnection)
            ) {

                // The indicator follows viewModel.isRefreshing whenever this recomposes, and
                // pulling down calls refresh().
                SwipeRefresh(
                    state = rememberSwipeRefreshState(isRefreshing = viewModel.isRefreshing),
                    onRefresh = { viewModel.refresh() },
                ) {
                    // weight(1f) gives the list all the column height left over.
                    Chats(viewModel, Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
private fun AssignAppBarComposer(viewModel: BaseChatsListViewModel, appBarComposer: AppBarComposer?) {
    // An empty lambda clears any previous title, and the right action is a themed text button that
    // starts new-chat navigation.
    appBarComposer?.title = { }
    appBarComposer?.rightActions = {
        TopAppBarTextButton3(
            text = LocalThemeTemplate.current.chatListTemplate().chatListAppBarNewCharButtonText,
            containerColor = LocalThemeTemplate.current.chatListTemplate().chatListAppBarNewChatButtonContainerColor,
            textColor = LocalThemeTemplate.current.chatListTemplate().chatListAppBarNewChatButtonContentColor,
            style = MaterialTheme.typography.titleSmall,
            onClickAction = { viewModel.navigateToCreateNewChat() }
        )
    }
}

@Composable
fun Chats(viewModel: BaseChatsListViewModel, modifier: Modifier) {

    Box(
        modifier = modifier
            .background(LocalThemeTemplate.current.chatListTemplate().chatListBackgroundColor)
    ) {

        // Until both checks pass, only the background box is drawn; isItemPagerInitialized guards
        // the read of viewModel.chats.
        if (viewModel.showChatsList && viewModel.isItemPagerInitialized()) {

            // The collected items are written back to the view model, so lazyPagingItemCount and
            // the index lookups below read this same instance.
            viewModel.lazyPagingItems = viewModel.chats.collectAsLazyPagingItems()

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = viewModel.lazyListState,
                verticalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // Reading lazyPagingItems[index] also tells the Paging library which position is
                // being shown. A null entry is not loaded yet and renders nothing for that slot.
                items(count = viewModel.lazyPagingItemCount) { index ->
                    val chatJoiner = viewModel.lazyPagingItems[index]
                    chatJoiner?.let {

                        // Set only while firstChat is still null, so later changes to the top item
                        // do not replace the first one recorded.
                        if (index == 0 && viewModel.firstChat == null)
                            viewModel.firstChat = chatJoiner

                        val chat = Chat.fromChatJoiner(chatJoiner)
                        // loggedInUserId falls back to -1L when the provider or its logged-in user
                        // is null.
                        ChatRowUI(
                            chat,
                            loggedInUserId = viewModel.loggedInUserProvider?.loggedInUser?.id ?: -1L
                        ) {
                            // Opens the conversation by chat id and linked content id only,
                            // with no user ids, empty placeholders and no Heyyep link.
                            viewModel.navigationSettings.toConversation(DefaultNavigateToConversationParameters(
                                chatId = chatJoiner.chat.chatId,
                                contentId = chatJoiner.chat.linkedId,
                                userIds = emptyList(),
                                placeholderTitle = "",
                                placeholderImageUrl = "",
                                sendHeyyepLinkAtStartup = false
                            ))
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ChatRowUI(chat: Chat, loggedInUserId: Long, onChatClicked: () -> Unit) {

    // Keyed on onChatClicked, the wrapper lambda is rebuilt only when a different callback
    // instance arrives.
    val onClicked = remember(onChatClicked) { { onChatClicked() } }
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(LocalThemeTemplate.current.chatListTemplate().chatListItemRowHeight)
        .clickable(onClick = onClicked)
    ) {

        // The cover photo URL goes to Coil, which crossfades the image in once it loads.
        var url = chat.coverPhotoFullUrl

        // The image is a 42dp square with two stacked borders of 1.5dp and 3dp. The clip comes
        // after both borders in the chain, so it shapes the picture while the borders are drawn
        // outside that clip. ContentScale.Crop fills the square.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 5.dp)
                .size(42.dp)
                .border(
                    width = 1.5.dp,
                    color = LocalThemeTemplate.current.chatListTemplate().chatListItemImageInnerBorderColor,
                    shape = LocalThemeTemplate.current.chatListTemplate().chatListItemImageBorderShape
                )
                .border(
                    width = 3.dp,
                    color = LocalThemeTemplate.current.chatListTemplate().chatListItemImageOuterBorderColor,
                    shape = LocalThemeTemplate.current.chatListTemplate().chatListItemImageBorderShape
                )
                .clip(shape =  LocalThemeTemplate.current.chatListTemplate().chatListItemImageShape)
                .align(Alignment.CenterVertically),
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center
        )

        Column(modifier = Modifier
            .weight(1f)
            .padding(start = 15.dp)
            .align(Alignment.CenterVertically)
        ) {
            // Group chats get the title-only block. One-on-one chats, and any chat that is neither
            // kind, use the single layout with a handle and a title.
            if (chat.isGroupChat())
                chatGroupIdentification(chat = chat, loggedInUserId = loggedInUserId)
            else if (chat.isOneOnOne())
                chatSingleIdentification(chat = chat, loggedInUserId = loggedInUserId)
             else
                 chatSingleIdentification(chat = chat, loggedInUserId = loggedInUserId)
        }

        // A createdDate of 0L hides the timestamp. Any other value is turned into a relative
        // string by TimeHelp.getTimeAgo.
        if (chat.latestMessage.createdDate != 0L)
            ShowTimestamp(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 15.dp),
                timestampString = TimeHelp.getTimeAgo(LocalContext.current, chat.latestMessage.createdDate)
            )
    }
}

/**
 * Emits three Text lines into the caller's column (handle, title, latest message), each coloured
 * and styled from the chat list theme template.
 */
@Composable
fun chatSingleIdentification(chat: Chat, loggedInUserId: Long) {

    Text(
        text = chat.getHandle(loggedInUserId),
        modifier = Modifier,
        color = LocalThemeTemplate.current.chatListTemplate().chatListItemSingleChatUserHandleTextColor,
        style = LocalThemeTemplate.current.chatListTemplate().chatListItemSingleChatUserHandleTextStyle
    )

    Text(
        text = chat.getTitle(loggedInUserId),
        modifier = Modifier,
        color = LocalThemeTemplate.current.chatListTemplate().chatListItemSingleChatUserNameTextColor,
        style = LocalThemeTemplate.current.chatListTemplate().chatListItemSingleChatUserNameTextStyle
    )

    // An empty comment with at least one attachment shows the template's attachment text. An empty
    // comment with no attachments still emits an empty Text line.
    var messageToShow = chat.latestMessage.comment
    if (messageToShow.isEmpty() && chat.latestMessage.attachments.isNotEmpty())
        messageToShow = LocalThemeTemplate.current.chatListTemplate().chatListItemMessageHasAttachmentText

    Text(
        text = messageToShow,
        color = LocalThemeTemplate.current.chatListTemplate().chatListItemMessageTextColor,
        style = LocalThemeTemplate.current.chatListTemplate().chatListItemMessageTextStyle
    )
}

/**
 * Group variant: it shows the title only, styled with MaterialTheme titleSmall instead of the
 * template, and then the same message fallback as the single layout.
 */
@Composable
fun chatGroupIdentification(chat: Chat, loggedInUserId: Long) {

    Text(
        text = chat.getTitle(loggedInUserId),
        modifier = Modifier,
        style = MaterialTheme.typography.titleSmall
    )

    var messageToShow = chat.latestMessage.comment
    if (messageToShow.isEmpty() && chat.latestMessage.attachments.isNotEmpty())
        messageToShow = LocalThemeTemplate.current.chatListTemplate().chatListItemMessageHasAttachmentText

    Text(
        text = messageToShow,
        color = LocalThemeTemplate.current.chatListTemplate().chatListItemMessageTextColor,
        style = LocalThemeTemplate.current.chatListTemplate().chatListItemMessageTextStyle
    )
}

@Composable
fun PreviewChatsList() {

    val context = LocalContext.current
    // Gives the theme template a resources supplier before the content below looks up any template
    // values.
    IThemeTemplate.setResources { context.resources }

    val navController = rememberAnimatedNavController()

    // The view model gets nulls for its first three arguments and a preview user provider.
    // navigationSettings is assigned in apply before composing, and no app bar composer is passed,
    // so AssignAppBarComposer changes nothing.
    ChatsListContent(ChatsListViewModel(null, null, null, PreviewLoggedInUserProvider(), SavedStateHandle())
        .apply {
            this.navigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(
                navController = navController,
                context = context
            )
        }
    )
}
