/*
 * Defines the colors, shapes, sizes, text styles and resource IDs that profile screen elements
 * read, plus a composable factory that fills them in. generate takes one parameter per property.
 * Each parameter has a default drawn from MaterialTheme, the shared color helper functions or the
 * generics template looked up through LocalThemeTemplateInternal. It returns an anonymous object
 * whose getters hand those parameter values back unchanged. Several defaults are derived from
 * earlier parameters, so overriding one follow-button value can also move the matching friend,
 * overflow or message button value, and because defaults read composition locals, generate must
 * run inside a composable.
 */
package com.altazo.common.compose.ui.theme.templates.views.profile

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.defaultEditImage
import com.altazo.common.compose.ui.theme.defaultHeyYepImage
import com.altazo.common.compose.ui.theme.getCommonBlue
import com.altazo.common.compose.ui.theme.getPendingOrange
import com.altazo.common.compose.ui.theme.getUserHandleTextColor
import com.altazo.common.compose.ui.theme.getUserNameTextColor
import com.altazo.common.compose.ui.theme.getWhiteTextColor
import com.altazo.common.compose.ui.theme.primaryColorScheme
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Profile
 *
 * ProfileTemplate
 *
 * Setup an interface with defaults for the profile
 */
interface ProfileTemplate {
    /**
     * generate defaults this to Color.Transparent, so the screen behind shows through unless a
     * theme passes a color.
     */
    val profileSurfaceColor: Color
    /**
     * In generate this is fed from the parameter named profileUserStatsContainerColor rather than
     * a parameter of the same name, so callers set the stats background under that other name.
     */
    val profileUserStatsSurfaceColor: Color
    /**
     * Defaults to the generics template's genericContentColor, read from
     * LocalThemeTemplateInternal at the moment generate runs.
     */
    val profileUserStatsContentColor: Color
    val profileUserStatsBorderColor: Color
    /**
     * Value and name colors both default to getWhiteTextColor() as separate parameters; setting
     * one leaves the other white.
     */
    val profileUserStatsValueColor: Color
    val profileUserStatsNameColor: Color
    val profilePhotoViewBGColor: Color
    /**
     * Defaults to the generics template's genericSurfaceShape, the same source as other generic
     * surfaces.
     */
    val profileUserStatsShape: Shape

    // Edit profile button
    val profileEditProfileIcon: Int
    // The YepBubble
    val profileHeyYepChatIcon: Int
    /**
     * Defaults to 90.dp in generate.
     */
    val profileIconSize: Dp

    // User name info
    val profileUserNameColor: Color
    val profileUserHandleColor: Color
    /**
     * Defaults to MaterialTheme.shapes.small from whichever MaterialTheme encloses the call to
     * generate.
     */
    val profileUserImageShape: Shape

    // Follow User Button
    val profileFollowUserButtonSize: Dp
    /**
     * Defaults to 100.dp and also serves as the default for profileFriendButtonMinimumWidthSize,
     * so both buttons share a minimum width unless the friend width is passed on its own.
     */
    val profileFollowUserButtonMinimumWidthSize: Dp
    /**
     * Defaults to 10.sp and feeds both the default follow text style and the default friend text
     * size; passing only 12.sp here yields a 12.sp follow style, a 12.sp friend size and a 12.sp
     * friend style.
     */
    val profileFollowUserButtonTextSize: TextUnit

