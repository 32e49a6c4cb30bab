package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor
import com.altazo.common.compose.R

/**
 * Named Color, so Compose's Color is aliased as ComposeColor to keep both usable here.
 */
object Color {
    val ComposeColor.Companion.RatingG get() = Gray
    val ComposeColor.Companion.RatingPG get() = Gray
    val ComposeColor.Companion.RatingPG13 get() = Gray
    /**
     * Only R reads a color resource; G, PG and PG13 all share Gray.
     */
    val ComposeColor.Companion.RatingR get() = getResourceColor(R.color.onPrimaryContainerDarkInternalIcon)
    val ComposeColor.Companion.RatingX get() = Red
    
    // Chat colors - follow the primary color scheme
    val ComposeColor.Companion.ChatCurrentUserColor: ComposeColor
        /**
         * Composable getter, so it is readable only inside composition and is re-read on every
         * access.
         */
        @Composable get() = getPrimaryColorScheme().primary
    
    val ComposeColor.Companion.ChatCurrentUserTextColor: ComposeColor
        @Composable get() = getPrimaryColorScheme().onPrimary
    
    val ComposeColor.Companion.ChatOtherUserColor: ComposeColor
        @Composable get() = getPrimaryColorScheme().secondary
    
    val ComposeColor.Companion.ChatOtherUserTextColor: ComposeColor
        @Composable get() = getPrimaryColorScheme().onSecondary
}
