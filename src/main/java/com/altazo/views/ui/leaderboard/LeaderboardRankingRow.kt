/*
 * Draws one leaderboard entry as a single horizontal row: the rank, a profile image loaded from a
 * URL, the player's name and optional handle, the score, and a trailing slot for content supplied
 * by the caller. Every colour, style, size and padding is a parameter with a theme-based default,
 * so callers override only what differs. Text colours left as Color.Unspecified fall back to the
 * text style's colour and then to the Surface's content colour. The preview renders one row with
 * fixed sample values inside the app theme.
 */
package com.altazo.views.ui.leaderboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.defaultProfileImage

@Preview
@Composable
fun PreviewLeaderboardRankingRow() {
    // Wrapping the row in the app theme is what lets the MaterialTheme defaults in the parameter
    // list resolve to the app's colours, shapes and typography.
    AppCommonTheme3 {
        LeaderboardUserRow(
            modifier = Modifier,
            contentColor = MaterialTheme.colorScheme.onBackground,
            backgroundColor = MaterialTheme.colorScheme.background,
            rankValue = "1",
            scoreValue = 415,
            photoUrl = "https://images.unsplash.com/photo-1633332755192-727a05c4013d?ixlib=rb-1.2.1&ixid=MnwxMjA3fDB8MHxzZWFyY2h8Miwj&auto=format&fit=crop&w=400",
            userName = "Sample Player",
            userHandle = "@sampleplayer"
        )
    }
}

/**LeaderboardUserRow
 * @param modifier The modifier to be applied to the row
 * @param iconHeight The height of the icon
 * @param contentPadding The padding of the content
 * @param content Extra content shown at the end of the row
 */
@Composable
fun LeaderboardUserRow(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(backgroundColor),
    rankValue: String,
    scoreValue: Long,
    photoUrl: String,
    userName: String,
    userHandle: String,
    // Profile Image content
    iconHeight: Dp = 46.dp,
    iconShape: Shape = MaterialTheme.shapes.small,
    // Ranking Text content
    rankTextColor: Color = Color.Unspecified,
    rankTextStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    // Value content
    valueTextColor: Color = Color.Unspecified,
    valueTextStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    // User Name content
    nameTextColor: Color = Color.Unspecified,
    nameTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
    // User Handle content
    handleTextColor: Color = Color.Unspecified,
    handleTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
    // Common content
    contentPadding: PaddingValues = PaddingValues(horizontal = 10.dp, vertical = 5.dp),
    //Other content
    content: @Composable () -> Unit = {},
) = Surface(
    color = backgroundColor,
    contentColor = contentColor,
) {
    // The caller's modifier is applied to this Row, not to the Surface, so it sits inside the
    // background colour and ahead of the content padding.
    Row(
        modifier = modifier
            .padding(contentPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The 57dp minimum width keeps rank labels of different lengths, such as "1" and "10", in
        // a column of the same width, so the images line up from row to row.
        Text(
            modifier = Modifier
                .sizeIn(minWidth = 57.dp)
                .padding(horizontal = 5.dp)
                .align(Alignment.CenterVertically),
            text = rankValue,
            color = rankTextColor,
            textAlign = TextAlign.Center,
            style = rankTextStyle
        )

        // The same default image is used while the photo loads, when loading fails and when the
        // request data is null, so the slot always shows a picture. The padding is applied after
        // the size: with the default 46dp, the image is drawn at 42x42dp and then clipped to
        // iconShape.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(photoUrl)
                .crossfade(true)
                .build(),
            placeholder = painterResource(id = defaultProfileImage),
            error = painterResource(id = defaultProfileImage),
            contentDescription = null,
            fallback = painterResource(id = defaultProfileImage),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(iconHeight)
                .padding(horizontal = 2.dp, vertical = 2.dp)
                .clip(iconShape),
        )

        // weight(1f) gives this column all the width the fixed-size items leave over. A long name
        // therefore shrinks and is cut with an ellipsis instead of pushing the score out of view.
        Column(
            modifier = Modifier
                .padding(
                    start = 5.dp,
                )
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = userName,
                color = nameTextColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = nameTextStyle
            )
            // When the handle is empty it is left out, and only the name line is centred
            // vertically.
            if (userHandle.isNotEmpty()) {
                Text(
                    text = userHandle,
                    color = handleTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = handleTextStyle
                )
            }
        }

        // The score is shown with toString() and no grouping, so 415 shows as "415". It is
        // right-aligned within a width of at least 88dp, which keeps the scores of different rows
        // lined up on their right edge.
        Text(
            modifier = Modifier
                .sizeIn(minWidth = 88.dp)
                .padding(horizontal = 5.dp)
                .align(Alignment.CenterVertically),
            text = scoreValue.toString(),
            color = valueTextColor,
            textAlign = TextAlign.End,
            style = valueTextStyle
        )

        // The trailing slot takes the same height as the profile image and sizes its width to its
        // content, so the default empty lambda adds nothing visible.
        Box(
            modifier = Modifier.height(iconHeight),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}
