/*
 * Suspending helper that animates the conversation list back to item 0, offset 0.
 */
package com.altazo.views.ui.chat

internal class MessagesScrollToBottom(
    private val viewModel: BaseConversationViewModel
) {
    suspend fun invoke() {
        viewModel.lazyListState.animateScrollToItem(0, 0)
    }
}
