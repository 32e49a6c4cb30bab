/*
 * Builds the chat conversation screen in Jetpack Compose. It has a header, which is either the
 * screen's own channel name bar or slots filled into a supplied AppBarComposer, a paged message
 * list laid out from the bottom with a jump-to-bottom button, and the message input. Conversation
 * wires these around a BaseConversationViewModel, which holds the shared list state, paging items
 * and chat details that the header, list and input all read. Each row is laid out by MessageUI,
 * which picks the avatar and spacing from the author-run flags and hands the author line and
 * bubble to AuthorAndTextMessage and AuthorNameTimestamp. Message bodies are link-aware text or a
 * tappable icon, attachments show as cropped thumbnails with a play badge for video, and colours,
 * shapes and sizes come from the chat conversation theme template.
 */
package com.altazo.views.ui.chat

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFrom
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.app_common.ui.dialogs.FunctionalityNotAvailablePopup
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.AppCommonSmallAppBar3WithBack
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.defaultProfileImage
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.common.help.TimeHelp
import com.altazo.sdk.enums.MediaType
import com.altazo.views.ui.main.MainFullScreenImageBackground
import kotlinx.coroutines.launch

// Scroll offset past which the jump to bottom button is enabled
private val JumpToBottomThreshold = 56.dp

/**
 * The activity's back dispatcher, provided by [Conversation] to the composables below it.
 */
val LocalBackPressedDispatcher = staticCompositionLocalOf<OnBackPressedDispatcher> {
    // Reading this local where no CompositionLocalProvider supplies it throws
    // IllegalStateException at the point of the read, so every composable that uses it must sit
    // under Conversation or another provider.
    error("No OnBackPressedDispatcher provided")
}

/**
 * Top-level screen. It provides the activity back dispatcher, picks a layout mode from
 * appBarComposer, and stacks the header, a weighted message area and the input in one column. With
 * no appBarComposer it draws its own ChannelNameBar, sets the system bars visible, and applies the
 * caller's modifier plus status-bar, navigation-bar and keyboard insets to the outer column. With
 * a composer it fills the composer's slots instead, pads only for the keyboard, and passes the
 * caller's modifier down to the message content. Because of the non-null assertion it must run
 * under an OnBackPressedDispatcherOwner, or it throws.
 */
