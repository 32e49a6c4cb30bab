/*
 * Defines two composable lambdas that are each built once and kept as object fields. lambda_2
 * draws a Surface and passes lambda_1 to it as content. The Surface takes its colors from the
 * theme template read through LocalThemeTemplateInternal. lambda_1 stacks two
 * GenericPillButtonWithText variants in a Column so they can be compared under those surface
 * colors.
 */
package com.altazo.common.compose.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

// Cached composable lambdas showing pill buttons with and without an icon on a themed surface.
object ComposableSingletonsGenericPillButtonWithTextKt {
    /**
     * Wrapped once by composableLambdaInstance with false as its second argument, and the same
     * instance is handed out on every read of the field.
     */
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        647013306, false,
        @Composable { Column(Modifier, Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Both buttons share the 80 by 30 dp size, the 9 sp text and the outline,
                // secondary and red colors. The labels are uppercased at run time, so "+ follow"
                // is shown as "+ FOLLOW".
                GenericPillButtonWithText(
                    modifier = Modifier.size(width = 80.dp, height = 30.dp),
                    text = "+ follow".uppercase(),
                    fontSize = 9.sp,
                    insideColor = MaterialTheme.colorScheme.outline,
                    borderColor = MaterialTheme.colorScheme.secondary,
                    contentColor = Color.Red
                )
                // Same box as the first button, but with an 18 dp start icon.
                GenericPillButtonWithText(
                    modifier = Modifier.size(width = 80.dp, height = 30.dp),
                    text = "follow".uppercase(),
                    fontSize = 9.sp,
                    icon = painterResource(com.altazo.common.compose.R.drawable.icn_home_on),
                    iconSize = 18.dp,
                    insideColor = MaterialTheme.colorScheme.outline,
                    borderColor = MaterialTheme.colorScheme.secondary,
                    contentColor = Color.Red
                )
            }
        }
    ) as @Composable () -> Unit

    /**
     * The Surface colors are looked up from LocalThemeTemplateInternal during composition, so they
     * follow whatever template is provided above this lambda. The button colors inside still come
     * from MaterialTheme.
     */
    internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
        1457455903, false,
        @Composable { Surface(
                color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
                contentColor = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
                content = lambda_1
            )
        }
    ) as @Composable () -> Unit
}
