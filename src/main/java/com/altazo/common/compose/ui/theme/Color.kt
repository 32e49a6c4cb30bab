/*
 * Maps each named UI colour of the app to one value. Most getX() functions read a fixed slot of a
 * colour scheme during composition, so the result follows the scheme and the dark or light state
 * that the surrounding theme supplies at that moment. The schemes read are the internal button,
 * surface, icon and text schemes and the primary scheme. A few getters choose between two values
 * with isDarkTheme(), or load an Android colour resource through getResourceColor. The property
 * forms near the end each call their matching function, and the Color object adds rating and chat
 * colours as extensions on the Compose Color companion.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import com.altazo.common.compose.R

/**
 * Its members are member extensions on the Compose Color companion, so a caller needs this object
 * in scope (by importing the member or through with(Color)) before writing ComposeColor.RatingR
 * and the like.
 */
object Color {
    /**
     * These rating getters are not composable, so they can be read outside composition; G, PG and
     * PG13 resolve to the same Gray.
     */
    val ComposeColor.Companion.RatingG get() = Gray
    val ComposeColor.Companion.RatingPG get() = Gray
    val ComposeColor.Companion.RatingPG13 get() = Gray
    /**
     * Each read calls getResourceColor, which goes back to the Android resources, and always uses
     * the dark-named icon resource, because this getter does not consult isDarkTheme().
     */
    val ComposeColor.Companion.RatingR get() = getResourceColor(R.color.onPrimaryContainerDarkInternalIcon)
    val ComposeColor.Companion.RatingX get() = Red
    
    // Chat colors - follow the primary color scheme
    val ComposeColor.Companion.ChatCurrentUserColor: ComposeColor
        /**
         * Read from the primary scheme at each access inside composition, so the chat colours
         * change when that scheme changes.
         */
        @Composable get() = getPrimaryColorScheme().primary
    
    val ComposeColor.Companion.ChatCurrentUserTextColor: ComposeColor
        @Composable get() = getPrimaryColorScheme().onPrimary
    
    val ComposeColor.Companion.ChatOtherUserColor: ComposeColor
        @Composable get() = getPrimaryColorScheme().secondary
    
    val ComposeColor.Companion.ChatOtherUserTextColor: ComposeColor
        @Composable get() = getPrimaryColorScheme().onSecondary

    /**
     * Function forms of the chat colours above.
     */
    @Composable
    @JvmName("chatCurrentUserColor")
    fun ComposeColor.Companion.getChatCurrentUserColor(): ComposeColor = ChatCurrentUserColor

    /**
     * The JvmName is needed because the plain JVM name of this function would be the same as the
     * JVM getter of the ChatCurrentUserTextColor property with the same receiver, and the two
     * would clash.
     */
    @Composable
    @JvmName("chatCurrentUserTextColor")
    fun ComposeColor.Companion.getChatCurrentUserTextColor(): ComposeColor = ChatCurrentUserTextColor

    @Composable
    @JvmName("chatOtherUserColor")
    fun ComposeColor.Companion.getChatOtherUserColor(): ComposeColor = ChatOtherUserColor

    @Composable
    @JvmName("chatOtherUserTextColor")
    fun ComposeColor.Companion.getChatOtherUserTextColor(): ComposeColor = ChatOtherUserTextColor
}

/**
 * Fixed values, created once; the two generic colours are handed out by the non-composable getters
 * further down.
 */
private val Red = Color(0xFFF70119)
private val GenericSurfaceColor = Color.Transparent
private val GenericBackgroundColor = Color.Transparent

/**
 * The colour comes from the scheme slot that is read, not from the function name: getAppWhite
 * returns whatever the internal scheme holds in primary, in either theme.
 */
@Composable
fun getAppWhite(): Color = getInternalColorScheme().primary
@Composable
fun getAppBlack(): Color = getInternalButtonColorScheme().onPrimary
/**
 * getCommonBlue and getFriendBlue read the same secondary slot, so a change to that slot changes
 * both colours.
 */
@Composable
fun getCommonBlue(): Color = getInternalButtonColorScheme().secondary
@Composable
fun getOnboardingButtonBlue(): Color = getInternalButtonColorScheme().primary

@Composable
fun getPendingOrange(): Color = getInternalButtonColorScheme().primaryContainer

@Composable
fun getFriendBlue(): Color = getInternalButtonColorScheme().secondary

