/*
 * Bundles the styling values and visibility flags for the main app bar into one interface. A
 * companion `generate` function builds an anonymous implementation whose properties are copied
 * from its arguments. Argument defaults come from theme colours, drawable resources, outlined
 * Material icons and the generic template read from `localThemeTemplateInternal`. Those defaults
 * call `painterResource` and `rememberVectorPainter` and read a composition local, so `generate`
 * must run inside a composable. The returned object keeps the values captured at that call and
 * never recomputes them.
 */
package com.altazo.common.compose.ui.theme.templates.mainappbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.applicationAppBarContainerColor
import com.altazo.common.compose.ui.theme.notificationBadgeBackground
import com.altazo.common.compose.ui.theme.notificationBadgeTextColor
import com.altazo.common.compose.ui.utility.providers.localThemeTemplateInternal

/**
 * The contract has only read-only properties, so a template can be replaced but not changed.
 * Callers override a single value by passing that one argument to `generate`.
 */
interface MainAppBarTemplate {
    //Default Composer Overrides
    val defaultComposerOverrideShowBack: Boolean
    /**
     * `generate` defaults this flag and the four below it to true. The back flag above defaults to
     * false, so a template built with no arguments shows every element except back.
     */
    val defaultComposerOverrideShowProfileIcon: Boolean
    val defaultComposerOverrideShowLogoTitle: Boolean
    val defaultComposerOverrideShowLiveStream: Boolean
    val defaultComposerOverrideShowShoppingCart: Boolean
    val defaultComposerOverrideShowNotification: Boolean

    //Background
    val mainAppBarBackgroundColor: Color

    //Logo
    val mainAppBarLogoTitleIcon: Painter

    //Group Icon
    val mainAppBarGroupIconSize: Dp
    /**
     * By default this is the generic template's `genericContentColor`, the same default used by
     * the notification and shop tints.
     */
    val mainAppBarGroupIconTintColor: Color
    /**
     * Defaults to the outlined Add icon, wrapped by `rememberVectorPainter`.
     */
    val mainAppBarGroupIcon: Painter

    //Profile Icon
    val mainAppBarProfileBadgeIconSize: Dp

    //Live Stream
    val mainAppBarLiveStreamOnIcon: Painter
    /**
     * The on and off painters are stored side by side, and this interface does not choose between
     * them.
     */
    val mainAppBarLiveStreamOffIcon: Painter
    /**
     * This one size applies to both live stream painters and defaults to 48.dp.
     */
    val mainAppBarLiveStreamIconSize: Dp

    //Notification Icon
    val mainAppBarNotificationIconSize: Dp
    /**
     * Every notification badge default matches the shop badge default: the same colours, the
     * generic circle shape and a 9.sp count. They are separate arguments, though, so overriding
     * one badge leaves the other unchanged.
     */
    val mainAppBarNotificationBadgeBgColor: Color
    val mainAppBarNotificationBadgeBgShape: Shape
    val mainAppBarNotificationBadgeCountContentColor: Color
    val mainAppBarNotificationBadgeCountTextSize: TextUnit
    val mainAppBarNotificationIconTintColor: Color
    val mainAppBarNotificationIcon: Painter

    //Shop Icon
    val mainAppBarShopIconSize: Dp
    /**
     * Starts from the same `notificationBadgeBackground` as the notification badge.
     */
    val mainAppBarShopBadgeBgColor: Color
    val mainAppBarShopBadgeBgShape: Shape
    val mainAppBarShopBadgeCountContentColor: Color
    val mainAppBarShopBadgeCountTextSize: TextUnit
    val mainAppBarShopIconTintColor: Color
    val mainAppBarShopIcon: Painter

