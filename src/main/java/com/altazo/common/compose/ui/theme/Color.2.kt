package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.R

/**
 * The 0xFF top byte makes the colour fully opaque; the remaining bytes are RGB.
 */
private val Red = Color(0xFFF70119)
private val GenericSurfaceColor = Color.Transparent
private val GenericBackgroundColor = Color.Transparent

@Composable
fun getAppWhite(): Color = getInternalColorScheme().primary
@Composable
fun getAppBlack(): Color = getInternalButtonColorScheme().onPrimary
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

@Composable
fun getRatingIncomplete(): Color = getInternalButtonColorScheme().surface

@Composable
fun getRatingIncompleteBorder(): Color = getInternalButtonColorScheme().onSurface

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

@Composable
fun getAttachmentStatusSuccessful(): Color = getInternalIconColorScheme().onError

@Composable
fun getAttachmentStatusUnsuccessful(): Color = getInternalIconColorScheme().error

/**
 * Reads the primary scheme's content colour rather than the icon scheme, so it tracks
 * getGenericContentColor.
 */
@Composable
fun getAttachmentStatusUnsent(): Color = getGenericContentColor()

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
fun getNotificationBadgeTextColor(): Color = getInternalTextColorScheme().tertiaryContainer

@Composable
fun getPlaceholderTextColor(): Color = getInternalTextColorScheme().tertiary

@Composable
fun getDisabledTextColor(): Color = getInternalTextColorScheme().onTertiary

@Composable
fun getTimestampTextColor(): Color = getInternalTextColorScheme().tertiaryContainer

@Composable
fun getActionSheetItemTextColor(): Color = getInternalTextColorScheme().onTertiaryContainer

/**
 * The status bar, navigation bar and bottom nav bar all use this same background choice and should
 * be changed together.
 */
@Composable
fun getSystemStatusBarContainerColor(): Color = if (isDarkTheme()) darkBackground else lightBackground

@Composable
fun getSystemNavigationContainerColor(): Color = if (isDarkTheme()) darkBackground else lightBackground

/**
 * Fixed transparent, so the app bar shows whatever is drawn behind it.
 */
fun getApplicationAppBarContainerColor(): Color = Color.Transparent

@Composable
fun getApplicationBottomNavBarContainerColor(): Color = if (isDarkTheme()) darkBackground else lightBackground

/**
 * Not composable and not theme-aware: bottom nav content always takes the dark palette, even in
 * light theme.
 */
fun getBottomNavSelectedContentColor(): Color = darkPrimary

fun getBottomNavUnselectedContentColor(): Color = darkOnPrimary

@Composable
fun getApplicationGenericContentColor(): Color = getPrimaryColorScheme().onPrimary

@Composable
fun getApplicationGenericOutlineColor(): Color = getPrimaryColorScheme().outline

/**
 * Chooses between two resource entries by isDarkTheme(). It goes through getResourceColor, so it
 * fails the same way when no resources are available.
 */
@Composable
fun getEventItemSelectedHighlight(): Color = getResourceColor(
    if (isDarkTheme()) {
        R.color.surfaceVariantDarkInternal
    } else {
        R.color.surfaceVariantLightInternal
    },
)

@Composable
fun getEventItemUnselectedHighlight(): Color = getResourceColor(
    if (isDarkTheme()) {
        R.color.onSurfaceVariantDarkInternal
    } else {
        R.color.onSurfaceVariantLightInternal
    },
)

/**
 * Transparent surfaces and backgrounds let the parent's colour show through.
 */
fun getGenericSurfaceColor(): Color = GenericSurfaceColor
fun getGenericBackgroundColor(): Color = GenericBackgroundColor

@Composable
fun getGenericContentColor(): Color = getPrimaryColorScheme().onPrimary

@Composable
fun getGenericDividerColor(): Color = getPrimaryColorScheme().outlineVariant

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
 * Throws a NullPointerException if IThemeTemplate.resources has not been set, so every
 * resource-backed colour works only once that provider is installed. The int it returns is wrapped
 * as a packed ARGB colour.
 */
fun getResourceColor(resourceId: Int): Color =
    Color(IThemeTemplate.resources!!().getColor(resourceId))
