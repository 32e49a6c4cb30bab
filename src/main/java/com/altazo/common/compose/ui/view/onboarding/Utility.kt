@file:Suppress("DEPRECATION_ERROR")

package com.altazo.common.compose.ui.view.onboarding

import androidx.annotation.FloatRange
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.background.FullscreenImageBackground
import com.altazo.common.compose.ui.ripple.DarkRipple
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.isDarkTheme
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.GenericPillButtonWithText

// Background for Onboarding views that also applies the system bar paddings itself.
//  It is intended to only be used where we are not also using Scaffolds.  We
//  recommend using Scaffolds for Onbaording (to get the correct status bar padding, cut outs, and
//  supply the relevant safe content area for content). When using Scaffolds you should use the
//  OnboardingBackgroundForScaffolds instead.
@Deprecated("""
Onboarding views should all be using Scaffolds (which automatically supply status and navigation bar paddings).
This Composable ALSO includes system bar padding (status AND navigation bar padding) which if combined with Scaffolds will double include the paddings.
Please use OnboardingBackgroundForScaffolds if you plan on using Scaffolds.""")
@Composable
fun OnboardingBackground(
	modifier: Modifier = Modifier,
	useDarkTheme: Boolean = isDarkTheme,
	painter: Painter = (if (useDarkTheme) {
		// The default painter is resolved from LocalThemeTemplate only when the caller passes
		// none. useDarkTheme picks the dark or light resource.
		painterResource(LocalThemeTemplate.current.mainTemplate().mainFullScreenImageBackgroundDark)
	} else {
		painterResource(LocalThemeTemplate.current.mainTemplate().mainFullScreenImageBackgroundLight)
	}),
	content: @Composable BoxScope.() -> Unit
) {
	FullscreenImageBackground(
		modifier = modifier
			.fillMaxSize()
			.systemBarsPadding() // this modifier applies all system paddings (status + navigation bar paddings).  If using scaffolds this leads to paddings applied twice.
			.imePadding() // accesibility issue for when keyboard opens and the texts being edited are hidden underneath/by the keyboard.
			.background(MaterialTheme.colorScheme.background),
		useDarkIcons = !useDarkTheme, painter = painter, content = content
	)
}

/**
 * This is the same as OnboardingBackground without systemBarsPadding, because the Scaffold
 * supplies the bar insets. imePadding is kept so the keyboard does not cover edited fields.
 */
@Composable
fun OnboardingBackgroundForScaffolds(
	modifier: Modifier = Modifier,
	useDarkTheme: Boolean = isDarkTheme,
	painter: Painter = (if (useDarkTheme) {
		painterResource(LocalThemeTemplate.current.mainTemplate().mainFullScreenImageBackgroundDark)
	} else {
		painterResource(LocalThemeTemplate.current.mainTemplate().mainFullScreenImageBackgroundLight)
	}),
	content: @Composable BoxScope.() -> Unit
) {
	FullscreenImageBackground(
		modifier = modifier
			.fillMaxSize()
			.imePadding() // accesibility issue for when keyboard opens and the texts being edited are hidden underneath/by the keyboard.
			.background(MaterialTheme.colorScheme.background),
		useDarkIcons = !useDarkTheme, painter = painter, content = content
	)
}

@Composable
fun SplashBackground(
	content: @Composable BoxScope.() -> Unit
) {
	// The controller and both colours key the remember below, so the lambda is rebuilt only when
	// one of them changes. SideEffect still invokes it after every successful composition.
	val controller = rememberSystemUiController()
	val backgroundTopColor = MaterialTheme.colorScheme.background
	val backgroundBottomColor = MaterialTheme.colorScheme.background
	
	val updateSystemBars = remember(controller, backgroundTopColor, backgroundBottomColor) {
		{
			// darkIcons = false requests light icons on both system bars, whatever the theme.
			controller.setStatusBarColor(
				color = backgroundTopColor,
				darkIcons = false)
			controller.setNavigationBarColor(
				color = backgroundBottomColor, darkIcons = false)
		}
	}
	
	//we use SideEffect so we prevent this from being attempted to be composed... but also
	//re-iterate the situation where the remember args are changed too
	SideEffect(updateSystemBars) //status bar top
	
	//the remember above is needed so it "won't run on EVERY single compose"
	
	//left UI main stuff
	Box(
		modifier = Modifier
			.fillMaxSize()
			.background(Brush.verticalGradient(listOf( backgroundTopColor,backgroundBottomColor)))
			.imePadding(), //just incase this is used for pw inputs...
		contentAlignment = Alignment.TopStart
	) { content() }
}

/**
 * ContentScale.Fit keeps the logo's aspect ratio inside the given bounds.
 */
@Composable
fun SplashImage(
	modifier: Modifier = Modifier,
	painter: Painter = painterResource(id = R.drawable.icn_app_logo),
	scale: ContentScale = ContentScale.Fit
) {
	Image(painter = painter, contentDescription = "Application Splash", modifier = modifier, contentScale = scale)
}

// region Buttons
@Composable
fun headerImage(
	modifier: Modifier = Modifier
	,painter: Painter = painterResource(id = R.drawable.icn_app_logo)
) {
	//header stuff
	Column(modifier = modifier
		.padding(8.dp)
		.fillMaxSize(),
		horizontalAlignment = Alignment.CenterHorizontally,
		verticalArrangement = Arrangement.Center) {
		
		// The logo stays at a fixed 175dp, whatever space the Column has.
		Image(
			painter = painter,
			contentDescription = "Application Logo",
			modifier = Modifier.size(175.dp)
		)
	}
}