    /**
     * Holds the factory plus two private helpers that give one source for the shared default icon
     * size and badge text size.
     */
    companion object {

        //<Composer Overrides ------>

        @Composable
        private fun getGenericAppBarIconSize(): Dp {
            // Used as the default size for the group, live stream, notification and shop icons.
            // The profile badge icon is the exception and defaults to 32.dp.
            return 48.dp
        }

        @Composable
        private fun getGenericAppBarBadgeCountTextSize(): TextUnit {
            // The default count text size for both the notification and the shop badges.
            return 9.sp
        }

        /**
         * Kotlin evaluates the defaults at call time, from left to right, so
         * `localThemeTemplateInternal.current` is read once for each of the five arguments that
         * use it. Each of these reads reflects the composition local provided where `generate` is
         * called, not where the template is later consumed.
         */
        @Composable
        fun generate(
            //Defaults Composer Overrides
            defaultComposerOverrideShowBack: Boolean = false,
            defaultComposerOverrideShowProfileIcon: Boolean = true,
            defaultComposerOverrideShowLogoTitle: Boolean = true,
            defaultComposerOverrideShowLiveStream: Boolean = true,
            defaultComposerOverrideShowShoppingCart: Boolean = true,
            defaultComposerOverrideShowNotification: Boolean = true,

            //Background
            mainAppBarBackgroundColor: Color = applicationAppBarContainerColor,

            //Logo
            mainAppBarLogoTitleIcon: Painter = painterResource(id = R.drawable.icn_app_logo),

            //Group Icon
            mainAppBarGroupIconSize : Dp = getGenericAppBarIconSize(),
            mainAppBarGroupIconTintColor : Color = localThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            mainAppBarGroupIcon: Painter = rememberVectorPainter(image = Icons.Outlined.Add),

            //Live Stream
            mainAppBarLiveStreamOnIcon: Painter = painterResource(id = R.drawable.icn_live_stream_on),
            mainAppBarLiveStreamOffIcon: Painter = painterResource(id = R.drawable.icn_live_stream_off),
            mainAppBarLiveStreamIconSize: Dp = getGenericAppBarIconSize(),

            //Profile Icon
            mainAppBarProfileBadgeIconSize: Dp = 32.dp,

            //Notification Icon
            mainAppBarNotificationIconSize: Dp = getGenericAppBarIconSize(),
            mainAppBarNotificationBadgeBgColor: Color  = notificationBadgeBackground,
            mainAppBarNotificationBadgeBgShape: Shape = localThemeTemplateInternal.current.genericsTemplate().genericCircleShape,
            mainAppBarNotificationBadgeCountContentColor: Color = notificationBadgeTextColor,
            mainAppBarNotificationBadgeCountTextSize: TextUnit = getGenericAppBarBadgeCountTextSize(),
            mainAppBarNotificationIcon: Painter = rememberVectorPainter(image = Icons.Outlined.Notifications),
            mainAppBarNotificationIconTintColor: Color = localThemeTemplateInternal.current.genericsTemplate().genericContentColor,

            //Shop Icon
            mainAppBarShopIconSize: Dp = getGenericAppBarIconSize(),
            mainAppBarShopBadgeBgColor: Color  = notificationBadgeBackground,
            mainAppBarShopBadgeBgShape: Shape = localThemeTemplateInternal.current.genericsTemplate().genericCircleShape,
            mainAppBarShopBadgeCountContentColor: Color = notificationBadgeTextColor,
            mainAppBarShopBadgeCountTextSize: TextUnit = getGenericAppBarBadgeCountTextSize(),
            mainAppBarShopIcon: Painter = rememberVectorPainter(image = Icons.Outlined.ShoppingCart),
            mainAppBarShopIconTintColor: Color = localThemeTemplateInternal.current.genericsTemplate().genericContentColor
        ): MainAppBarTemplate {
            // Each call creates a new object. Every property is a plain `val` initialised from the
            // argument of the same name, and the parameters shadow the interface's property names.
            return object : MainAppBarTemplate {


                //Default Composer Overrides
                override val defaultComposerOverrideShowBack: Boolean = defaultComposerOverrideShowBack
                /**
                 * Visibility flags are passed through unchanged, with no check against one
                 * another. For example, a caller can hide both the logo and the profile icon.
                 */
                override val defaultComposerOverrideShowProfileIcon: Boolean = defaultComposerOverrideShowProfileIcon
                override val defaultComposerOverrideShowLogoTitle: Boolean = defaultComposerOverrideShowLogoTitle
                override val defaultComposerOverrideShowLiveStream: Boolean = defaultComposerOverrideShowLiveStream
                override val defaultComposerOverrideShowShoppingCart : Boolean = defaultComposerOverrideShowShoppingCart
                override val defaultComposerOverrideShowNotification: Boolean = defaultComposerOverrideShowNotification

                //Background
                override val mainAppBarBackgroundColor: Color = mainAppBarBackgroundColor

                //Logo
                override val mainAppBarLogoTitleIcon: Painter = mainAppBarLogoTitleIcon

                //Group Icon
                override val mainAppBarGroupIconSize: Dp = mainAppBarGroupIconSize
                override val mainAppBarGroupIconTintColor: Color = mainAppBarGroupIconTintColor
                override val mainAppBarGroupIcon: Painter = mainAppBarGroupIcon

                //Profile Icon
                override val mainAppBarProfileBadgeIconSize : Dp = mainAppBarProfileBadgeIconSize

                //Live Stream
                override val mainAppBarLiveStreamOnIcon : Painter = mainAppBarLiveStreamOnIcon
                override val mainAppBarLiveStreamOffIcon : Painter = mainAppBarLiveStreamOffIcon
                /**
                 * Copied as is; no minimum size is enforced here.
                 */
                override val mainAppBarLiveStreamIconSize : Dp = mainAppBarLiveStreamIconSize

                //Notification Icon
                override val mainAppBarNotificationIconSize: Dp = mainAppBarNotificationIconSize
                override val mainAppBarNotificationBadgeBgColor: Color = mainAppBarNotificationBadgeBgColor
                /**
                 * Unless overridden, this is `genericCircleShape` from the generic template
                 * captured when `generate` ran.
                 */
                override val mainAppBarNotificationBadgeBgShape: Shape = mainAppBarNotificationBadgeBgShape
                override val mainAppBarNotificationBadgeCountContentColor: Color = mainAppBarNotificationBadgeCountContentColor
                override val mainAppBarNotificationBadgeCountTextSize: TextUnit = mainAppBarNotificationBadgeCountTextSize
                override val mainAppBarNotificationIconTintColor: Color = mainAppBarNotificationIconTintColor
                override val mainAppBarNotificationIcon: Painter = mainAppBarNotificationIcon

                //Shop Icon
                override val mainAppBarShopIconSize: Dp = mainAppBarShopIconSize
                override val mainAppBarShopBadgeBgColor: Color = mainAppBarShopBadgeBgColor
                override val mainAppBarShopBadgeBgShape : Shape = mainAppBarShopBadgeBgShape
                override val mainAppBarShopBadgeCountContentColor: Color = mainAppBarShopBadgeCountContentColor
                /**
                 * The text unit is stored unchanged, so a caller may pass `sp` or `em`.
                 */
                override val mainAppBarShopBadgeCountTextSize: TextUnit = mainAppBarShopBadgeCountTextSize
                override val mainAppBarShopIconTintColor: Color = mainAppBarShopIconTintColor
                /**
                 * The last property copied. The object holds the same number of properties as the
                 * interface declares, so adding a property to the interface means adding a
                 * `generate` argument and an override here.
                 */
                override val mainAppBarShopIcon: Painter = mainAppBarShopIcon
            }
        }
    }

}
