/*
 * Gathers every color, shape and text style a member list needs into one read-only object.
 * generate() builds it during composition: most defaults come from the generic template in
 * LocalThemeTemplateInternal, text styles come from MaterialTheme, and fixed accent colors come
 * from the package. All values are read once, when generate() is called, and copied into an
 * anonymous object, so it must be called again to follow a theme change.
 */
package com.altazo.common.compose.ui.theme.templates.views.connections

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.ui.theme.acceptGreen
import com.altazo.common.compose.ui.theme.grayBorder
import com.altazo.common.compose.ui.theme.grayDivider
import com.altazo.common.compose.ui.theme.rejectRed
import com.altazo.common.compose.ui.theme.whiteTextColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Colors and shapes of a group's member list: its tab row, the member rows with their swipe-to-remove
 * action, and the accept / reject buttons of pending members.
 */
interface MembersListTemplate {
    // List View Base
    val membersListSurfaceColor: Color
    /**
     * Pairs with the surface color: the generic content color on the generic surface.
     */
    val membersListContentColor: Color
    /**
     * The tab row background, indicator and tab text all map to the matching generic tab entries.
     */
    val membersListTabRowBGColor: Color
    val membersListTabIndicatorColor: Color
    val membersListTabTextColor: Color

    // Member row and its swipe action
    val membersListItemShape: Shape
    /**
     * By default the row container equals the list surface, so rows stand apart only by their
     * grayBorder outline and the card shape.
     */
    val membersListItemContainerColor: Color
    val membersListItemBorderColor: Color
    /**
     * By default the swipe container takes the same shape, surface, content color and border as
     * the row itself.
     */
    val membersListItemSwipeContainerShape: Shape
    val membersListItemSwipeContainerColor: Color
    val membersListItemSwipeContainerContentColor: Color
    val membersListItemSwipeContainerBorderColor: Color
    /**
     * The remove button defaults to the generic button shape, a rejectRed fill and whiteTextColor
     * text.
     */
    val membersListItemSwipeRemoveButtonShape: Shape
    val membersListItemSwipeRemoveButtonColor: Color
    val membersListItemSwipeRemoveButtonTextColor: Color

    // Pending member buttons
    val membersListButtonShape: Shape
    /**
     * Accept defaults to a transparent fill with an acceptGreen border, so its color shows only in
     * the outline. Its text uses the generic button content color.
     */
    val membersListAcceptButtonBorderColor: Color
    val membersListAcceptButtonColor: Color
    val membersListAcceptButtonTextColor: Color
    /**
     * Both button text styles default to bodySmall, read from MaterialTheme at call time.
     */
    val membersListAcceptButtonTextStyle: TextStyle
    /**
     * Reject mirrors accept, with rejectRed in place of acceptGreen.
     */
    val membersListRejectButtonBorderColor: Color
    val membersListRejectButtonColor: Color
    val membersListRejectButtonTextColor: Color
    val membersListRejectButtonTextStyle: TextStyle
    /**
     * Defaults to grayDivider.
     */
    val membersListDividerColor: Color

    /**
     * Holds the factory, so callers write MembersListTemplate.generate().
     */
    companion object {
        /**
         * Defaults read LocalThemeTemplateInternal and MaterialTheme, so this runs in composition;
         * the values are fixed when it is called.
         */
        @Composable
        fun generate(
            membersListSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            membersListContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            membersListTabRowBGColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericTabRowBgColor,
            membersListTabIndicatorColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericTabIndicatorColor,
            membersListTabTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericTabTextColor,
            membersListItemShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            membersListItemContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            membersListItemBorderColor: Color = grayBorder,
            membersListItemSwipeContainerShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            membersListItemSwipeContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            membersListItemSwipeContainerContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            membersListItemSwipeContainerBorderColor: Color = grayBorder,
            membersListItemSwipeRemoveButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            membersListItemSwipeRemoveButtonColor: Color = rejectRed,
            membersListItemSwipeRemoveButtonTextColor: Color = whiteTextColor,
            membersListButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericPillButtonShape,
            membersListAcceptButtonBorderColor: Color = acceptGreen,
            membersListAcceptButtonColor: Color = Color.Transparent,
            membersListAcceptButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentColor,
            membersListAcceptButtonTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            membersListRejectButtonBorderColor: Color = rejectRed,
            membersListRejectButtonColor: Color = Color.Transparent,
            membersListRejectButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentColor,
            membersListRejectButtonTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            membersListDividerColor: Color = grayDivider,
        ): MembersListTemplate = object : MembersListTemplate {
            // Each override keeps the value passed or defaulted at call time, and none of them
            // reads the theme again.
            override val membersListSurfaceColor: Color = membersListSurfaceColor
            override val membersListContentColor: Color = membersListContentColor
            override val membersListTabRowBGColor: Color = membersListTabRowBGColor
            override val membersListTabIndicatorColor: Color = membersListTabIndicatorColor
            override val membersListTabTextColor: Color = membersListTabTextColor
            override val membersListItemShape: Shape = membersListItemShape
            override val membersListItemContainerColor: Color = membersListItemContainerColor
            override val membersListItemBorderColor: Color = membersListItemBorderColor
            override val membersListItemSwipeContainerShape: Shape = membersListItemSwipeContainerShape
            override val membersListItemSwipeContainerColor: Color = membersListItemSwipeContainerColor
            override val membersListItemSwipeContainerContentColor: Color = membersListItemSwipeContainerContentColor
            override val membersListItemSwipeContainerBorderColor: Color = membersListItemSwipeContainerBorderColor
            override val membersListItemSwipeRemoveButtonShape: Shape = membersListItemSwipeRemoveButtonShape
            override val membersListItemSwipeRemoveButtonColor: Color = membersListItemSwipeRemoveButtonColor
            override val membersListItemSwipeRemoveButtonTextColor: Color = membersListItemSwipeRemoveButtonTextColor
            override val membersListButtonShape: Shape = membersListButtonShape
            override val membersListAcceptButtonBorderColor: Color = membersListAcceptButtonBorderColor
            override val membersListAcceptButtonColor: Color = membersListAcceptButtonColor
            override val membersListAcceptButtonTextColor: Color = membersListAcceptButtonTextColor
            override val membersListAcceptButtonTextStyle: TextStyle = membersListAcceptButtonTextStyle
            override val membersListRejectButtonBorderColor: Color = membersListRejectButtonBorderColor
            override val membersListRejectButtonColor: Color = membersListRejectButtonColor
            override val membersListRejectButtonTextColor: Color = membersListRejectButtonTextColor
            override val membersListRejectButtonTextStyle: TextStyle = membersListRejectButtonTextStyle
            override val membersListDividerColor: Color = membersListDividerColor
        }
    }
}
