/*
 * Describes the icons and colors for a row of social action buttons: like, share, comment,
 * watched, members and favorite. Each button has a painter and tint for its unpressed and pressed
 * states and a text color, and share and comment also carry a neutral unpressed tint. The
 * companion's composable generate builds an instance from parameters. Their defaults come from
 * drawable resources, fixed theme colors, and a generic content color read from the current theme
 * template composition local. Because both painterResource and that local read need composition,
 * generate can only run inside a composable.
 */
package com.altazo.common.compose.ui.theme.templates.shared.socialbuttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.FavoriteIconColor
import com.altazo.common.compose.ui.theme.LikeIconColor
import com.altazo.common.compose.ui.theme.ShareIconColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Implementations only expose values; nothing here picks between pressed and unpressed, so callers
 * choose which pair to draw from the button's state.
 */
interface SocialButtonsTemplate {
	val likeButtonIconUnpressed: Painter
	val likeButtonIconUnpressedColor: Color
	val likeButtonIconPressed: Painter
	val likeButtonIconPressedColor: Color
	val likeButtonIconTextColor: Color
	val shareButtonIconUnpressed: Painter
	val shareButtonIconUnpressedColor: Color
	/**
	 * An alternative unpressed tint alongside shareButtonIconUnpressedColor; by default it is the
	 * generic content color instead of ShareIconColor.
	 */
	val shareButtonIconUnpressedColorNeutral: Color
	val shareButtonIconPressed: Painter
	val shareButtonIconPressedColor: Color
	val shareButtonIconTextColor: Color
	val commentButtonIconUnpressed: Painter
	val commentButtonIconUnpressedColor: Color
	/**
	 * Same role as the share neutral tint: by default it is the generic content color, while
	 * commentButtonIconUnpressedColor defaults to LikeIconColor.
	 */
	val commentButtonIconUnpressedColorNeutral: Color
	val commentButtonIconPressed: Painter
	val commentButtonIconPressedColor: Color
	val commentButtonIconTextColor: Color
	val watchedButtonIconUnpressed: Painter
	val watchedButtonIconUnpressedColor: Color
	val watchedButtonIconPressed: Painter
	val watchedButtonIconPressedColor: Color
	val watchedButtonIconTextColor: Color
	val membersButtonIconUnpressed: Painter
	val membersButtonIconUnpressedColor: Color
	val membersButtonIconPressed: Painter
	val membersButtonIconPressedColor: Color
	val membersButtonIconTextColor: Color
	val favoriteButtonIconUnpressed: Painter
	val favoriteButtonIconUnpressedColor: Color
	val favoriteButtonIconPressed: Painter
	val favoriteButtonIconPressedColor: Color
	val favoriteButtonIconTextColor: Color
	