@Composable
fun getRemoveRed(): Color = getInternalButtonColorScheme().secondaryContainer

@Composable
fun getAcceptGreen(): Color = getInternalButtonColorScheme().tertiary

@Composable
fun getRejectRed(): Color = getInternalButtonColorScheme().tertiaryContainer

@Composable
fun getQuizStartButtonColor(): Color = getInternalButtonColorScheme().error

@Composable
fun getHintButtonBorderColor(): Color = getInternalButtonColorScheme().onErrorContainer

@Composable
fun getAudioPlayButtonBGColor(): Color = getInternalButtonColorScheme().background

/**
 * The incomplete-rating fill and its border are the surface and onSurface pair of the button
 * scheme.
 */
@Composable
fun getRatingIncomplete(): Color = getInternalButtonColorScheme().surface

@Composable
fun getRatingIncompleteBorder(): Color = getInternalButtonColorScheme().onSurface

/**
 * This group reads the internal surface scheme; as with the button group, each function is tied to
 * one fixed slot.
 */
@Composable
fun getGrayDivider(): Color = getInternalSurfaceColorScheme().secondaryContainer

@Composable
fun getActionSheetActionsBackground(): Color = getInternalSurfaceColorScheme().tertiaryContainer

@Composable
fun getActionSheetUnderlayBackground(): Color = getInternalSurfaceColorScheme().tertiary

@Composable
fun getUserRankHighlightBackground(): Color = getInternalSurfaceColorScheme().secondary

@Composable
fun getSearchBarBackground(): Color = getInternalSurfaceColorScheme().primaryContainer

@Composable
fun getUserInputBackgroundColor(): Color = getInternalSurfaceColorScheme().primary

@Composable
fun getRippleColor(): Color = getInternalSurfaceColorScheme().error

@Composable
fun getGrayBorder(): Color = getInternalSurfaceColorScheme().errorContainer

@Composable
fun getCommentEditFieldSurface(): Color = getInternalSurfaceColorScheme().surface

@Composable
fun getCommentEditFieldBackground(): Color = getInternalSurfaceColorScheme().background

@Composable
fun getCommentEditFieldBorder(): Color = getInternalSurfaceColorScheme().onBackground

@Composable
fun getCommonDarkGrayBackground(): Color = getInternalSurfaceColorScheme().surfaceVariant

/**
 * This group reads the internal icon scheme.
 */
@Composable
fun getBlueCheckmark(): Color = getInternalIconColorScheme().secondaryContainer

@Composable
fun getFavoriteIconColor(): Color = getInternalIconColorScheme().primaryContainer

@Composable
fun getLikeIconColor(): Color = getInternalIconColorScheme().onPrimaryContainer

@Composable
fun getShareIconColor(): Color = getInternalIconColorScheme().secondary

@Composable
fun getRatingIconColor(): Color = getInternalIconColorScheme().onSecondary

@Composable
fun getNotificationBadgeBackground(): Color = getInternalIconColorScheme().onSecondaryContainer

@Composable
fun getEventSearchPinBorderColor(): Color = getInternalIconColorScheme().tertiary

@Composable
fun getProductSearchPinBorderColor(): Color = getInternalIconColorScheme().onTertiary

@Composable
fun getRetailerSearchPinBorderColor(): Color = getInternalIconColorScheme().tertiaryContainer

@Composable
fun getHomeUnselectedColor(): Color = getInternalIconColorScheme().onPrimary

@Composable
fun getHomeSelectedColor(): Color = getInternalIconColorScheme().primary

/**
 * Successful and unsuccessful map to onError and error of the icon scheme, while the unsent status
 * borrows the generic content colour, which is onPrimary of the primary scheme.
 */
@Composable
fun getAttachmentStatusSuccessful(): Color = getInternalIconColorScheme().onError

@Composable
fun getAttachmentStatusUnsuccessful(): Color = getInternalIconColorScheme().error

@Composable
fun getAttachmentStatusUnsent(): Color = getGenericContentColor()

/**
 * This group reads the internal text scheme.
 */
@Composable
fun getWhiteTextColor(): Color = getInternalTextColorScheme().primary

@Composable
fun getBlackTextColor(): Color = getInternalTextColorScheme().onPrimary

@Composable
fun getUserHandleTextColor(): Color = getInternalTextColorScheme().primaryContainer

