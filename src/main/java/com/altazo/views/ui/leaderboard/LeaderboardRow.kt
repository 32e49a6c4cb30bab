/*
 * Draws a rounded leaderboard row: a fixed drawable icon followed by a one-line title, over a
 * theme-driven background with an optional vertical gradient. The Surface supplies the outer
 * color, padding and corner shape, and the inner Row carries the gradient. The preview renders the
 * row inside the app theme with a gray-to-clear gradient.
 */
package com.altazo.views.ui.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.app_default_views.R
import com.altazo.common.compose.datamodel.SharedConstants
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun LeaderboardRow(
    modifier: Modifier = Modifier,
    title: String,
    backgroundColor: Color = LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor,
    gradientColors: List<Color> = listOf(),
    iconWidth: Dp = 57.dp,
    textStyle: TextStyle = MaterialTheme.typography.titleSmall,
    textColor: Color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
    contentPadding: PaddingValues = PaddingValues(horizontal = 10.dp, vertical = 5.dp),
) {
    // The unshaped background is applied before the padding, so `backgroundColor` fills the padded
    // area as a plain rectangle. The caller's modifier comes after the padding, so it acts inside
    // `contentPadding`.
    Surface (modifier = Modifier
            .background(backgroundColor)
        .padding(contentPadding)
        .then(modifier),
        shape = RoundedCornerShape(SharedConstants.CARD_ROUNDED_CORNER)
    ) {
        // The gradient is only built with two or more colors. An empty or single-color list leaves
        // the row without a gradient layer.
        Row(modifier = Modifier
            .fillMaxSize()
            .then(
                if (gradientColors.size >= 2) Modifier.background(brush = Brush.verticalGradient(gradientColors))
                else Modifier
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // `sizeIn` comes before the padding, so the minimum width includes the 25dp horizontal
            // padding on each side. `Color.Unspecified` keeps the drawable's own colors.
            Icon(painter = painterResource(id = R.drawable.icn_leaderboard_more_menu),
                contentDescription = stringResource(R.string.leaderboard),
                modifier = Modifier
                    .sizeIn(minWidth = iconWidth)
                    .padding(horizontal = 25.dp, vertical = 15.dp),
                tint = Color.Unspecified
            )
            // The Row aligns children to the top, but the title overrides this to center
            // vertically beside the taller padded icon. Long titles are cut to one line with an
            // ellipsis.
            Text(text = title,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = textStyle,
                color = textColor,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun PreviewLeaderboardRow(){
    AppCommonTheme3 {
        // This top padding is added after the default 10dp/5dp content padding, so it applies
        // inside it.
        LeaderboardRow(modifier = Modifier.padding(top = 10.dp), gradientColors = listOf(
            Color.Gray.copy(alpha = 0.7f), Color.Transparent), title = "Current")
    }
}
