/*
 * Supplies the Compose pieces of the main screen: a full-window background that also recolors the
 * system bars, a thin top app bar wrapper, an image background variant, and several app-bar
 * buttons (live stream, notifications, profile, shop, group, logo title). Nearly every icon, size,
 * color and shape comes from LocalThemeTemplate.current, mostly through mainAppBarTemplate(), so
 * these composables only work inside a composition that provides that local. No state is kept
 * here; each function just maps its parameters and the theme onto standard Compose or shared
 * common composables.
 */
package com.altazo.views.ui.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.altazo.common.compose.ui.appbar.AppCommonSmallAppBar3
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3
import com.altazo.common.compose.ui.background.FullscreenImageBackground
import com.altazo.common.compose.ui.theme.defaultProfileImage
import com.altazo.common.compose.ui.theme.isDarkTheme
import com.altazo.common.compose.ui.theme.systemNavigationContainerColor
import com.altazo.common.compose.ui.theme.systemStatusBarContainerColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun MainBackground3(
	systemBarColor: Color = systemStatusBarContainerColor,
	navigationBarColor: Color = systemNavigationContainerColor,
	backgroundColor: Color = LocalThemeTemplate.current.mainTemplate().mainBackgroundColor,
	
	content: @Composable BoxScope.() -> Unit
) {
	// The remembered controller is reused across recompositions, so the SideEffect below talks to
	// the same instance each time.
	val systemUiController = rememberSystemUiController()
	// system bar icons are always drawn light
	val isLight = false
	
	// SideEffect runs after every committed composition, so new bar colors passed by the caller
	// are reapplied on the next recomposition rather than only once.
	SideEffect {
		systemUiController.setStatusBarColor(color = systemBarColor, darkIcons = isLight)
		systemUiController.setNavigationBarColor(color = navigationBarColor, darkIcons = isLight)
	}
	
	// background is applied before imePadding, so the color still covers the area under the
	// keyboard while the content slot is shrunk by the keyboard height and pushed above it.
	Box(
		modifier = Modifier
			.fillMaxSize()
			.background(backgroundColor)
			.imePadding(),
		content = content
	)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainTopAppBar(
	modifier: Modifier = Modifier,
	scrollBehavior: TopAppBarScrollBehavior? = null,
	
	navigationIcon: @Composable () -> Unit = {},
	title: @Composable () -> Unit = {},
	actions: @Composable RowScope.() -> Unit = {},
	backgroundContainerColor: Color = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarBackgroundColor,
) {
	// Arguments pass straight through, except backgroundRelativeElevation, which is fixed to true
	// and cannot be changed by callers of this wrapper.
	AppCommonSmallAppBar3(
		modifier = modifier,
		behavior = scrollBehavior,
		navigationIcon = navigationIcon,
		title = title,
		actions = actions,
		backgroundRelativeElevation = true,
		backgroundContainerColor = backgroundContainerColor,
	)
	
}


@Composable
fun LiveStreamButton(
	modifier: Modifier = Modifier,
	liveStreamOn: Boolean = true,
	onClick: () -> Unit = {}
) {
	// Picks the on or off icon from the theme; with the default liveStreamOn = true the on icon is
	// shown.
	val painter = if (liveStreamOn) LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarLiveStreamOnIcon
	else
		LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarLiveStreamOffIcon
	
	// padding comes before size, so under loose constraints the button occupies the theme size
	// plus 1dp on each side, for example 24dp becomes 26dp overall.
	TopAppBarIconButton3(
		modifier = modifier
			.padding(
				all = 1.dp
			)
			.size(LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarLiveStreamIconSize),
		painter = painter,
		contentDescription = null,
		onClick = onClick
	)
}

@Composable
@ExperimentalMaterial3Api
fun NotificationBadgeIconButton(
	modifier: Modifier = Modifier,
	showNotificationBadge: Boolean = false,
	notificationCount: String = "",
	onClick: () -> Unit = {}
) {
	IconButton(
		onClick = { onClick() },
		modifier = modifier
			.padding(end = 0.dp)
			.size(LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarNotificationIconSize),
	) {
		
		Box(
			modifier = Modifier.fillMaxSize()
		) {
			// The icon is fixed at 30x33dp and centered, independent of the theme button size set
			// on the IconButton.
			Icon(
				painter = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarNotificationIcon,
				contentDescription = null,
				modifier = Modifier
					.size(
						width = 30.dp,
						height = 33.dp
					)
					.align(Alignment.Center),
				tint = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarNotificationIconTintColor
			)
			
			// notificationCount is shown exactly as given, so the caller must format it; the text
			// is held to one line inside a fixed 19x19dp badge.
			if (showNotificationBadge) {
				
				// Declared after the Icon, the badge draws on top of it, pinned to the bottom-end
				// corner and inset 5dp from the end edge.
				Box(
					modifier = Modifier
						.align(Alignment.BottomEnd)
						.padding(end = 5.dp)
						.size(
							width = 19.dp,
							height = 19.dp
						)
						.background(
							LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarNotificationBadgeBgColor,
							LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarNotificationBadgeBgShape
						),
					content = {
						
						Text(
							text = notificationCount,
							modifier = Modifier.align(Alignment.Center),
							color = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarNotificationBadgeCountContentColor,
							fontSize = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarNotificationBadgeCountTextSize,
							textAlign = TextAlign.Center,
							maxLines = 1
						)
					}
				)
			}
		}
	}
}

/**
 * clickable is applied before padding and clip here, so the tap area includes the 15dp horizontal
 * padding and is not cut to the profile shape.
 */
@Composable
@ExperimentalMaterial3Api
fun ProfileBadgeIconButton(
	modifier: Modifier = Modifier,
	profileImage: String,
	onClick: () -> Unit = {}
) {
	
	// defaultProfileImage is used as placeholder, error and fallback, so the slot always shows the
	// default picture while loading or when loading fails.
	AsyncImage(
		model = ImageRequest.Builder(LocalContext.current)
			.data(profileImage)
			.crossfade(true)
			.build(),
		contentDescription = "Profile Icon",
		modifier = modifier
			.clickable(onClick = { onClick() })
			.padding(horizontal = 15.dp)
			.size(LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarProfileBadgeIconSize)
			.clip(LocalThemeTemplate.current.genericsTemplate().genericProfileImageShape),
		placeholder = painterResource(defaultProfileImage),
		error = painterResource(defaultProfileImage),
		fallback = painterResource(defaultProfileImage),
		alignment = Alignment.Center,
		contentScale = ContentScale.Crop
	)
}

/**
 * Unlike the version above, this one centers itself vertically in the Row and applies clickable
 * last, after clip, so only the clipped image inside the padding reacts to taps.
 */
@Composable
@ExperimentalMaterial3Api
fun RowScope.ProfileBadgeIconButton(
	modifier: Modifier = Modifier,
	profileImage: String,
	onClick: () -> Unit = {}
) {
	AsyncImage(
		model = ImageRequest.Builder(LocalContext.current)
			.data(profileImage)
			.crossfade(true)
			.build(),
		contentDescription = "Profile Icon",
		modifier = modifier
			.align(Alignment.CenterVertically)
			.padding(horizontal = 15.dp)
			.size(LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarProfileBadgeIconSize)
			.clip(LocalThemeTemplate.current.genericsTemplate().genericProfileImageShape)
			.clickable(onClick = { onClick() }),
		placeholder = painterResource(defaultProfileImage),
		error = painterResource(defaultProfileImage),
		fallback = painterResource(defaultProfileImage),
		alignment = Alignment.Center,
		contentScale = ContentScale.Crop,
	)
}

@Composable
@ExperimentalMaterial3Api
fun ShopIconButton(
	modifier: Modifier = Modifier,
	showBadge: Boolean = true,
	showBadgeOnlyIfNotZero: Boolean = true,
	badgeNumber: Int = 0,
	onClick: () -> Unit = {}
) {
	
	IconButton(
		onClick = { onClick() },
		modifier = modifier
			.padding(end = 0.dp)
			.size(LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarShopIconSize),
	) {
		
		Box(
			modifier = Modifier.fillMaxSize()
		) {
			Icon(
				painter = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarShopIcon,
				contentDescription = null,
				modifier = Modifier
					.size(
						width = 30.dp,
						height = 33.dp
					)
					.align(Alignment.Center),
				tint = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarShopIconTintColor
			)
			
			// Visibility example: showBadge false always hides; showBadge true with
			// showBadgeOnlyIfNotZero true shows for badgeNumber 3 but hides for 0 or any negative
			// number; with showBadgeOnlyIfNotZero false it shows even for 0. AnimatedVisibility
			// animates these changes instead of swapping the badge instantly.
			AnimatedVisibility(
				visible = if (showBadge) {
					
					if (showBadgeOnlyIfNotZero) {
						
						badgeNumber > 0
						
					} else {
						
						true
					}
					
				} else {
					
					false
				},
				modifier = Modifier.align(Alignment.BottomEnd)
			) {
				
				ShopIconButtonBadge(
					badgeNumber = badgeNumber
				)
			}
		}
	}
}

@Composable
fun MainTopAppBarLogoTitle(
	onTitleClicked: () -> Unit = {}
) {
	// The Row takes the full bar height with Top alignment, but the logo overrides this with its
	// own CenterVertically align.
	Row(
		modifier = Modifier.fillMaxHeight(),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top
	) {
		
		// Only the height is fixed at 26dp, so the width follows the painter's aspect ratio, and
		// the clickable area matches the drawn image bounds.
		Image(
			painter = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarLogoTitleIcon,
			contentDescription = "Application Logo",
			modifier = Modifier
				.height(26.dp)
				.align(alignment = Alignment.CenterVertically)
				.clickable(onClick = { onTitleClicked() })
		)
	}
}

/**
 * The default painter depends on useDarkTheme, which is evaluated first; passing painter
 * explicitly ignores useDarkTheme entirely.
 */
@Composable
fun MainFullScreenImageBackground(
	modifier: Modifier = Modifier,
	useDarkTheme: Boolean = isDarkTheme(),
	painter: Painter =
		if (useDarkTheme)
			painterResource(LocalThemeTemplate.current.mainTemplate().mainFullScreenImageBackgroundDark)
		else
			painterResource(LocalThemeTemplate.current.mainTemplate().mainFullScreenImageBackgroundLight),
	
	content: @Composable BoxScope.() -> Unit,
) {
	// useDarkTheme only chooses the image; the navigation bar color and dark-icon flag always come
	// from the theme template, and the MaterialTheme background color is added onto the caller's
	// modifier.
	FullscreenImageBackground(
		modifier = modifier.background(color = MaterialTheme.colorScheme.background),
		navigationBarColor = LocalThemeTemplate.current.mainTemplate().mainFullScreenImageBackgroundNavigationBarColor,
		useDarkIcons = LocalThemeTemplate.current.mainTemplate().useDarkIcons,
		painter = painter,
		content = { content() }
	)
}

@Composable
fun CreateGroupIconButton(
	modifier: Modifier = Modifier,
	onClick: () -> Unit = {}
) {
	IconButton(
		onClick = { onClick() },
		modifier = modifier.padding(horizontal = 0.dp)
			.size(LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarGroupIconSize),
		) {
		// Color.Unspecified leaves the painter's own colors untouched instead of tinting the icon
		// with the current content color.
		Icon(
			painter = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarGroupIcon,
			contentDescription = "Create new Group",
			tint = Color.Unspecified
		)
	}
}
