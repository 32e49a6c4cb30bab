/*
 * Draws the app bar of a modal bottom sheet from the AppBarComposer that the given manager
 * currently holds. It passes the composer's scroll behavior and its left-action, title and
 * right-action content into AppCommonSmallAppBar3. Because the composer is read on each
 * recomposition, swapping it in the manager redraws the bar.
 */
package com.altazo.app_common.ui.dialogs.modalbottomsheet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController

import com.altazo.common.compose.ui.appbar.AppCommonSmallAppBar3
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * The background colour defaults to the bottom-sheet app bar colour of the current theme template.
 */
@Composable
fun ModalAppBar(
	modifier: Modifier = Modifier,
	viewModel: IAppBarComposerManager,
	localNavController: NavController,
	backgroundContainerColor: Color =
		LocalThemeTemplate.current.dialogTemplate().bottomSheetModalAppBarBackgroundColor
) {
	// While the manager holds no composer, the function returns early, so no bar at all is drawn.
	val appBarComposer = viewModel.appBarComposer ?: return
	// Each slot cross-fades whenever the app bar composer swaps its content
	AppCommonSmallAppBar3(
		modifier,
		appBarComposer.scrollBehavior,
		{ AnimatedContent(appBarComposer.leftActions, transitionSpec = { fadeIn() with fadeOut() }) {
			// The action slots wrap their content in a Row so that several actions sit side by
			// side, while the title content is emitted directly.
			Row { it() }
		} },
		{ AnimatedContent(appBarComposer.title, transitionSpec = { fadeIn() with fadeOut() }) {
			it()
		} },
		{ AnimatedContent(appBarComposer.rightActions, transitionSpec = { fadeIn() with fadeOut() }) {
			Row { it() }
		} },
		enableVerticalPadding = true,
		backgroundContainerColor = backgroundContainerColor
	)
}
