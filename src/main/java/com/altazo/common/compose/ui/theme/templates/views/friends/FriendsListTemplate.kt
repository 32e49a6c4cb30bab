/*
 * Defines the colors, shape and text styles for a friends list screen, plus a composable factory
 * that builds a template from arguments. Each omitted argument takes its default from the generic
 * template read through LocalThemeTemplateInternal.current, from acceptGreen or rejectRed, from
 * MaterialTheme typography, or from Color.Transparent. Because those defaults read composition
 * locals, generate can only be called from composable code. Callers pass only the values they want
 * to change, and the returned object keeps every other default.
 */
package com.altazo.common.compose.ui.theme.templates.views.friends

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.ui.theme.acceptGreen
import com.altazo.common.compose.ui.theme.rejectRed
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface FriendsListTemplate {
    /**
     * The companion object lets callers build an instance as FriendsListTemplate.generate(...)
     * without a separate implementing class.
     */
    companion object {
        /**
         * The annotation is required because the default expressions read CompositionLocal values
         * and MaterialTheme.typography, so the defaults follow the theme in effect where generate
         * is called. For example, friendsListTabTextColor becomes whatever genericTabTextColor the
         * template provided at that call site holds.
         */
        @Composable
        fun generate(
            // List View Base
            friendsListSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            friendsListTabRowBGColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericTabRowBgColor,
            friendsListTabIndicatorColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericTabIndicatorColor,
            friendsListTabTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericTabTextColor,
            // List Item
            friendsListButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericPillButtonShape,
            friendsListAcceptButtonBorderColor: Color = acceptGreen,
            friendsListAcceptButtonColor: Color = Color.Transparent,
            friendsListAcceptButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentColor,
            friendsListAcceptButtonTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            friendsListRejectButtonBorderColor: Color = rejectRed,
            friendsListRejectButtonColor: Color = Color.Transparent,
            friendsListRejectButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentColor,
            friendsListRejectButtonTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            friendsListDividerColor: Color = Color.Transparent) : FriendsListTemplate {
            // Each getter returns the argument captured when generate ran, not a fresh theme
            // lookup, so a later theme change appears only after generate is called again.
            return object : FriendsListTemplate {
                override val friendsListSurfaceColor: Color get() = friendsListSurfaceColor
                override val friendsListTabRowBGColor: Color get() = friendsListTabRowBGColor
                override val friendsListTabIndicatorColor: Color get() = friendsListTabIndicatorColor
                override val friendsListTabTextColor: Color get() = friendsListTabTextColor
                override val friendsListButtonShape: Shape get() = friendsListButtonShape
                override val friendsListAcceptButtonBorderColor: Color get() = friendsListAcceptButtonBorderColor
                override val friendsListAcceptButtonColor: Color get() = friendsListAcceptButtonColor
                override val friendsListAcceptButtonTextColor: Color get() = friendsListAcceptButtonTextColor
                override val friendsListAcceptButtonTextStyle: TextStyle get() = friendsListAcceptButtonTextStyle
                override val friendsListRejectButtonBorderColor: Color get() = friendsListRejectButtonBorderColor
                override val friendsListRejectButtonColor: Color get() = friendsListRejectButtonColor
                override val friendsListRejectButtonTextColor: Color get() = friendsListRejectButtonTextColor
                override val friendsListRejectButtonTextStyle: TextStyle get() = friendsListRejectButtonTextStyle
                override val friendsListDividerColor: Color get() = friendsListDividerColor
            }
        }
    }

    // List View Base
    val friendsListSurfaceColor: Color
    /**
     * The tab row background, indicator and text colors default to the matching generic tab
     * values.
     */
    val friendsListTabRowBGColor: Color
    val friendsListTabIndicatorColor: Color
    val friendsListTabTextColor: Color

    // List Item
    val friendsListButtonShape: Shape
    /**
     * Both request buttons share friendsListButtonShape and default to a transparent fill with a
     * colored border. The accept button gets an acceptGreen outline and the reject button a
     * rejectRed outline.
     */
    val friendsListAcceptButtonBorderColor: Color
    val friendsListAcceptButtonColor: Color
    val friendsListAcceptButtonTextColor: Color
    val friendsListAcceptButtonTextStyle: TextStyle
    val friendsListRejectButtonBorderColor: Color
    val friendsListRejectButtonColor: Color
    val friendsListRejectButtonTextColor: Color
    val friendsListRejectButtonTextStyle: TextStyle
    /**
     * The divider defaults to transparent, so it stays invisible unless a caller supplies a color.
     */
    val friendsListDividerColor: Color
}