    /**
     * The follower state's border and fill default to primaryColorScheme.surface. The
     * not-a-follower pair default to the generic button border and fill colors, so the two states
     * look different without any overrides.
     */
    val profileFollowButtonIAmAFollowerBorderColor: Color
    val profileFollowButtonIAmNotAFollowerBorderColor: Color
    val profileFollowButtonIAmAFollowerColor: Color
    val profileFollowButtonIAmNotAFollowerColor: Color
    /**
     * Both follow text colors default to the same genericButtonContentColor, so the states differ
     * only by border and fill unless one is overridden.
     */
    val profileFollowButtonIAmAFollowerTextColor: Color
    val profileFollowButtonIAmNotAFollowerTextColor: Color
    /**
     * Also the default shape for the friend, overflow and message buttons in generate, so
     * replacing it restyles all four unless those shapes are passed separately.
     */
    val profileFollowButtonShape: Shape
    /**
     * These Int properties hold string resource IDs in the defaults (R.string.following and
     * R.string.add_follow), not literal text.
     */
    val profileFollowButtonIAmAFollowerText: Int
    val profileFollowButtonIAmNotAFollowerText: Int
    /**
     * Default is MaterialTheme.typography.labelLarge with fontSize replaced by
     * profileFollowUserButtonTextSize. A style passed in by the caller keeps its own font size,
     * and profileFollowUserButtonTextSize is then not applied to it.
     */
    val profileFollowButtonTextStyle: TextStyle

    // Do we add these to follow button? or make new ones for profile?
    // Change Button Min Width Size
    val profileFriendButtonMinimumWidthSize: Dp
    // Change Button Text Size
    val profileFriendButtonTextSize: TextUnit

    // Button text
    val profileFriendButtonIAmAFriendText: Int
    /**
     * Defaults to R.string.friend_state_friended, a different resource from
     * profileFriendButtonIAmAFriendText, which defaults to R.string.chat.
     */
    val profileFriendButtonFriendText: Int
    /**
     * Both pending texts default to the same R.string.friend_state_pending, so the two pending
     * states read alike unless one is overridden.
     */
    val profileFriendButtonPendingWaitingOnMeText: Int
    val profileFriendButtonPendingWaitingOnThemText: Int
    /**
     * Defaults to R.string.friend_state_unfriended.
     */
    val profileFriendButtonUnfriendedText: Int

    // BoArDeR cOlOr
    val profileFriendButtonBorderColorFriendStateFriended: Color
    /**
     * Both pending border colors default to getPendingOrange(), so the two pending states share a
     * border unless one is passed.
     */
    val profileFriendButtonBorderColorFriendStatePendingWaitingOnMe: Color
    val profileFriendButtonBorderColorFriendStatePendingWaitingOnThem: Color
    /**
     * Defaults to the generics template's genericButtonBorderColor, the same default as the
     * not-a-follower follow button border.
     */
    val profileFriendButtonBorderColorFriendStateUnfriended: Color
    // CoLoR cOlOr
    val profileFriendButtonColorFriendStateFriended: Color
    /**
     * Fill colors for the friended and both pending states default to the matching border
     * parameter rather than a theme value. With defaults, fill and border are therefore identical,
     * and passing only a new PendingWaitingOnMe border color also changes that state's fill.
     */
    val profileFriendButtonColorFriendStatePendingWaitingOnMe: Color
    val profileFriendButtonColorFriendStatePendingWaitingOnThem: Color
    /**
     * Unlike the other friend states, the unfriended fill does not follow its border parameter; it
     * defaults independently to the generic genericButtonColor.
     */
    val profileFriendButtonColorFriendStateUnfriended: Color
    // Text Color
    val profileFriendButtonUnfriendedTextColor: Color
    /**
     * The unfriended and default text colors both default to genericButtonContentColor, so they
     * match unless one is passed.
     */
    val profileFriendButtonDefaultTextColor: Color

    // Shape ShApE
    val profileFriendButtonShape: Shape
    // Text Style TeXt StYlE
    val profileFriendButtonTextStyle: TextStyle

    // Accept Friend Request Button
    val profileFriendButtonAcceptFriendRequestText: Int
    /**
     * Accept and reject text colors both default to genericButtonContentColor; their texts default
     * to R.string.accept_friend_request and R.string.reject_friend_request.
     */
    val profileFriendButtonAcceptFriendRequestTextColor: Color
    // Reject Friend Request Button
    val profileFriendButtonRejectFriendRequestText: Int
    val profileFriendButtonRejectFriendRequestTextColor: Color

