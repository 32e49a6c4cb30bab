/*
 * Keyboard action callback that ignores its scope and does nothing, for keys needing no handling.
 */
package com.altazo.views.ui.custom_list

import androidx.compose.foundation.text.KeyboardActionScope

internal object DescriptionNoKeyAction : Function1<KeyboardActionScope, Unit> {

    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // Intentionally empty, no-op
    }
}
