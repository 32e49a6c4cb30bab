/*
 * Keyboard action callback whose invoke ignores its scope and does no work.
 */
package com.altazo.views.ui.comment

import androidx.compose.foundation.text.KeyboardActionScope

object CommentEditKeyboardAction: (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {}
}
