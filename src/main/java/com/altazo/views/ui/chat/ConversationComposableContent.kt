package com.altazo.views.ui.chat

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

@Suppress("DEPRECATION")
private class ConversationComposableContent(
    private val modifier: Modifier,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val viewModel: BaseConversationViewModel
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When no input is reported changed and the composer may skip, the previous output is
        // reused.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                1589879005,
                changed,
                -1,
                "com.altazo.views.ui.chat.Conversation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Conversation.kt:114)"
            )
        }

        // The nested-scroll connection lets scrolling in the content collapse or expand the top
        // app bar.
        ConversationContent(
            modifier = modifier.nestedScroll(connection = scrollBehavior.nestedScrollConnection),
            viewModel = viewModel,
            blurredViewContainerPadding = 0L,
            composer = composer,
            changed = 64,
            default = 4
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
