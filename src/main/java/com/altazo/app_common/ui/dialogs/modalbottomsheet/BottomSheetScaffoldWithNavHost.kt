package com.altazo.app_common.ui.dialogs.modalbottomsheet

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Full-screen modal sheet: a clickable strip of topPadding height, then a surface holding an app
 * bar and its own nav host. The defaults are read from LocalThemeTemplate where this is called.
 */
@ExperimentalAnimationApi
@Composable
fun BottomSheetScaffoldWithNavHost(
    modifier: Modifier = Modifier,
    topPadding: Dp = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalScaffoldTopPadding,
    sheetModifier: Modifier = Modifier
        .clip(LocalThemeTemplate.current.dialogTemplate().bottomSheetModalScaffoldBackgroundShape)
        .background(LocalThemeTemplate.current.dialogTemplate().bottomSheetModalScaffoldBackgroundColor),
    viewModel: IAppBarComposerManager,
    localNavController: NavHostController,
    startDestination: String,
    builder: NavGraphBuilder.() -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tapping the transparent area above the sheet navigates up
        Spacer(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .height(topPadding)
                .clickable(
                    onClick = {
                        localNavController.navigateUp()
                    }
                )
        )
        // weight(1f) gives the sheet all height left below the top strip. Passing a custom
        // sheetModifier replaces the default clip and background, so the caller must supply its
        // own shape and color.
        Surface(
            modifier = sheetModifier.weight(1f),
            color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor,
            contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
        ) {
            // The app bar and the nav host share localNavController, so back actions in the bar
            // act on the same back stack the sheet displays.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                //Inside each modal bottom sheet scaffold should have its own navhost
                //each bottom sheet scaffold with managed with local navController

                //modal app bar
                ModalAppBar(
                    modifier = Modifier,
                    viewModel = viewModel,
                    localNavController = localNavController
                )

                //Local navhost
                AnimatedNavHost(
                    navController = localNavController,
                    startDestination = startDestination,
                    modifier = Modifier,
                    builder = builder
                )
            }
        }
    }
}

/**
 * The step of a sheet's empty start destination: the first time the entry enters the composition, [open] goes on to
 * the sheet's real screen; when the entry shows again (that screen was left by back or the strip above the sheet),
 * [close] closes the whole sheet. The Unit key runs it once per entry, not on every recomposition.
 */
@Composable
fun OpenOnceThenClose(open: () -> Unit, close: () -> Unit) {
    var opened by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (opened) {
            close()
        } else {
            opened = true
            open()
        }
    }
}
