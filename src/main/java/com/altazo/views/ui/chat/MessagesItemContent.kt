/*
 * Composes one message row. It reads the paging item at index and renders nothing when that item
 * is null. It compares the author with the items at index - 1 and index + 1 to decide whether this
 * message starts or ends a run by the same author. It then passes those flags, the view model's
 * display settings and its navigation callbacks to MessageUI.
 */
package com.altazo.views.ui.chat

import androidx.compose.runtime.Composable

import com.altazo.app_common.datamodel.chat.Message

/**
 * One row of the message list in [Messages]: the message at [index] of the view model's paging
 * items.
 */
@Composable
internal fun BaseConversationViewModel.messagesItemContent(index: Int) {
    val viewModel = this

    val messageJoiner = viewModel.lazyPagingItems[index]

    if (messageJoiner != null) {
        // The first non-null item seen at index 0 is stored once, and later recompositions do not
        // overwrite it.
        if (index == 0 && viewModel.firstMessage == null) {
            viewModel.firstMessage = messageJoiner
        }

        // At index 0 there is no previous item, so previousOwner is null.
        val previousOwner = if (index > 0 && viewModel.lazyPagingItemCount > index - 1) {
            viewModel.lazyPagingItems[index - 1]?.message?.ownerId
        } else {
            null
        }

        val nextOwner = if (viewModel.lazyPagingItemCount > index + 1) {
            viewModel.lazyPagingItems[index + 1]?.message?.ownerId
        } else {
            null
        }

        // A null neighbour counts as a group boundary. For example, owners A, A, B at indexes 0 to
        // 2 give index 1 first=false and last=true.
        val firstMessageInGroup = previousOwner == null || previousOwner != messageJoiner.message.ownerId
        val lastMessageInGroup = nextOwner == null || nextOwner != messageJoiner.message.ownerId
        // When blendAllMsgsOnLeft is set, every message is treated as not the user's own.
        val isCurrentUserMessage = if (!viewModel.blendAllMsgsOnLeft) {
            viewModel.loggedInUserProvider?.loggedInUser?.id == messageJoiner.message.ownerId
        } else {
            false
        }

        MessageUI(
            onAuthorClick = viewModel.navigationSettings.toProfile,
            onAttachmentClick = { attachment ->
                viewModel.navigationSettings.toFullScreenMediaAsset(attachment.id)
            },
            msg = Message.toMessage(messageJoiner),
            isUserMe = isCurrentUserMessage,
            showBubbleContainer = viewModel.showBubbleContainer,
            showTimestamp = viewModel.showTimestamp,
            showAuthorAboveMessages = viewModel.showAuthorAboveMsgs,
            alwaysShowAuthorInfo = viewModel.alwaysShowAuthorInfo,
            isGroupChat = viewModel.isGroupChat(),
            isFirstMessageByAuthor = firstMessageInGroup,
            isLastMessageByAuthor = lastMessageInGroup
        )
    }
}