@Composable
fun Conversation(
    modifier: Modifier = Modifier,
    viewModel: BaseConversationViewModel,
    appBarComposer: AppBarComposer?
) {
    // Set up the top app bar state and scroll behavior
    val topAppBarState = rememberTopAppBarState()

    // Keep the top app bar pinned while the content scrolls
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topAppBarState)

    // Get the back pressed dispatcher
    val localBackPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Provide the local back pressed dispatcher to the rest of the composable tree
    CompositionLocalProvider(
        LocalBackPressedDispatcher provides localBackPressedDispatcher!!
    ) {
        // Show the system bars when this screen draws its own app bar
        val systemUiController = if (appBarComposer == null) rememberSystemUiController() else null
        // This runs on every recomposition, not just once. When a composer is present the
        // controller is null and the system bars are left as they are.
        systemUiController?.apply {
            isStatusBarVisible = true
            isNavigationBarVisible = true
            isSystemBarsVisible = true
        }

        // Set up the conversation content modifier
        val conversationContentModifierLocal = if (appBarComposer == null) {
            // The caller's modifier is applied here only in this branch. In the composer branch it
            // is handed to the message content further down instead, so it is never applied at
            // both levels.
            modifier
                .fillMaxSize()
                .statusBarsPadding() // Add padding to the top of the screen to avoid the status bar
                .navigationBarsPadding() // Add padding to the bottom of the screen to avoid the navigation bar
                .imePadding() // Add padding to the bottom of the screen to avoid the keyboard
        } else {
            Modifier
                .fillMaxSize()
                .imePadding() // Add padding to the bottom of the screen to avoid the keyboard
        }

        // Called on each recomposition, so the composer's slots always hold lambdas built from the
        // current view-model values. It does nothing when appBarComposer is null.
        AssignAppBarComposer(viewModel, appBarComposer)

        // Set up the conversation content
        Column(
            modifier = conversationContentModifierLocal,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Set up the channel name bar
            if (appBarComposer == null) {
                // Get the LocalContext.current outside the ChannelNameBar composable
                val context = LocalContext.current
                // When there is no first message, the timestamp falls back to 0L. The info button
                // shows only for a valid chat that is not a group chat.
                ChannelNameBar(
                    modifier = Modifier,
                    channelName = viewModel.chatTitle,
                    profileImageUrl = viewModel.profileImageUrl,
                    showInfoButton = viewModel.chat.isValid() && !viewModel.chat.isGroupChat(),
                    memberCount = viewModel.chatMemberCount(),
                    lastMessageTimestamp = viewModel.firstMessage?.message?.createdDate ?: 0L,
                    scrollBehavior = scrollBehavior,
                    onNavIconPressed = viewModel.navigationSettings.onBack,
                    onHeyyepIconPressed = ConversationHeyyepAction(viewModel),
                    onInfoButtonClicked = ConversationInfoAction(viewModel, context)
                )
            }

            //Set up the conversation content
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Surface makes its content colour the LocalContentColor for everything below it
                // unless a descendant overrides it; ClickableMessage reads that local for its text
                // colour.
                Surface(
                    color = LocalThemeTemplate.current.chatConversationTemplate().conversationSurfaceColor,
                    contentColor = LocalThemeTemplate.current.chatConversationTemplate().conversationSurfaceContentColor,
                    content = {
                        ConversationComposableContent(
                            modifier = if (appBarComposer == null) Modifier else modifier,
                            scrollBehavior = scrollBehavior,
                            viewModel = viewModel
                        )
                    }
                )
            }

            // Input field
            val coroutineScope = rememberCoroutineScope()
            // The scroll action gets the column's remembered coroutine scope, which Compose
            // cancels when this part of the tree leaves composition.
            UserInput(
                conversationViewModel = viewModel,
                sendMessage = ConversationSendMessageAction(viewModel),
                modifier = Modifier,
                focusedElevatedColor = LocalThemeTemplate.current.chatConversationTemplate().conversationUserInputContainerColor,
                onMessageSent = ConversationScrollAction(coroutineScope, viewModel)
            )
        }
    }
}

@Composable
private fun AssignAppBarComposer(
    model: BaseConversationViewModel,
    appBarComposer: AppBarComposer? = null
) {
    // Both values are read once per composition and captured by the lambdas below, so the header
    // shows what the view model held when this function last ran.
    val profileImageUrl = model.profileImageUrl
    val chatMemberCount = model.chatMemberCount()

    // Assigning the lambda composes nothing here. The composer invokes it wherever it places its
    // left actions.
    appBarComposer?.leftActions = {
        backNavigationIcon(model.navigationSettings.onBack)

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val iconModifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                .align(Alignment.Bottom)

            // This is the same split as in ChannelNameBar. Two or fewer members (including a count
            // of 0 or 1) use the one-on-one width, and three or more use the wider width that
            // leaves room for the member count.
            val width = when {
                //Single user (one-on-one conversation)
                chatMemberCount <= 2 -> LocalThemeTemplate.current.chatConversationTemplate().conversationInfoWidthForOneOnOne
                else -> LocalThemeTemplate.current.chatConversationTemplate().conversationInfoWidthForMultipleUsers
            }
            // The icon box is bottom-aligned in the row, with 10dp end padding applied before its
            // fixed theme width and height.
            ChatConversationIconInfo(
                iconModifier.size(
                    width,
                    LocalThemeTemplate.current.chatConversationTemplate().conversationInfoHeight
                ),
                chatMemberCount,
                profileImageUrl
            )
            // weight(1f) gives the info text all the row width left after the icon box.
            ChatConversationInfoText(Modifier.weight(1f), model, model.chat)
        }
    }

    // The title slot is set to the composer's empty title because the chat details are drawn
    // inside the left actions instead.
    appBarComposer?.title = AppBarComposer.emptyTitle

    appBarComposer?.rightActions = {
        ChatConversationAppBarActions(model)
    }
}