	companion object {
		
		/**
		 * Default expressions are evaluated on each call only for arguments left out, so a caller
		 * can override one slot and keep the rest. For example,
		 * generate(likeButtonIconPressedColor = Color.Red) still loads icn_likes and
		 * icn_likes_pressed and keeps LikeIconColor for the unpressed like tint. Only the pressed
		 * like tint changes.
		 */
		@Composable
		fun generate(
			likeButtonIconUnpressed: Painter = painterResource(R.drawable.icn_likes),
			likeButtonIconUnpressedColor: Color = LikeIconColor,
			likeButtonIconPressed: Painter = painterResource(R.drawable.icn_likes_pressed),
			likeButtonIconPressedColor: Color = LikeIconColor,
			likeButtonIconTextColor: Color = socialButtonsGenericTextColor,
			shareButtonIconUnpressed: Painter = painterResource(R.drawable.icn_share),
			shareButtonIconUnpressedColor: Color = ShareIconColor,
			shareButtonIconUnpressedColorNeutral: Color = socialButtonsGenericTextColor,
			shareButtonIconPressed: Painter = painterResource(R.drawable.icn_share),
			shareButtonIconPressedColor: Color = ShareIconColor,
			shareButtonIconTextColor: Color = socialButtonsGenericTextColor,
			commentButtonIconUnpressed: Painter = painterResource(R.drawable.icn_comments),
			commentButtonIconUnpressedColor: Color = LikeIconColor,
			commentButtonIconUnpressedColorNeutral: Color = socialButtonsGenericTextColor,
			commentButtonIconPressed: Painter = painterResource(R.drawable.icn_comments),
			commentButtonIconPressedColor: Color = LikeIconColor,
			commentButtonIconTextColor: Color = socialButtonsGenericTextColor,
			watchedButtonIconUnpressed: Painter = painterResource(R.drawable.icn_news_viewed),
			watchedButtonIconUnpressedColor: Color = socialButtonsGenericTextColor,
			watchedButtonIconPressed: Painter = painterResource(R.drawable.icn_news_viewed),
			watchedButtonIconPressedColor: Color = socialButtonsGenericTextColor,
			watchedButtonIconTextColor: Color = socialButtonsGenericTextColor,
			membersButtonIconUnpressed: Painter = painterResource(R.drawable.icn_members),
			membersButtonIconUnpressedColor: Color = socialButtonsGenericTextColor,
			membersButtonIconPressed: Painter = painterResource(R.drawable.icn_members),
			membersButtonIconPressedColor: Color = socialButtonsGenericTextColor,
			membersButtonIconTextColor: Color = socialButtonsGenericTextColor,
			favoriteButtonIconUnpressed: Painter = painterResource(R.drawable.icn_favorites),
			favoriteButtonIconUnpressedColor: Color = socialButtonsGenericTextColor,
			favoriteButtonIconPressed: Painter = painterResource(R.drawable.icn_favorited_filled),
			favoriteButtonIconPressedColor: Color = FavoriteIconColor,
			favoriteButtonIconTextColor: Color = socialButtonsGenericTextColor,
		) =
			// Each getter returns the captured parameter of the same name
			object : SocialButtonsTemplate {
				// The object stores the values resolved when generate ran. If the theme's generic
				// content color changes later, an existing instance keeps the old color until
				// generate is called again in a later composition.
				override val likeButtonIconUnpressed: Painter
					get() = likeButtonIconUnpressed
				override val likeButtonIconUnpressedColor: Color
					get() = likeButtonIconUnpressedColor
				override val likeButtonIconPressed: Painter
					get() = likeButtonIconPressed
				override val likeButtonIconPressedColor: Color
					get() = likeButtonIconPressedColor
				override val likeButtonIconTextColor: Color
					get() = likeButtonIconTextColor
				override val shareButtonIconUnpressed: Painter
					get() = shareButtonIconUnpressed
				override val shareButtonIconUnpressedColor: Color
					get() = shareButtonIconUnpressedColor
				override val shareButtonIconUnpressedColorNeutral: Color
					get() = shareButtonIconUnpressedColorNeutral
				override val shareButtonIconPressed: Painter
					get() = shareButtonIconPressed
				override val shareButtonIconPressedColor: Color
					get() = shareButtonIconPressedColor
				override val shareButtonIconTextColor: Color
					get() = shareButtonIconTextColor
				override val commentButtonIconUnpressed: Painter
					get() = commentButtonIconUnpressed
				override val commentButtonIconUnpressedColor: Color
					get() = commentButtonIconUnpressedColor
				override val commentButtonIconUnpressedColorNeutral: Color
					get() = commentButtonIconUnpressedColorNeutral
				override val commentButtonIconPressed: Painter
					get() = commentButtonIconPressed
				override val commentButtonIconPressedColor: Color
					get() = commentButtonIconPressedColor
				override val commentButtonIconTextColor: Color
					get() = commentButtonIconTextColor
				// By default watched uses the same drawable and the generic content color in both
				// states, so pressed and unpressed look alike unless a caller passes different
				// values; members defaults the same way.
				override val watchedButtonIconUnpressed: Painter
					get() = watchedButtonIconUnpressed
				override val watchedButtonIconUnpressedColor: Color
					get() = watchedButtonIconUnpressedColor
				override val watchedButtonIconPressed: Painter
					get() = watchedButtonIconPressed
				override val watchedButtonIconPressedColor: Color
					get() = watchedButtonIconPressedColor
				override val watchedButtonIconTextColor: Color
					get() = watchedButtonIconTextColor
				override val membersButtonIconUnpressed: Painter
					get() = membersButtonIconUnpressed
				override val membersButtonIconUnpressedColor: Color
					get() = membersButtonIconUnpressedColor
				override val membersButtonIconPressed: Painter
					get() = membersButtonIconPressed
				override val membersButtonIconPressedColor: Color
					get() = membersButtonIconPressedColor
				override val membersButtonIconTextColor: Color
					get() = membersButtonIconTextColor
				// Favorite is the only button whose defaults change both the drawable
				// (icn_favorites to icn_favorited_filled) and the tint (generic content color to
				// FavoriteIconColor) between states.
				override val favoriteButtonIconUnpressed: Painter
					get() = favoriteButtonIconUnpressed
				override val favoriteButtonIconUnpressedColor: Color
					get() = favoriteButtonIconUnpressedColor
				override val favoriteButtonIconPressed: Painter
					get() = favoriteButtonIconPressed
				override val favoriteButtonIconPressedColor: Color
					get() = favoriteButtonIconPressedColor
				override val favoriteButtonIconTextColor: Color
					get() = favoriteButtonIconTextColor
			}
		
		@get:Composable
		private val socialButtonsGenericTextColor: Color
			get() = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor
	}
}