    // OverFlowButton
    val profileOverflowButtonContainerColor: Color
    /**
     * The overflow container defaults to Color.Transparent and its content to
     * genericButtonContentColor.
     */
    val profileOverflowButtonContentColor: Color
    /**
     * Defaults to R.drawable.icn_more_actions, a drawable resource ID.
     */
    val profileOverflowIcon: Int
    /**
     * Defaults to profileFollowButtonShape, not to a shape of its own.
     */
    val profileOverflowButtonShape: Shape

    // Message Button
    val profileMessageButtonContainerColor: Color
    /**
     * The message container defaults to getCommonBlue() and its content to
     * genericButtonContentColor.
     */
    val profileMessageButtonContentColor: Color
    /**
     * Defaults to R.drawable.icn_profile_chat.
     */
    val profileMessageIcon: Int
    /**
     * Defaults to profileFollowButtonShape, like the overflow and friend buttons.
     */
    val profileMessageButtonShape: Shape

    /**
     * Holds generate, called as ProfileTemplate.generate(...). In Kotlin a default value may only
     * refer to parameters declared before it, so the parameter order in generate must keep each
     * source ahead of the defaults that reuse it (follow text size before follow style, border
     * colors before fill colors).
     */
    companion object {

        /**
         * Builds a [ProfileTemplate]; unset values fall back to the current theme and generics template.
         */
        @Composable
        fun generate(
            profileSurfaceColor: Color = Color.Transparent,
            profileUserStatsContainerColor: Color = primaryColorScheme.surface,
            profileUserStatsContentColor: Color = (LocalThemeTemplateInternal.current.genericsTemplate()).genericContentColor,
            profileUserStatsBorderColor: Color = Color.Transparent,
            profileUserStatsValueColor: Color = getWhiteTextColor(),
            profileUserStatsNameColor: Color = getWhiteTextColor(),
            profilePhotoViewBGColor: Color = Color.Transparent,
            profileUserStatsShape: Shape = (LocalThemeTemplateInternal.current.genericsTemplate()).genericSurfaceShape,
            profileEditProfileIcon: Int = defaultEditImage,
            profileHeyYepChatIcon: Int = defaultHeyYepImage,
            profileIconSize: Dp = 90.dp,
            profileUserNameColor: Color = getUserNameTextColor(),
            profileUserHandleColor: Color = getUserHandleTextColor(),
            profileUserImageShape: Shape = MaterialTheme.shapes.small,
            profileFollowUserButtonSize: Dp = 22.dp,
            profileFollowUserButtonMinimumWidthSize: Dp = 100.dp,
            profileFollowUserButtonTextSize: TextUnit = 10.sp,
            // Border Colors
            profileFollowButtonIAmAFollowerBorderColor: Color = primaryColorScheme.surface,
            profileFollowButtonIAmNotAFollowerBorderColor: Color = (LocalThemeTemplateInternal.current.genericsTemplate()).genericButtonBorderColor,
            // Background Fill Colors
            profileFollowButtonIAmAFollowerColor: Color = primaryColorScheme.surface,
            profileFollowButtonIAmNotAFollowerColor: Color = (LocalThemeTemplateInternal.current.genericsTemplate()).genericButtonColor,
            profileFollowButtonIAmAFollowerTextColor: Color = (LocalThemeTemplateInternal.current.genericsTemplate()).genericButtonContentColor,
            profileFollowButtonIAmNotAFollowerTextColor: Color = (LocalThemeTemplateInternal.current.genericsTemplate()).genericButtonContentColor,
            // Shape
            profileFollowButtonShape: Shape = (LocalThemeTemplateInternal.current.genericsTemplate()).genericButtonShape,
            profileFollowButtonIAmAFollowerText: Int = R.string.following,
            profileFollowButtonIAmNotAFollowerText: Int = R.string.add_follow,
            profileFollowButtonTextStyle: TextStyle = MaterialTheme.typography.labelLarge.copy(fontSize = profileFollowUserButtonTextSize),

            // Do we add these to follow button? or make new ones for profile?
            // Change Button Min Width Size
            profileFriendButtonMinimumWidthSize: Dp = profileFollowUserButtonMinimumWidthSize,
            // Change Button Text Size
            profileFriendButtonTextSize: TextUnit = profileFollowUserButtonTextSize,

            profileFriendButtonIAmAFriendText: Int = R.string.chat,

            // Button text
            profileFriendButtonFriendText: Int = R.string.friend_state_friended,
            profileFriendButtonPendingWaitingOnMeText: Int = R.string.friend_state_pending,
            profileFriendButtonPendingWaitingOnThemText: Int = R.string.friend_state_pending,
            profileFriendButtonUnfriendedText: Int = R.string.friend_state_unfriended,

            // BoArDeR cOlOr
            profileFriendButtonBorderColorFriendStateFriended: Color = primaryColorScheme.surface,
            profileFriendButtonBorderColorFriendStatePendingWaitingOnMe: Color = getPendingOrange(),
            profileFriendButtonBorderColorFriendStatePendingWaitingOnThem: Color = getPendingOrange(),
            profileFriendButtonBorderColorFriendStateUnfriended: Color = (LocalThemeTemplateInternal.current.genericsTemplate()).genericButtonBorderColor,
            // CoLoR cOlOr
            profileFriendButtonColorFriendStateFriended: Color = profileFriendButtonBorderColorFriendStateFriended,
            profileFriendButtonColorFriendStatePendingWaitingOnMe: Color = profileFriendButtonBorderColorFriendStatePendingWaitingOnMe,
            profileFriendButtonColorFriendStatePendingWaitingOnThem: Color = profileFriendButtonBorderColorFriendStatePendingWaitingOnThem,
            profileFriendButtonColorFriendStateUnfriended: Color = (LocalThemeTemplateInternal.current.genericsTemplate()).genericButtonColor,
            // Text Color
            profileFriendButtonUnfriendedTextColor: Color = (LocalThemeTemplateInternal.current.genericsTemplate()).genericButtonContentColor,
            profileFriendButtonDefaultTextColor: Color = (LocalThemeTemplateInternal.current.genericsTemplate()).genericButtonContentColor,

            profileFriendButtonShape: Shape = profileFollowButtonShape,
            profileFriendButtonTextStyle: TextStyle = profileFollowButtonTextStyle.copy(fontSize = profileFriendButtonTextSize),

            profileFriendButtonAcceptFriendRequestText: Int = R.string.accept_friend_request,
            profileFriendButtonAcceptFriendRequestTextColor: Color = (LocalThemeTemplateInternal.current.genericsTemplate()).genericButtonContentColor,
            profileFriendButtonRejectFriendRequestText: Int = R.string.reject_friend_request,
            profileFriendButtonRejectFriendRequestTextColor: Color = (LocalThemeTemplateInternal.current.genericsTemplate()).genericButtonContentColor,
            // Overflow Button
            profileOverflowButtonContainerColor: Color = Color.Transparent,
            profileOverflowButtonContentColor: Color = (LocalThemeTemplateInternal.current.genericsTemplate()).genericButtonContentColor,
            profileOverflowIcon: Int = R.drawable.icn_more_actions,
            profileOverflowButtonShape: Shape = profileFollowButtonShape,
            // Message Button
            profileMessageButtonContainerColor: Color = getCommonBlue(),
            profileMessageButtonContentColor: Color = (LocalThemeTemplateInternal.current.genericsTemplate()).genericButtonContentColor,
            profileMessageIcon: Int = R.drawable.icn_profile_chat,
            profileMessageButtonShape: Shape = profileFollowButtonShape
        ): ProfileTemplate = object : ProfileTemplate {
            // Each getter returns the parameter captured when generate ran, so values stay fixed
            // for this object's lifetime. A theme change only shows after generate is called
            // again, and every call builds a new anonymous object compared by identity.
            override val profileSurfaceColor: Color
                get() = profileSurfaceColor
            // Exposes the stats background under the interface name while reading the differently
            // named profileUserStatsContainerColor parameter.
            override val profileUserStatsSurfaceColor: Color
                get() = profileUserStatsContainerColor
            override val profileUserStatsContentColor: Color
                get() = profileUserStatsContentColor
            override val profileUserStatsBorderColor: Color
                get() = profileUserStatsBorderColor
            override val profileUserStatsValueColor: Color
                get() = profileUserStatsValueColor
            override val profileUserStatsNameColor: Color
                get() = profileUserStatsNameColor
            override val profilePhotoViewBGColor: Color
                get() = profilePhotoViewBGColor
            override val profileUserStatsShape: Shape
                get() = profileUserStatsShape
            override val profileEditProfileIcon: Int
                get() = profileEditProfileIcon
            override val profileHeyYepChatIcon: Int
                get() = profileHeyYepChatIcon
            override val profileIconSize: Dp
                get() = profileIconSize
            override val profileUserNameColor: Color
                get() = profileUserNameColor
            override val profileUserHandleColor: Color
                get() = profileUserHandleColor
            override val profileUserImageShape: Shape
                get() = profileUserImageShape
            override val profileFollowUserButtonSize: Dp
                get() = profileFollowUserButtonSize
            override val profileFollowUserButtonMinimumWidthSize: Dp
                get() = profileFollowUserButtonMinimumWidthSize
            // Reports the size parameter itself; if the caller passed its own follow text style,
            // that style's font size may differ from this value.
            override val profileFollowUserButtonTextSize: TextUnit
                get() = profileFollowUserButtonTextSize
            override val profileFollowButtonIAmAFollowerBorderColor: Color
                get() = profileFollowButtonIAmAFollowerBorderColor
            override val profileFollowButtonIAmNotAFollowerBorderColor: Color
                get() = profileFollowButtonIAmNotAFollowerBorderColor
            override val profileFollowButtonIAmAFollowerColor: Color
                get() = profileFollowButtonIAmAFollowerColor
            override val profileFollowButtonIAmNotAFollowerColor: Color
                get() = profileFollowButtonIAmNotAFollowerColor
            override val profileFollowButtonIAmAFollowerTextColor: Color
                get() = profileFollowButtonIAmAFollowerTextColor
            override val profileFollowButtonIAmNotAFollowerTextColor: Color
                get() = profileFollowButtonIAmNotAFollowerTextColor
            override val profileFollowButtonShape: Shape
                get() = profileFollowButtonShape
            override val profileFollowButtonIAmAFollowerText: Int
                get() = profileFollowButtonIAmAFollowerText
            override val profileFollowButtonIAmNotAFollowerText: Int
                get() = profileFollowButtonIAmNotAFollowerText
            // The friend button's default text style is built from this value, so replacing it
            // also changes the friend style's font family and weight, though not its size.
            override val profileFollowButtonTextStyle: TextStyle
                get() = profileFollowButtonTextStyle
            // Unless passed directly, this equals profileFollowUserButtonMinimumWidthSize.
            override val profileFriendButtonMinimumWidthSize: Dp
                get() = profileFriendButtonMinimumWidthSize
            override val profileFriendButtonTextSize: TextUnit
                get() = profileFriendButtonTextSize
            override val profileFriendButtonIAmAFriendText: Int
                get() = profileFriendButtonIAmAFriendText
            override val profileFriendButtonFriendText: Int
                get() = profileFriendButtonFriendText
            override val profileFriendButtonPendingWaitingOnMeText: Int
                get() = profileFriendButtonPendingWaitingOnMeText
            override val profileFriendButtonPendingWaitingOnThemText: Int
                get() = profileFriendButtonPendingWaitingOnThemText
            override val profileFriendButtonUnfriendedText: Int
                get() = profileFriendButtonUnfriendedText
            // With defaults this equals profileFriendButtonColorFriendStateFriended, since that
            // fill parameter defaults to this border value.
            override val profileFriendButtonBorderColorFriendStateFriended: Color
                get() = profileFriendButtonBorderColorFriendStateFriended
            override val profileFriendButtonBorderColorFriendStatePendingWaitingOnMe: Color
                get() = profileFriendButtonBorderColorFriendStatePendingWaitingOnMe
            override val profileFriendButtonBorderColorFriendStatePendingWaitingOnThem: Color
                get() = profileFriendButtonBorderColorFriendStatePendingWaitingOnThem
            override val profileFriendButtonBorderColorFriendStateUnfriended: Color
                get() = profileFriendButtonBorderColorFriendStateUnfriended
            override val profileFriendButtonColorFriendStateFriended: Color
                get() = profileFriendButtonColorFriendStateFriended
            override val profileFriendButtonColorFriendStatePendingWaitingOnMe: Color
                get() = profileFriendButtonColorFriendStatePendingWaitingOnMe
            override val profileFriendButtonColorFriendStatePendingWaitingOnThem: Color
                get() = profileFriendButtonColorFriendStatePendingWaitingOnThem
            // Defaults to genericButtonColor rather than to the unfriended border color.
            override val profileFriendButtonColorFriendStateUnfriended: Color
                get() = profileFriendButtonColorFriendStateUnfriended
            override val profileFriendButtonUnfriendedTextColor: Color
                get() = profileFriendButtonUnfriendedTextColor
            override val profileFriendButtonDefaultTextColor: Color
                get() = profileFriendButtonDefaultTextColor
            // Unless passed directly, this is the same Shape instance as profileFollowButtonShape.
            override val profileFriendButtonShape: Shape
                get() = profileFriendButtonShape
            // Worked case: if a caller passes profileFollowButtonTextStyle at 14.sp and nothing
            // else, the follow style stays 14.sp. The friend style comes out at 10.sp, because
            // copy replaces its fontSize with profileFriendButtonTextSize, which defaults to
            // profileFollowUserButtonTextSize.
            override val profileFriendButtonTextStyle: TextStyle
                get() = profileFriendButtonTextStyle
            override val profileFriendButtonAcceptFriendRequestText: Int
                get() = profileFriendButtonAcceptFriendRequestText
            override val profileFriendButtonAcceptFriendRequestTextColor: Color
                get() = profileFriendButtonAcceptFriendRequestTextColor
            override val profileFriendButtonRejectFriendRequestText: Int
                get() = profileFriendButtonRejectFriendRequestText
            override val profileFriendButtonRejectFriendRequestTextColor: Color
                get() = profileFriendButtonRejectFriendRequestTextColor
            override val profileOverflowButtonContainerColor: Color
                get() = profileOverflowButtonContainerColor
            override val profileOverflowButtonContentColor: Color
                get() = profileOverflowButtonContentColor
            override val profileOverflowIcon: Int
                get() = profileOverflowIcon
            // Defaults to the follow button shape, so changing that one parameter in generate
            // reshapes this button too.
            override val profileOverflowButtonShape: Shape
                get() = profileOverflowButtonShape
            override val profileMessageButtonContainerColor: Color
                get() = profileMessageButtonContainerColor
            override val profileMessageButtonContentColor: Color
                get() = profileMessageButtonContentColor
            override val profileMessageIcon: Int
                get() = profileMessageIcon
            // Defaults to the follow button shape as well; pass profileMessageButtonShape to
            // decouple it.
            override val profileMessageButtonShape: Shape
                get() = profileMessageButtonShape
        }
    }
}