@Composable
fun getUserNameTextColor(): Color = getInternalTextColorScheme().onPrimaryContainer

@Composable
fun getLightGray(): Color = getInternalTextColorScheme().secondary

@Composable
fun getDarkGray(): Color = getInternalTextColorScheme().onSecondary

@Composable
fun getGrayContentText(): Color = getInternalTextColorScheme().secondaryContainer

@Composable
fun getNotificationBadgeTextColor(): Color = getInternalTextColorScheme().onSecondaryContainer

@Composable
fun getPlaceholderTextColor(): Color = getInternalTextColorScheme().tertiary

@Composable
fun getDisabledTextColor(): Color = getInternalTextColorScheme().onTertiary

@Composable
fun getTimestampTextColor(): Color = getInternalTextColorScheme().tertiaryContainer

@Composable
fun getActionSheetItemTextColor(): Color = getInternalTextColorScheme().onTertiaryContainer

/**
 * The status bar, navigation bar and bottom bar containers all switch between the same
 * darkBackground and lightBackground pair on isDarkTheme().
 */
@Composable
fun getSystemStatusBarContainerColor(): Color = if (isDarkTheme()) darkBackground else lightBackground

@Composable
fun getSystemNavigationContainerColor(): Color = if (isDarkTheme()) darkBackground else lightBackground

/**
 * Not composable, so it can be read outside composition and is transparent in both themes.
 */
fun getApplicationAppBarContainerColor(): Color = Color.Transparent

@Composable
fun getApplicationBottomNavBarContainerColor(): Color = if (isDarkTheme()) darkBackground else lightBackground

/**
 * These two do not check isDarkTheme(), so they return darkPrimary and darkOnPrimary in light
 * theme as well, and need no composition.
 */
fun getBottomNavSelectedContentColor(): Color = darkPrimary

fun getBottomNavUnselectedContentColor(): Color = darkOnPrimary

/**
 * This returns the same slot as getGenericContentColor, getGenericTabTextColor and
 * getGenericButtonContentColor, namely onPrimary of the primary scheme.
 */
@Composable
fun getApplicationGenericContentColor(): Color = getPrimaryColorScheme().onPrimary

@Composable
fun getApplicationGenericOutlineColor(): Color = getPrimaryColorScheme().outline

/**
 * The resource id is chosen by theme on each call and loaded fresh through getResourceColor; for
 * example, in dark theme this reads R.color.surfaceVariantDarkInternal.
 */
@Composable
fun getEventItemSelectedHighlight(): Color = getResourceColor(
    if (isDarkTheme()) {
        R.color.surfaceVariantDarkInternal
    } else {
        R.color.surfaceVariantLightInternal
    },
)

/**
 * Same pattern as the selected highlight, but it uses the onSurfaceVariant resources.
 */
@Composable
fun getEventItemUnselectedHighlight(): Color = getResourceColor(
    if (isDarkTheme()) {
        R.color.onSurfaceVariantDarkInternal
    } else {
        R.color.onSurfaceVariantLightInternal
    },
)

/**
 * These plain functions return the private transparent constants, so they work outside
 * composition.
 */
fun getGenericSurfaceColor(): Color = GenericSurfaceColor
fun getGenericBackgroundColor(): Color = GenericBackgroundColor

@Composable
fun getGenericContentColor(): Color = getPrimaryColorScheme().onPrimary

@Composable
fun getGenericDividerColor(): Color = getPrimaryColorScheme().outlineVariant

/**
 * Marked composable, though it returns a constant transparent colour.
 */
@Composable
fun getGenericTabRowBgColor(): Color = Color.Transparent

@Composable
fun getGenericTabIndicatorColor(): Color = getPrimaryColorScheme().primary

@Composable
fun getGenericTabTextColor(): Color = getPrimaryColorScheme().onPrimary

@Composable
fun getGenericButtonBorderColor(): Color = getPrimaryColorScheme().primary

@Composable
fun getGenericButtonColor(): Color = getPrimaryColorScheme().primary

@Composable
fun getGenericButtonContentColor(): Color = getPrimaryColorScheme().onPrimary

@Composable
fun getGenericOutlineColor(): Color = getPrimaryColorScheme().outline

/**
 * Property forms of the getters above, for callers that read the colours as values. Each getter keeps
 * its own JVM name beside the getX() function of the same colour.
 */
