/*
 * Builds the root composable. It runs the theme template and then, inside AppCommonTheme3, creates
 * the navigation controller and scaffold state. It hands these, with the start route, optional
 * deep link, view model and finish callback, to NeverAloneAppContent inside a Scaffold.
 */
package com.altazo.neveralone

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.altazo.common.compose.BaseComponentViewModel
import com.altazo.common.compose.ui.theme.AppCommonTheme3

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun NeverAloneApp(
    startDestination: String,
    deepLinkString: String? = null,
    baseViewModel: BaseComponentViewModel,
    finishActivity: () -> Unit,
) {
    CreateThemeTemplate()
    AppCommonTheme3 {
        val context = LocalContext.current
        // rememberAnimatedNavController keeps the same controller across recompositions, so the
        // back stack survives them.
        val navController = rememberAnimatedNavController()

        val scaffoldState = rememberScaffoldState()
        Scaffold(
            modifier = Modifier,
        ){
            NeverAloneAppContent(
                finishActivity,
                navController,
                startDestination,
                deepLinkString,
                baseViewModel,
                context,
                scaffoldState
            )
        }
    }
}