@Composable
fun button(
	icon : Any,
	iconSize: Dp = ButtonDefaults.IconSize,
	applyTint: Boolean,
	text: String,
	textAlternate: String,
	iconColor: Color,
	backgroundColor: Color,
	textColor: Color,
	showMainText : Boolean , //for animation
	onClick: () -> Unit)
{
	// DarkRipple is provided only to this button's subtree. Ripples elsewhere keep the surrounding
	// LocalRippleTheme.
	CompositionLocalProvider(LocalRippleTheme provides DarkRipple) {
		// Padding comes after height, so the drawn button is 50dp minus twice
		// Onboarding.buttonVerticalPadding. For example, 5dp of padding leaves a 40dp surface
		// inside a 50dp slot.
		Button(
			onClick = onClick,
			modifier = Modifier
				.height(50.dp)
				.padding(
					vertical = Onboarding.buttonVerticalPadding
				)
				.fillMaxWidth(),
			colors = ButtonDefaults.buttonColors(backgroundColor),
			shape = Onboarding.buttonShape
		) {//main clicker layout
			// The Box lets the icon and text overlap. The icon is pinned to CenterStart and the
			// text fills the full width, so the text stays centred on the whole button whether or
			// not an icon is drawn.
			Box() {
				
				//hover icon left side
				if(icon is ImageVector)
					// Only ImageVector and Int icons are drawn. Any other type shows the text
					// alone.
					Image(imageVector = icon, contentDescription = null, modifier = Modifier
						.padding(
							start = 10.dp
						)
						.size(iconSize)
						.align(Alignment.CenterStart)
						, colorFilter = if(applyTint) ColorFilter.tint(iconColor) else null  //needs to be lighter shade of the main surface colour
					)
				else if(icon is Int)
					// An Int icon is treated as a drawable resource id and loaded through
					// painterResource.
					Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier
						.padding(
							start = 10.dp
						)
						.size(iconSize)
						.align(Alignment.CenterStart)
						, colorFilter = if(applyTint) ColorFilter.tint(iconColor) else null  //needs to be lighter shade of the main surface colour
					)
				
				//text cross-fades between the main and the alternate text
				Crossfade(targetState = showMainText) {
					Text((if(it) text else textAlternate)
						, modifier = Modifier.fillMaxWidth().align(Alignment.Center), color = textColor, textAlign = TextAlign.Center)
				}
			}
		}
	}
}
// endregion

@Composable
fun languageChange(visible: Boolean = true, enabled: Boolean = true){
	//language selection layout
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(horizontal = 20.dp)
			.alpha(if (visible) 1f else 0f),
		horizontalArrangement = Arrangement.End,
		verticalAlignment = Alignment.CenterVertically
	)
	{
		//context menu for language selections?
		Image(imageVector = Icons.Outlined.Language, contentDescription = null, colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary))
		// The enabled flag only gates the call, so the button still takes clicks and shows its
		// ripple. With visible = false the row is drawn at alpha 0 but keeps its space and input.
		TextButton(onClick = { if(enabled) changeLanguage() }) {
		}
	}
}

@ReadOnlyComposable @Composable fun getGuestButtonText() = stringResource(id = R.string.continue_as_guest)
@ReadOnlyComposable
@Composable
fun getGuestButtonTextStyle() =
	MaterialTheme.typography.bodyMedium
@ReadOnlyComposable
@Composable fun getGuestButtonTextColor() = MaterialTheme.colorScheme.inverseOnSurface
@ReadOnlyComposable
@Composable fun getGuestButtonContainerColor() = MaterialTheme.colorScheme.inverseSurface
@ReadOnlyComposable
@Composable fun getGuestButtonBorderColor() = MaterialTheme.colorScheme.inverseSurface
@ReadOnlyComposable
@Composable fun getGuestButtonShape() =
	MaterialTheme.shapes.medium

@Suppress("NAME_SHADOWING") //so the values passed work and not use the LocalThemeTemplate values!
@Composable
fun ContinueAsGuestButton(
	modifier: Modifier = Modifier,
	@FloatRange(from = 0.0, to = 1.0) alpha: Float = 1f,
	containerColor: Color = LocalThemeTemplate.current.onboardingTemplate().guestButtonContainerColor,
	borderColor: Color = LocalThemeTemplate.current.onboardingTemplate().guestButtonBorderColor,
	contentColor: Color = LocalThemeTemplate.current.onboardingTemplate().guestButtonTextColor,
	onClick: () -> Unit = { }) {
	// The template is read in the caller's scope, outside AppCommonTheme3. Text, shape and text
	// style always come from it, and only the three colours can be overridden through parameters.
	val theme = LocalThemeTemplate.current.onboardingTemplate()
	AppCommonTheme3 {
		// Alpha is applied to the border and container only. The text colour is passed through
		// unchanged, so the label stays fully opaque at alpha 0.
		GenericPillButtonWithText(
			modifier = modifier,
			text = theme.guestButtonText,
			borderColor = borderColor.copy(alpha = alpha),
			insideColor = containerColor.copy(alpha = alpha),
			contentColor = contentColor,
			contentPadding = PaddingValues(horizontal = 10.dp),
			shape = theme.guestButtonShape,
			textStyle = theme.guestButtonTextStyle,
			onClick = onClick
		)
	}
}

fun changeLanguage(){

}
