package com.altazo.views.ui.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.altazo.app_common.datamodel.chat.Message

private class MessagesItemContent(
    private val viewModel: BaseConversationViewModel
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // If the caller didn't report index's state, compare it with the last composition: 32
        // marks changed, 16 unchanged.
        val dirty = if ((changed and 112) == 0) {
            changed or if (composer.changed(index)) 32 else 16
        } else {
            changed
        }

        // Skip only when index is known unchanged and the composer allows skipping.
        if ((dirty and 721) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                1972469171,
                changed,
                -1,
                "com.altazo.views.ui.chat.Messages.<anonymous>.<anonymous>.<anonymous> (Conversation.kt:386)"
            )
        }

        val messageJoiner = viewModel.lazyPagingItems[index]

        // A null item renders nothing, but the trace is still closed below.
        if (messageJoiner != null) {
            // Only the first non-null item seen at index 0 is kept; later ones never replace it.
            if (index == 0 && viewModel.firstMessage == null) {
                viewModel.firstMessage = messageJoiner
            }

            // A null or missing neighbour counts as a group boundary. With owners A, A, B at 0–2,
            // index 1 ends a group and index 2 is both first and last.
            val owner = if (index > 0 && viewModel.lazyPagingItemCount > index - 1) {
                viewModel.lazyPagingItems[index - 1]?.message?.ownerId
            } else {
                null
            }

            val owner2 = if (viewModel.lazyPagingItemCount > index + 1) {
                viewModel.lazyPagingItems[index + 1]?.message?.ownerId
            } else {
                null
            }

            val firstMessageInGroup = owner == null || owner != messageJoiner.message.ownerId
            val lastMessageInGroup = owner2 == null || owner2 != messageJoiner.message.ownerId
            // With blendAllMsgsOnLeft set, no message is treated as the logged-in user's.
            val isCurrentUserMessage = if (!viewModel.blendAllMsgsOnLeft) {
                viewModel.loggedInUserProvider?.loggedInUser?.id == messageJoiner.message.ownerId
            } else {
                false
            }

            MessageUI(
                profileViewNavigationAction = viewModel.navigationSettings.toProfile,
                mediaViewNavigationAction = { attachment ->
                    viewModel.navigationSettings.toFullScreenMediaAsset(attachment.id)
                },
                message = Message.toMessage(messageJoiner),
                isCurrentUserMessage = isCurrentUserMessage,
                showBubbleContainer = viewModel.showBubbleContainer,
                showTimestamp = viewModel.showTimestamp,
                showAuthorAboveMsgs = viewModel.showAuthorAboveMsgs,
                alwaysShowAuthorInfo = viewModel.alwaysShowAuthorInfo,
                isGroupChat = viewModel.isGroupChat,
                isFirstMessageInGroup = firstMessageInGroup,
                isLastMessageInGroup = lastMessageInGroup,
                composer = composer,
                changed = (Message.`$stable` shl 6),
                changed1 = 0
            )
        }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
