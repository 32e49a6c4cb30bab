/*
 * Semantics lambda that sets no properties, so applying it adds nothing.
 */
package com.altazo.views.ui.chat

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object AuthorNameTimestampSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // No-op
    }
}