val appWhite: Color @Composable @JvmName("appWhiteValue") get() = getAppWhite()
/**
 * Capitalised and lower-case names sit side by side; each getter still has a JvmName of its own.
 */
val AppBlack: Color @Composable @JvmName("AppBlackValue") get() = getAppBlack()
val commonBlue: Color @Composable @JvmName("commonBlueValue") get() = getCommonBlue()
/**
 * Without the explicit names, commonBlue and CommonBlue would both get the JVM getter name
 * getCommonBlue and clash, which is why they become commonBlueValue and CommonBlueValue.
 */
val CommonBlue: Color @Composable @JvmName("CommonBlueValue") get() = getCommonBlue()
val onboardingButtonBlue: Color @Composable @JvmName("onboardingButtonBlueValue") get() = getOnboardingButtonBlue()
val pendingOrange: Color @Composable @JvmName("pendingOrangeValue") get() = getPendingOrange()
val acceptGreen: Color @Composable @JvmName("acceptGreenValue") get() = getAcceptGreen()
val rejectRed: Color @Composable @JvmName("rejectRedValue") get() = getRejectRed()
val quizStartButtonColor: Color @Composable @JvmName("quizStartButtonColorValue") get() = getQuizStartButtonColor()
val hintButtonBorderColor: Color @Composable @JvmName("hintButtonBorderColorValue") get() = getHintButtonBorderColor()
val audioPlayButtonBGColor: Color @Composable @JvmName("audioPlayButtonBGColorValue") get() = getAudioPlayButtonBGColor()
val grayDivider: Color @Composable @JvmName("grayDividerValue") get() = getGrayDivider()
val GrayDivider: Color @Composable @JvmName("GrayDividerValue") get() = getGrayDivider()
val actionSheetActionsBackground: Color @Composable @JvmName("actionSheetActionsBackgroundValue") get() = getActionSheetActionsBackground()
val actionSheetUnderlayBackground: Color @Composable @JvmName("actionSheetUnderlayBackgroundValue") get() = getActionSheetUnderlayBackground()
val userRankHighlightBackground: Color @Composable @JvmName("userRankHighlightBackgroundValue") get() = getUserRankHighlightBackground()
val userInputBackgroundColor: Color @Composable @JvmName("userInputBackgroundColorValue") get() = getUserInputBackgroundColor()
val rippleColor: Color @Composable @JvmName("rippleColorValue") get() = getRippleColor()
val grayBorder: Color @Composable @JvmName("grayBorderValue") get() = getGrayBorder()
val commentEditFieldBackground: Color @Composable @JvmName("commentEditFieldBackgroundValue") get() = getCommentEditFieldBackground()
val commentEditFieldBorder: Color @Composable @JvmName("commentEditFieldBorderValue") get() = getCommentEditFieldBorder()
val commonDarkGrayBackground: Color @Composable @JvmName("commonDarkGrayBackgroundValue") get() = getCommonDarkGrayBackground()
val blueCheckmark: Color @Composable @JvmName("blueCheckmarkValue") get() = getBlueCheckmark()
val FavoriteIconColor: Color @Composable @JvmName("FavoriteIconColorValue") get() = getFavoriteIconColor()
val LikeIconColor: Color @Composable @JvmName("LikeIconColorValue") get() = getLikeIconColor()
val ShareIconColor: Color @Composable @JvmName("ShareIconColorValue") get() = getShareIconColor()
val notificationBadgeBackground: Color @Composable @JvmName("notificationBadgeBackgroundValue") get() = getNotificationBadgeBackground()
val eventSearchPinBorderColor: Color @Composable @JvmName("eventSearchPinBorderColorValue") get() = getEventSearchPinBorderColor()
val productSearchPinBorderColor: Color @Composable @JvmName("productSearchPinBorderColorValue") get() = getProductSearchPinBorderColor()
val retailerSearchPinBorderColor: Color @Composable @JvmName("retailerSearchPinBorderColorValue") get() = getRetailerSearchPinBorderColor()
val homeUnselectedColor: Color @Composable @JvmName("homeUnselectedColorValue") get() = getHomeUnselectedColor()
val homeSelectedColor: Color @Composable @JvmName("homeSelectedColorValue") get() = getHomeSelectedColor()
val attachmentStatusSuccessful: Color @Composable @JvmName("attachmentStatusSuccessfulValue") get() = getAttachmentStatusSuccessful()
val attachmentStatusUnsuccessful: Color @Composable @JvmName("attachmentStatusUnsuccessfulValue") get() = getAttachmentStatusUnsuccessful()
val attachmentStatusUnsent: Color @Composable @JvmName("attachmentStatusUnsentValue") get() = getAttachmentStatusUnsent()
val whiteTextColor: Color @Composable @JvmName("whiteTextColorValue") get() = getWhiteTextColor()
val blackTextColor: Color @Composable @JvmName("blackTextColorValue") get() = getBlackTextColor()
val userHandleTextColor: Color @Composable @JvmName("userHandleTextColorValue") get() = getUserHandleTextColor()
val userNameTextColor: Color @Composable @JvmName("userNameTextColorValue") get() = getUserNameTextColor()
val lightGray: Color @Composable @JvmName("lightGrayValue") get() = getLightGray()
val darkGray: Color @Composable @JvmName("darkGrayValue") get() = getDarkGray()
val grayContentText: Color @Composable @JvmName("grayContentTextValue") get() = getGrayContentText()
val notificationBadgeTextColor: Color @Composable @JvmName("notificationBadgeTextColorValue") get() = getNotificationBadgeTextColor()
val placeholderTextColor: Color @Composable @JvmName("placeholderTextColorValue") get() = getPlaceholderTextColor()
val disabledTextColor: Color @Composable @JvmName("disabledTextColorValue") get() = getDisabledTextColor()
val timestampTextColor: Color @Composable @JvmName("timestampTextColorValue") get() = getTimestampTextColor()
val actionSheetItemTextColor: Color @Composable @JvmName("actionSheetItemTextColorValue") get() = getActionSheetItemTextColor()
val systemStatusBarContainerColor: Color @Composable @JvmName("systemStatusBarContainerColorValue") get() = getSystemStatusBarContainerColor()
val systemNavigationContainerColor: Color @Composable @JvmName("systemNavigationContainerColorValue") get() = getSystemNavigationContainerColor()
val applicationAppBarContainerColor: Color @JvmName("applicationAppBarContainerColorValue") get() = getApplicationAppBarContainerColor()
val applicationBottomNavBarContainerColor: Color @Composable @JvmName("applicationBottomNavBarContainerColorValue") get() = getApplicationBottomNavBarContainerColor()
val bottomNavSelectedContentColor: Color @JvmName("bottomNavSelectedContentColorValue") get() = getBottomNavSelectedContentColor()
val bottomNavUnselectedContentColor: Color @JvmName("bottomNavUnselectedContentColorValue") get() = getBottomNavUnselectedContentColor()
val EventItemSelectedHighlight: Color @Composable @JvmName("EventItemSelectedHighlightValue") get() = getEventItemSelectedHighlight()
val EventItemUnselectedHighlight: Color @Composable @JvmName("EventItemUnselectedHighlightValue") get() = getEventItemUnselectedHighlight()
val genericSurfaceColor: Color @JvmName("genericSurfaceColorValue") get() = getGenericSurfaceColor()
val genericBackgroundColor: Color @JvmName("genericBackgroundColorValue") get() = getGenericBackgroundColor()
val genericContentColor: Color @Composable @JvmName("genericContentColorValue") get() = getGenericContentColor()
val genericDividerColor: Color @Composable @JvmName("genericDividerColorValue") get() = getGenericDividerColor()
val genericTabRowBgColor: Color @Composable @JvmName("genericTabRowBgColorValue") get() = getGenericTabRowBgColor()
val genericTabTextColor: Color @Composable @JvmName("genericTabTextColorValue") get() = getGenericTabTextColor()
val genericButtonContentColor: Color @Composable @JvmName("genericButtonContentColorValue") get() = getGenericButtonContentColor()
val genericOutlineColor: Color @Composable @JvmName("genericOutlineColorValue") get() = getGenericOutlineColor()

/**
 * This calls the value held in IThemeTemplate.resources and asks it for the colour by id, then
 * wraps the returned ARGB Int in a Compose Color. The !! throws NullPointerException when
 * resources has not been set, and nothing is cached, so each call performs a new lookup.
 */
fun getResourceColor(resourceId: Int): Color =
    Color(IThemeTemplate.resources!!().getColor(resourceId))
