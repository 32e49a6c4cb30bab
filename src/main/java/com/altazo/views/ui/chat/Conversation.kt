package com.altazo.views.ui.chat

import android.content.Intent
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.templates.chat.ConversationTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

// Scroll offset past which the jump to bottom button is enabled
private val JumpToBottomThreshold = 56.dp

/**
 * Requires an OnBackPressedDispatcherOwner in the composition; the dispatcher is force-unwrapped,
 * so without one this throws a NullPointerException.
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
        // Runs on every recomposition, and only when no external app bar composer is supplied.
        systemUiController?.apply {
            setStatusBarVisible(true)
            setNavigationBarVisible(true)
            setSystemBarsVisible(true)
        }

        // Set up the conversation content modifier
        val conversationContentModifierLocal = if (appBarComposer == null) {
            // The caller's modifier and the status and navigation bar padding apply only when this
            // screen draws its own bar. An external app bar is left to handle those insets.
            modifier
                .fillMaxSize()
                .statusBarsPadding() // Add padding to the top of the screen to avoid the status bar
                .navigationBarsPadding() // Add padding to the bottom of the screen to avoid the navigation bar
                .imePadding() // Add padding to the bottom of the screen to avoid the keyboard
        } else {
            // Starts from a fresh Modifier, so the caller's modifier is not applied on this path.
            Modifier
                .fillMaxSize()
                .imePadding() // Add padding to the bottom of the screen to avoid the keyboard
        }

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
                // When there is no first message, startChatDate falls back to 0L. The flush icon
                // shows only for a valid chat that is not a group chat.
                ChannelNameBar(
                    modifier = Modifier,
                    channelTitle = viewModel.chatTitle,
                    profileImageUrl = viewModel.profileImageUrl,
                    showFlushIcon = viewModel.chat.isValid && !viewModel.chat.isGroupChat,
                    peopleCount = viewModel.chatMemberCount(),
                    startChatDate = viewModel.firstMessage?.message?.createdDate ?: 0L,
                    scrollBehavior = scrollBehavior,
                    onNavBack = viewModel.navigationSettings.onBack,
                    onChannelNameClick = {
                        viewModel.invitePeoplePopUp.value = true
                    },
                    onFlushIconClick = {
                        //Go to a certain url
                        val intent = Intent(Intent.ACTION_VIEW, viewModel.chat.url.toUri())
                        context.startActivity(intent)
                    }
                )
            }

            //Set up the conversation content
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The theme's conversation template must be a ConversationTemplate; any other type
                // throws a ClassCastException here and at the input field.
                Surface(
                    color = (LocalThemeTemplate.current.chatConversationTemplate() as ConversationTemplate).conversationSurfaceColor,
                    contentColor = (LocalThemeTemplate.current.chatConversationTemplate() as ConversationTemplate).conversationSurfaceContentColor,
                    content = {
                        ConversationContent(
                            modifier = modifier,
                            scrollBehavior = scrollBehavior,
                            viewModel = viewModel
                        )
                    }
                )
            }

            // Input field
            val coroutineScope = rememberCoroutineScope()
            UserInput(
                model = viewModel,
                onTextChange = { text ->
                    //update viewModel.message
                    viewModel.messageText.value = text
                },
                modifier = Modifier,
                userInputContainerColor = (LocalThemeTemplate.current.chatConversationTemplate() as ConversationTemplate).conversationUserInputContainerColor,
                onSendButtonClick = {
                    coroutineScope.launch {
                        // Launched in the composition's scope, so it is cancelled if this screen
                        // leaves the composition.
                        viewModel.initScrollToBottom()
                    }
                }
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ConversationContent(
    modifier: Modifier = Modifier,
    scrollBehavior: TopAppBarScrollBehavior,
    viewModel: BaseConversationViewModel,
    reverseLayout: Boolean = true
) {
    val scope = rememberCoroutineScope()

    // Set up the scroll state
    val scrollState: LazyListState = rememberLazyListState()

    // Trigger the initial scroll to the bottom when the composable is first launched
    LaunchedEffect(viewModel.scrollToBottom) {
        if (viewModel.scrollToBottom) {
            // With the reversed layout, item 0 is the newest message at the bottom.
            scrollState.scrollToItem(0)
            // Clearing the flag restarts this effect as a no-op, so the next time the flag is set
            // to true the scroll runs again.
            viewModel.scrollToBottom = false
        }
    }

    //set up the navigation settings
    viewModel.navigationSettings.navigateToProfile = { description: String ->
        if (description.isNotEmpty()) {
        }
    }

    val emojiPickerState = rememberEmojiPickerState()

    // Determine if the user has scrolled up
    val scrolledUp by rememberUpdatedState(scrollState.canScrollForward)

    // Density used to convert the jump threshold to pixels
    val localDensity = LocalDensity.current

    //Trigger the scroll to bottom button to appear or disappear based on the scroll position
    viewModel.scrollToBottomButtonVisible.value = !reverseLayout && scrolledUp
    // With the default reverseLayout = true, this value and scrollToBottomButtonVisible are always
    // false.
    val jumpToBottomButtonEnabled =
        !reverseLayout && remember(scrollState, localDensity) {
            // derivedStateOf reads scroll state every frame but notifies readers only when the
            // result flips. This keeps recomposition from following each pixel of scrolling.
            derivedStateOf {
                // Enabled once the first item is off screen, or once it has scrolled past the
                // threshold. At density 2.75, 56dp is 154px.
                scrollState.firstVisibleItemIndex != 0 ||
                        scrollState.firstVisibleItemScrollOffset > with(localDensity) {
                    JumpToBottomThreshold.toPx()
                        .roundToInt()
                }
            }
        }.value

    // Animated, unlike the instant jump used for the initial scroll.
    fun myJumpToBottom() {
        scope.launch {
            scrollState.animateScrollToItem(0)
        }
    }

    // Routes the message list's scroll events to the pinned top app bar so the bar can track the
    // scrolled state.
    Box(modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection)) {
        Messages(
            modifier = Modifier,
            navigateToUser = viewModel.navigationSettings.navigateToProfile,
            scrollBehavior = scrollBehavior,
            messages = viewModel.messages,
            eventSink = viewModel,
            scrollState = scrollState,
            emojiPickerState = emojiPickerState,
            setMessageText = {
                viewModel.messageText.value = it
            },
            jumpToBottom = {
                myJumpToBottom()
            },
            jumpToBottomButtonEnabled = jumpToBottomButtonEnabled,
            reverseLayout = reverseLayout,
            customMessageComposer = viewModel.viewTemplate().composeMessagesTemplate(),
            scrolledUp = scrolledUp,
            channelName = viewModel.chatTitle,
            dateString = viewModel.dateString,
            showRecipientSigningIndicator = viewModel.shouldDisplayRecipientSigningIndicator(),
        )
    }
}
