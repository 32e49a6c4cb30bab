/*
 * Jumps the conversation list to item 0 with no animation.
 */
package com.altazo.views.ui.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConversationScrollAction(
    private val scope: CoroutineScope,
    private val viewModel: BaseConversationViewModel
) : () -> Unit {
    override fun invoke() {
        // scrollToItem suspends, so it is launched in the held scope, and invoke returns at once.
        scope.launch {
            viewModel.lazyListState.scrollToItem(0, 0)
        }
    }
}
