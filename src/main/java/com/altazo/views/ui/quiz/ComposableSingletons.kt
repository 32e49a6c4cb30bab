/*
 * Holds ready-made composable lambdas for two quiz screens: game-complete pieces and quiz-question
 * list spacers. lambda1 builds navigation settings from an animated nav controller and the current
 * context, then shows GameCompleteContent with fixed sample results. lambda2 shows that content
 * inside AppCommonTheme3. Every other lambda is a LazyItemScope extension, so it can only be
 * called as a lazy list item.
 */
package com.altazo.views.ui.quiz

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.datamodel.quiz.GameResults
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.launch

object ComposableSingletonsDecompiled {

    /**
     * lambda2 refers to lambda1 directly, so renaming or moving lambda1 also changes what lambda2
     * shows.
     */
    object GameCompleteViewKt {
        // Game complete content filled with fixed sample results
        internal val lambda1: @Composable () -> Unit = {
            val navController = rememberAnimatedNavController()
            val context = LocalContext.current
            val navigationSet = MasterNavigationSettings.generateMasterNavigationSettings(navController, context = context)
            val mockedGameResults = GameResults(true, 1L, 1L, 125L, 4L, 1L, 2L, 3)
            GameCompleteContent(
                navigationSettings = navigationSet,
                gameResults = mockedGameResults
            )
        }

        /**
         * The BoxScope receiver goes unused. The block only places lambda1 inside AppCommonTheme3,
         * so the sample content is drawn with that theme.
         */
        internal val lambda2: @Composable BoxScope.() -> Unit =
            {
                AppCommonTheme3(content = lambda1)
            }

        /**
         * A Spacer has no content, so its size comes only from padding. Vertical 10.dp adds 10
         * above and 10 below, giving a 20.dp gap.
         */
        internal val lambda3: @Composable LazyItemScope.() -> Unit =
            {
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
            }

        internal val lambda4: @Composable LazyItemScope.() -> Unit =
            {
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
            }

        /**
         * 20.dp on each side gives a 40.dp gap, twice that of lambda3 and lambda4.
         */
        internal val lambda5: @Composable LazyItemScope.() -> Unit =
            {
                Spacer(modifier = Modifier.padding(vertical = 20.dp))
            }

        /**
         * The border colour follows the current theme template, while the fill is a fixed colour.
         * The 30.dp horizontal padding insets the pill from the list edges.
         */
        internal val lambda6: @Composable LazyItemScope.() -> Unit =
            {
                val coroutineScope = rememberCoroutineScope()
                val context = LocalContext.current
                GenericPillButtonWithText(
                    modifier = Modifier.padding(horizontal = 30.dp, vertical = 5.dp),
                    text = stringResource(id = R.string.share),
                    borderColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                    insideColor = Color(0xFF0F5B6A),
                    contentColor = Color.Transparent,
                    onClick = {
                        coroutineScope.launch {
                            // Share data is only prepared here, nothing is shared yet
                            val shareHUD = mutableMapOf<String, Any>()
                        }
                    }
                )
            }

    }
    public object QuizQuestionViewKt {
        /**
         * top = 0.dp adds no padding, so this spacer has zero height and adds no visible gap.
         */
        internal val lambda1: @Composable LazyItemScope.() -> Unit =
            {
                Spacer(modifier = Modifier.padding(top = 0.dp))
            }

        internal val lambda2: @Composable LazyItemScope.() -> Unit =
            {
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
            }

        /**
         * 30.dp on each side gives a 60.dp gap, the largest among these spacers.
         */
        internal val lambda3: @Composable LazyItemScope.() -> Unit =
            {
                Spacer(modifier = Modifier.padding(vertical = 30.dp))
            }

        internal val lambda4: @Composable LazyItemScope.() -> Unit =
            {
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
            }

        /**
         * 15.dp on each side gives a 30.dp gap.
         */
        internal val lambda5: @Composable LazyItemScope.() -> Unit =
            {
                Spacer(modifier = Modifier.padding(vertical = 15.dp))
            }

        /**
         * 5.dp on each side gives a 10.dp gap.
         */
        internal val lambda6: @Composable LazyItemScope.() -> Unit =
            {
                Spacer(modifier = Modifier.padding(vertical = 5.dp))
            }
    }
}
