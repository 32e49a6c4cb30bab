/*
 * Builds two sample layouts of GenericPillButtonWithText as stored composable lambdas. lambda_1
 * stacks two pill buttons, each 80 by 30 dp, in a column aligned to the top and start. lambda_2
 * wraps lambda_1 in a themed Surface. Because lambda_2 reads lambda_1 as its content while the
 * object is being set up, lambda_1 must stay declared first; otherwise it would still be null when
 * lambda_2 is created.
 */
package com.altazo.app_common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsGenericPillButtonWithTextKt {
    internal val lambda_1: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This button passes no icon or iconSize but sets iconTint, and uppercase() turns its
            // text into "+ FOLLOW".
            GenericPillButtonWithText(
                modifier = Modifier.size(80.dp, 30.dp),
                text = "+ follow".uppercase(),
                fontSize = 9.sp,
                borderColor = MaterialTheme.colorScheme.outline,
                insideColor = MaterialTheme.colorScheme.secondary,
                contentColor = Color.Red,
                iconTint = Color.Blue,
            )
            // This button supplies a drawable icon at 18 dp and no iconTint, showing "FOLLOW".
            GenericPillButtonWithText(
                modifier = Modifier.size(80.dp, 30.dp),
                text = "follow".uppercase(),
                fontSize = 9.sp,
                icon = painterResource(R.drawable.icn_chat_message),
                iconSize = 18.dp,
                borderColor = MaterialTheme.colorScheme.outline,
                insideColor = MaterialTheme.colorScheme.secondary,
                contentColor = Color.Red,
            )
        }
    }

    /**
     * Both Surface colours come from genericsTemplate() of the theme that LocalThemeTemplate
     * provides at composition time.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Surface(
            color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor,
            contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            content = lambda_1,
        )
    }
}