/**
 * Message area, also used by ConversationPreview. It makes sure the view model owns a
 * LazyListState before Messages reads it, then gives the message list all of the column's height
 * on the given background colour. A new state at index 0 is created only when none exists yet, so
 * a state already stored on the view model keeps its scroll position.
 */
@Composable
fun ConversationContent(
    modifier: Modifier = Modifier,
    viewModel: BaseConversationViewModel,
    messageContainerColor: Color = LocalThemeTemplate
        .current.chatConversationTemplate().conversationMessagesBackgroundColor
) {

    // Messages reads viewModel.lazyListState directly, so it must be set before the list composes.
    // Because the list uses reverseLayout, index 0 is the item at the bottom.
    if (!viewModel.isLazyListStateInitialized()) {
        //Initialize State var
        viewModel.lazyListState = rememberLazyListState(initialFirstVisibleItemIndex = 0)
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

/**
 * Draws the screen's own top bar: a back button, an avatar box whose width depends on memberCount,
 * the chat name with a relative time, and action icons. For more than two members a "+N" badge
 * sits at the bottom end of the box, and the avatar is drawn after it at the bottom start, so the
 * avatar overlaps the badge. For two or fewer members only the avatar appears. The time row is
 * left out when lastMessageTimestamp is 0, which is the value Conversation passes when there is no
 * first message.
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

    // The popup flag is remembered per instance of this bar and starts false. The popup closes
    // itself by resetting the flag.
    var showFunctionalityNotAvailablePopup by remember { mutableStateOf(false) }

    if (showFunctionalityNotAvailablePopup) {
        FunctionalityNotAvailablePopup(
            closePopup = {
                showFunctionalityNotAvailablePopup = false
            }
        )
    }

    AppCommonSmallAppBar3WithBack(
        modifier = modifier,
        scrollBehavior = scrollBehavior,
        onBack = onNavIconPressed,
        title = {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // For example, memberCount 5 uses the multi-user width, while memberCount 2, 1 or
                // 0 uses the one-on-one width. The height is the same in both cases.
                Box(
                    modifier = Modifier
                        .padding(0.dp, 0.dp, 10.dp, 0.dp)
                        .align(alignment = Alignment.Bottom)
                        .size(
                            width = //if we have more than 2 members, then we need to allow a larger area for info, so that our multiple member count will fit.
                                if (memberCount > 2) {
                                    localThemeTemplate.current.chatConversationTemplate().conversationInfoWidthForMultipleUsers
                                }
                                else {
                                    localThemeTemplate.current.chatConversationTemplate().conversationInfoWidthForOneOnOne
                                },
                            height = localThemeTemplate.current.chatConversationTemplate().conversationInfoHeight
                        )
                ) {
                    // The badge shows the full member count, so five members read "+5".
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
                    // The image loads with a crossfade. The default profile image shows while
                    // loading, on error and when the data is null, and the result is cropped to
                    // the theme shape inside its gradient border.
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
                    // Here 0 means "no time to show". Any other value is turned into a relative
                    // time string using the current context.
                    if (lastMessageTimestamp != 0.toLong()) {
                        ShowTimestamp(
                            timestampString = TimeHelp.getTimeAgo(
                                LocalContext.current,
                                lastMessageTimestamp
                            )
                        )
                    }
                }

            }
        },
        actions = {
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
                // Shown only when the caller allows it. Conversation allows it for valid chats
                // that are not group chats.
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

/**
 * Shows the paged message list plus a jump-to-bottom button, but only while the view model says
 * the list should show and its pager is set up. On each composition the pager is collected into
 * viewModel.lazyPagingItems. The LazyColumn uses the view model's shared LazyListState with
 * reverseLayout, so item 0 sits at the bottom of the viewport and scrolling moves up into higher
 * indices.
 */
@Composable
fun Messages(
    viewModel: BaseConversationViewModel,
    modifier: Modifier = Modifier
) {

    val coroutineScope = rememberCoroutineScope()
    // The lambda is rebuilt each composition. Each tap launches a new coroutine in the remembered
    // scope that runs the view model's scroll-to-bottom action.
    val scrollToBottom: () -> Unit = { coroutineScope.launch { MessagesScrollToBottom(viewModel).invoke() } }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // If either check fails, the box stays empty and neither the list nor the button appears.
        if (viewModel.showMessagesList && viewModel.isItemPagerInitialized()) {
            // This is assigned before the LazyColumn is built, so anything in the view model that
            // reads lazyPagingItems during the items block sees the current collection.
            viewModel.lazyPagingItems = viewModel.getMessages().collectAsLazyPagingItems()
            // This is the same state object that ConversationContent stored. The jump check below
            // also reads it through the view model, so the list and the button observe one scroll
            // position.
            val scrollState = viewModel.lazyListState
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = scrollState,
                reverseLayout = true
            ) {
                // Row content comes entirely from the view model, indexed from the bottom of the
                // list.
                items(viewModel.lazyPagingItemCount) { index ->
                    viewModel.messagesItemContent(index)
                }
            }

            // Jump to bottom button shows up when user scrolls past a threshold.
            // Convert to pixels:
            val jumpThreshold =
                with(LocalDensity.current) {
                    // 56dp in pixels depends on screen density: 112px at density 2.0 and 168px at
                    // density 3.0.
                    JumpToBottomThreshold.toPx()
                }

            // This flag should be hoisted to the parent composable if you want to
            // coordinate the rest of your UI (like a FloatingActionButton in a [Scaffold])
            val jumpToBottomButtonEnabled =
                remember {
                    // This recomputes only when the list's first visible index or offset changes.
                    // remember has no key, so the pixel threshold from the first composition is
                    // kept if density later changes. For example, at density 2.0 an index of 0
                    // with offset 100px leaves the button disabled, while offset 120px, or any
                    // index above 0, enables it.
                    derivedStateOf {
                        viewModel.lazyListState.firstVisibleItemIndex != 0 ||
                                viewModel.lazyListState
                                    .firstVisibleItemScrollOffset > jumpThreshold
                    }
                }

            // Aligned to the bottom centre of the box, on top of the lower edge of the list.
            JumpToBottom(
                // Only show if the scroller is not at the bottom
                enabled = jumpToBottomButtonEnabled.value,
                onClicked = scrollToBottom,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * Lays out one message row: an avatar or a 74dp spacer on the author's side, then the author line
 * and bubble filling the rest of the row. Other people's messages put the avatar at the start, the
 * user's own messages put it at the end, and the text column gets 16dp padding on the side away
 * from the avatar. Padding, avatar visibility and spacing depend on whether this message begins or
 * ends a run of messages by the same author, which the caller works out.
 */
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
     // The last-in-run case wins. A message that is both first and last by its author (a run of
     // one) gets only the 5dp top padding, a first-only message gets 5dp below it, and a message
     // in the middle of a run gets none.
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

        // Others' avatars go before the text and the user's own go after it. Since ProfileImage
        // always takes 74dp, every bubble in a run starts at the same offset.
        if( !isUserMe ) {
            ProfileImage( displayProfile, onAuthorClick, msg )
        }

        // Compose message
        AuthorAndTextMessage(
            msg = msg,
            isUserMe = isUserMe,
            isFirstMessageByAuthor = isFirstMessageByAuthor,
            isLastMessageByAuthor = isLastMessageByAuthor,
            authorClicked = onAuthorClick,
            showBubbleContainer = showBubbleContainer,
            showTimestamps = showTimestamp,
            showAuthorAboveMessages = showAuthorAboveMessages,
            alwaysShowAuthorInfo = alwaysShowAuthorInfo,
            isGroupChat = isGroupChat,
            attachmentClicked = onAttachmentClick,
            modifier = Modifier
                .padding(
                    start = if( isUserMe ) 16.dp else 0.dp,
                    end = if( isUserMe ) 0.dp else 16.dp
                )
                .weight(1f),
        )

        if( isUserMe ) {
            ProfileImage( displayProfile, onAuthorClick, msg )
        }
    }
}

/**
 * Draws the author's avatar, or a blank of the same width so messages in one run line up. The
 * avatar is 42dp with 16dp padding on each side, 74dp in total, which is why the spacer is exactly
 * 74dp wide. Because clickable comes before the padding in the chain, the tap area includes the
 * padding, and a tap reports the owner's id through onAuthorClick.
 */
@Composable
private fun RowScope.ProfileImage(
    showProfileImage: Boolean,
    onAuthorClick: (Long) -> Unit,
    msg: Message
) {
    val themeTemplate = LocalThemeTemplate.current.chatConversationTemplate()
    val borderInner: Color = themeTemplate.conversationMessageProfileInnerBorderColor
    val borderOuter: Color = themeTemplate.conversationMessageProfileOuterBorderColor

    // Both borders, 1.5dp and 3dp in theme colours, are drawn inside the 42dp box. The clip after
    // them crops only the image to the theme shape.
    if (showProfileImage) {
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
        Spacer(Modifier.width(74.dp))
    }

}

/**
 * Stacks the author line and the bubble in a column aligned to the author's side, puts the author
 * line above or below the bubble according to showAuthorAboveMessages, and then adds a gap after
 * the message. The name is allowed when alwaysShowAuthorInfo is set. It is also allowed for
 * someone else's message in a group chat, on the run end that carries the author line: the last
 * message when the line goes above, the first when it goes below.
 */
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
    // End for the user's own messages and Start for others, so bubble and author line hug the
    // author's side.
    val horizontalArrangement = if (isUserMe) Alignment.End else Alignment.Start
    // && binds tighter than ||, so alwaysShowAuthorInfo alone sets this flag, even for the user's
    // own messages. AuthorNameTimestamp still hides the name unless the message is someone else's
    // in a group chat.
    val showUserInfo =
        alwaysShowAuthorInfo || !isUserMe && isGroupChat && ((showAuthorAboveMessages && isLastMessageByAuthor) || (!showAuthorAboveMessages && isFirstMessageByAuthor))
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalArrangement
    ) {
        // Exactly one of the two AuthorNameTimestamp calls runs, so the timestamp row appears once
        // per message.
        if (showAuthorAboveMessages) {
            AuthorNameTimestamp(
                isUserMe = isUserMe,
                msg = msg,
                showAuthorName = showUserInfo,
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
                msg = msg,
                showAuthorName = showUserInfo,
                showTimestamps = showTimestamps,
                isGroupChat = isGroupChat
            )
        }

        if (isFirstMessageByAuthor) {
            // First message by this author
            Spacer(modifier = Modifier.height(8.dp))
        } else {
            // Between bubbles
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

/**
 * One row holding the optional author name and the optional timestamp. The two are lined up on
 * their last baselines, with 8dp kept after the name's baseline and before the timestamp's. The
 * name needs all three conditions: not the user's message, a group chat, and showAuthorName. The
 * timestamp animates in and out with showTimestamps.
 */
@Composable
private fun AuthorNameTimestamp(
    isUserMe: Boolean,
    msg: Message,
    showAuthorName: Boolean,
    showTimestamps: Boolean,
    isGroupChat: Boolean = false
) {
    // Combine author and timestamp for a11y.
    Row(modifier = Modifier.semantics(mergeDescendants = true) {},
        horizontalArrangement = if (isUserMe) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        val textAlign = if (isUserMe) TextAlign.End else TextAlign.Start
        // Show author name if needed
        if (!isUserMe && isGroupChat && showAuthorName) {
            Text(
                text = msg.owner.fullname(),
                style = MaterialTheme.typography.bodySmall.copy(shadow = LocalThemeTemplate.current.chatConversationTemplate().conversationMessageShadow),
                color = LocalThemeTemplate.current.chatConversationTemplate().conversationMessageAuthorNameTextColor,
                textAlign = textAlign,
                modifier = Modifier
                    .alignBy(LastBaseline)
                    .paddingFrom(LastBaseline, after = 8.dp)
            )
            // The gap is added only together with the name, so a timestamp shown alone has no
            // leading space.
            Spacer(modifier = Modifier.width(8.dp))
        }

        //Timestamp
        AnimatedVisibility(showTimestamps, modifier = Modifier
            .alignBy(LastBaseline)
            .paddingFrom(LastBaseline, before = 8.dp),
        ) {
            // Group chats show the relative time, other chats the creation time
            val timeString = if (isGroupChat) msg.timeAgoCreated(LocalContext.current) else msg.timeCreated()
            // The time string is computed only while the content is visible or animating out. It
            // uses the same shadowed small style as the author name.
            ShowTimestamp(
                timestampString = timeString,
                style = MaterialTheme.typography.bodySmall.copy(shadow = LocalThemeTemplate.current.chatConversationTemplate().conversationMessageShadow)
            )
        }
    }
}

/**
 * Centres the day label between two faint dividers in a 16dp-high row. Both lines have weight 1f,
 * so they share the width left after the text equally.
 */
@Composable
fun DayHeader(dayString: String) {
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp, horizontal = 16.dp)
            .height(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        DayHeaderLine()
        Text(
            text = dayString,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        DayHeaderLine()
    }
}

/**
 * Must be called inside a Row, because the weight and the vertical centring come from RowScope.
 */
@Composable
private fun RowScope.DayHeaderLine() {
    Divider(
        modifier = Modifier
            .weight(1f)
            .align(Alignment.CenterVertically),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)
    )
}

/**
 * Shows an attachment as a 160dp square thumbnail cropped to the bubble shape and aligned to the
 * author's side of the enclosing column. A tap passes the attachment to attachmentClicked. For
 * MediaType.VIDEO a 48dp play badge with 10dp padding, leaving a 28dp icon, is drawn centred over
 * the thumbnail; other media types show the thumbnail only.
 */
@Composable
fun ColumnScope.AttachmentMessage(
    attachment: Attachment, isUserMe: Boolean, attachmentBubbleShape: Shape, attachmentClicked: (Attachment) -> Unit
) {
    Box(
        modifier = Modifier
            .align(
                alignment = if (isUserMe) {
                    Alignment.End
                } else {
                    Alignment.Start
                }
            )
            .clickable {
                attachmentClicked(attachment)
            })
    {
        // The context is read during composition, because the image request is built here and not
        // inside a callback.
        val context = LocalContext.current
        val request = ImageRequest.Builder(context)
            .data(attachment.fullUrl)
            .crossfade(true)
            .build()
        // The padding comes after the clip, so the 1dp top inset is applied inside the clipped
        // square rather than outside it.
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .size(160.dp)
                .clip(attachmentBubbleShape)
                .padding(top = 1.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        if (attachment.attachedMediaType == MediaType.VIDEO) {
            val videoIconBackgroundColor = LocalThemeTemplate.current.chatConversationTemplate().conversationMessageAttachmentVideoPlayIconBackgroundColor
            val videoIconShape = LocalThemeTemplate.current.chatConversationTemplate().conversationMessageAttachmentVideoPlayIconShape

            Image(
                painter = LocalThemeTemplate.current.chatConversationTemplate().conversationMessageAttachmentVideoPlayIcon,
                contentDescription = "video play button",
                modifier = Modifier
                    .size(48.dp)
                    .background(color = videoIconBackgroundColor, shape = videoIconShape)
                    .padding(10.dp)
                    .align(alignment = Alignment.Center)
            )
        }

    }
}

/**
 * Renders a message body after annotating it with messageFormatter. When isHeyyepLink accepts the
 * message for the heyyep_domain_url string, the theme's icon replaces the text and only an
 * annotation at offset 0 is acted on. Otherwise the annotated text is shown, and a tap acts on the
 * annotation under the tapped character. In both cases a LINK annotation opens its item through
 * the URI handler, and a PERSON annotation reports the message owner's id rather than the
 * annotation's own item. Any other tag, or no annotation, does nothing.
 */
@Composable
fun ClickableMessage(
    message: Message, isUserMe: Boolean, authorClicked: (Long) -> Unit
) {
    // Read here during composition, because the click callbacks below run outside composition and
    // cannot read composition locals.
    val uriHandler = LocalUriHandler.current

    // Message with links annotated
    val messageText = messageFormatter(text = message.comment, isUserMe = isUserMe)

    // If this message is a heyyep Icon
    if (message.isHeyyepLink(stringResource(id = R.string.heyyep_domain_url))) {
        // Find the first annotation at the start of the message and process it
        Image(
            painter = LocalThemeTemplate.current.chatConversationTemplate().conversationActionsHeyyepIcon,
            contentDescription = "Heyyep chat icon",
            modifier = Modifier
                .size(180.dp, 55.dp)
                .clickable {
                    // A range from 0 to 0 returns only annotations that cover offset 0, so an
                    // annotation elsewhere in the text is never used by the icon.
                    messageText
                        .getStringAnnotations(
                            start = 0, end = 0
                        )
                        .firstOrNull()
                        ?.let { stringAnnotation ->
                            when (stringAnnotation.tag) {
                                "LINK" -> {
                                    uriHandler.openUri(stringAnnotation.item)
                                }

                                "PERSON" -> {
                                    authorClicked(message.owner.id)
                                }

                                else -> Unit
                            }
                        }
                },
            contentScale = ContentScale.Fit
        )
    } else {
        // The text colour follows LocalContentColor, so it takes whatever colour the surrounding
        // bubble or surface provides.
        val style = MaterialTheme.typography.bodyLarge.copy(
            color = LocalContentColor.current, shadow = LocalThemeTemplate.current.chatConversationTemplate().conversationMessageShadow,
        )

        // Tap offsets are character offsets into messageText. If several annotations overlap at
        // the tapped character, the first one returned is used.
        ClickableText(
            text = messageText,
            modifier = Modifier.padding(16.dp),
            style = style,
            onClick = { offset ->
                // We check if there is an annotation attached to the text
                // at the clicked position
                messageText
                    .getStringAnnotations(
                        start = offset, end = offset
                    )
                    .firstOrNull()
                    ?.let { annotation ->
                        // If yes, open the link or report the message author
                        when (annotation.tag) {
                            "LINK" -> {
                                uriHandler.openUri(annotation.item)
                            }
                            "PERSON" -> {
                                authorClicked(message.owner.id)
                            }
                            else -> Unit
                        }
                    }
            })
    }


}

/**
 * The theme resources are set before anything reads the theme template. The preview then renders
 * ConversationContent with a Hilt-provided view model on the main full-screen background.
 */
@Preview
@Composable
fun ConversationPreview() {
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    MainFullScreenImageBackground { ConversationContent(viewModel = hiltViewModel<ConversationViewModel>()) }
}

/**
 * memberCount 0 takes the one-on-one branch, and the default timestamp of 0 leaves out the time
 * row.
 */
@Preview
@Composable
fun ChannelBarPrev(){
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
        ChannelNameBar(channelName = "", profileImageUrl = "", showInfoButton = true, memberCount = 0)
    }
}

/**
 * Renders one day header with a fixed label after setting the theme resources.
 */
@Preview
@Composable
fun DayHeaderPrev(){
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    DayHeader("Aug 6")
}

// Scroll position 0 counts as the bottom of the message list
private fun ScrollState.atBottom() = value == 0
