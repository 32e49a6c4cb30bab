/*
 * Renders ConversationContent for the given view model, chaining the top app bar's nested scroll
 * connection onto the caller's modifier.
 */
package com.altazo.views.ui.chat

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

/**
 * The content of the conversation surface in [Conversation].
 */
@Composable
internal fun ConversationComposableContent(
    modifier: Modifier,
    scrollBehavior: TopAppBarScrollBehavior,
    viewModel: BaseConversationViewModel
) {
    // Scroll events from the content pass through scrollBehavior, and any modifiers the caller
    // supplied are kept.
    ConversationContent(
        modifier = modifier.nestedScroll(connection = scrollBehavior.nestedScrollConnection),
        viewModel = viewModel
    )
}
