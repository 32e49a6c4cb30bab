package com.altazo.views.ui.account

import androidx.compose.foundation.text.KeyboardActionScope

/** No-op keyboard action. */
internal fun emptyKeyboardAction(scope: KeyboardActionScope) {}
