/*
 * Renders one event entry as a horizontal row. The row holds a square thumbnail loaded from
 * photoUrl, a column of text (title, description, optional start and end dates, location) and a
 * top-aligned badge that marks the event as paid or free. The whole row is clickable only when
 * onClick is supplied, and a click hands offerId back to the caller. Tapping a badge opens a basic
 * alert dialog with a localized message. Font sizes and colors come from the caller and are
 * layered over Material 3 typography styles, and a preview renders sample data inside the app
 * theme.
 */
package com.altazo.views.ui.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.AppCommonTheme3

/**
 * An item for a list of events. An example for common usage:
 *
 *  EventRow(
 *   modifier = Modifier,
 *   offerId = 1,
 *   photoUrl = "",
 *   title = "",
 *   description = "",
 *   date = "",
 *   time = "",
 *   startDate = "",
 *   endDate = "",
 *   location = "",
 *   paidEvent = false,
 *   titleFontColor = Color.Black) { offerId ->
 *       // Do Any Thing
 *      }
 *
 * @param [modifier] [Modifier] allows for configuring this widget.
 * @param [offerId] id of the offer associated with this item.
 * @param [titleFontSize] font size of title.
 * @param [descriptionFontSize] font size of description.
 * @param [dateFontSize] font size of date string.
 * @param [timeFontSize] font size of time string.
 * @param [locationFontSize] font size of location text.
 * @param [titleFontColor] color for title.
 * @param [descriptionFontColor] color for description.
 * @param [dateFontColor] color for date.
 * @param [timeFontColor] color for time.
 * @param [locationFontColor] color for location.
 * @param [contentPadding] padding for this item.
 * @param [onClick] is the callback invoked when this item is clicked with the associated offer id
 * as the parameter.
 */
@Composable
fun EventRow(
    modifier: Modifier = Modifier,
    offerId: Long,
    photoUrl: String,
    title: String,
    description: String,
    date: String,
    time: String,
    startDate: String,
    endDate: String,
    location: String,
    paidEvent: Boolean,
    titleFontSize: TextUnit = TextUnit.Unspecified,
    descriptionFontSize: TextUnit = TextUnit.Unspecified,
    dateFontSize: TextUnit = TextUnit.Unspecified,
    timeFontSize: TextUnit = TextUnit.Unspecified,
    locationFontSize: TextUnit = TextUnit.Unspecified,
    titleFontColor: Color = LocalContentColor.current,
    descriptionFontColor: Color = LocalContentColor.current,
    dateFontColor: Color = LocalContentColor.current,
    timeFontColor: Color = LocalContentColor.current,
    locationFontColor: Color = LocalContentColor.current,
    contentPadding: PaddingValues = PaddingValues(vertical = 0.dp),
    onClick: ((offerId: Long) -> Unit)? = null
) {

    // The caller's modifier is applied before contentPadding, so the padding sits inside any size
    // or background the caller sets.
    Column(
        modifier = modifier.then(Modifier.padding(contentPadding))
    ) {
        // This padding is shared by the row and the inner text column: the row gets 10dp above and
        // below, and the text column adds another 10dp inside that.
        val componentPadding = 10.dp

        // When onClick is null, clickable is disabled, so the row has no ripple or click handling.
        // The lambda still needs a safe call because onClick is typed as nullable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = componentPadding)
                .clickable(
                    enabled = onClick != null,
                    onClick = { onClick?.invoke(offerId) }
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            var componentWidth: Dp by remember { mutableStateOf(100.dp) }

            Spacer(modifier = Modifier.width(0.dp))
            val context = LocalContext.current
            // The request is built from the current context on each recomposition, and crossfade
            // fades the loaded image in. If loading fails, for example on an empty or unreachable
            // URL, the error painter is drawn instead.
            val request = ImageRequest.Builder(context)
                .data(photoUrl)
                .crossfade(true)
                .build()
            // The vector painter is remembered so it is not rebuilt on every recomposition. It is
            // used only as the error fallback for the image.
            val painter = rememberVectorPainter(image = Icons.Outlined.Person)
            // fillMaxHeight together with aspectRatio(1f, true) makes the image a square whose
            // side equals the row height, because height constraints are matched first. For
            // example, a 100dp-tall row gives a 100dp by 100dp thumbnail. Crop fills that square,
            // and clip rounds its corners with the theme's medium shape.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f, true)
                    .clip(MaterialTheme.shapes.medium),
                error = painter,
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )
            // A fixed gap separates the thumbnail from the text column.
            Spacer(modifier = Modifier.width(30.dp))
            val density = LocalDensity.current

            // weight(1f, false) lets this column take up to the remaining width without forcing it
            // to fill that width. Short text therefore leaves spare space, and the badge column
            // follows the text directly. SpaceAround spreads the visible lines evenly over the
            // column height.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(vertical = componentPadding)
                    .weight(1f, false),
                verticalArrangement = Arrangement.SpaceAround
            ) {
                // Title and description are each capped at two lines with an ellipsis. A fontSize
                // left as Unspecified falls back to the size in the given typography style, so the
                // parameters override the style only when they are set.
                Text(
                    text = title,
                    color = titleFontColor,
                    fontSize = titleFontSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.labelLarge
                )
                Text(
                    text = description,
                    color = descriptionFontColor,
                    fontSize = descriptionFontSize,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )
                // A blank startDate (empty or whitespace only) hides this line so it takes no
                // space. Switching between blank and non-blank animates the line in or out.
                AnimatedVisibility(visible = startDate.isNotBlank()) {
                    Text(
                        text = startDate,
                        color = dateFontColor,
                        fontSize = dateFontSize,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // This line shows only when endDate is non-blank.
                AnimatedVisibility(visible = endDate.isNotBlank()) {
                    // The end date is styled with the time font size and time color, not the date
                    // ones.
                    Text(
                        text = endDate,
                        color = timeFontColor,
                        fontSize = timeFontSize,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The location line is shown even when it is empty, and it is limited to one line.
                Text(
                    text = location,
                    color = locationFontColor,
                    fontSize = locationFontSize,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // align(Alignment.Top) pins the badge column to the top of the row, overriding the
            // row's CenterVertically alignment for this child only.
            Column(
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(horizontal = 5.dp),
            ) {
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The context is read here in composable scope because LocalContext cannot be
                    // read inside the non-composable click lambdas below.
                    val context = LocalContext.current
                    // The two AnimatedVisibility blocks use opposite conditions, so exactly one
                    // badge is visible at a time. Toggling paidEvent animates one badge out and
                    // the other in.
                    AnimatedVisibility(visible = paidEvent) {
                        // stringResource is composable, so the message is resolved during
                        // composition and captured for the click handler.
                        val message = stringResource(id = R.string.paid_event)
                        Icon(
                            painter = painterResource(id = R.drawable.icn_paid),
                            contentDescription = null,
                            modifier = Modifier.clickable {
                                // The dialog call receives an empty string as its second argument
                                // and the paid-event message as its third.
                                Utility.showBasicAlertDialog(context, "", message)
                            },
                            tint = Color.Unspecified,
                        )
                    }
                    AnimatedVisibility(visible = !paidEvent) {
                        // The free badge mirrors the paid one, using the free-event string and
                        // icon.
                        val message = stringResource(id = R.string.free_event)
                        Icon(
                            painter = painterResource(id = R.drawable.icn_free),
                            contentDescription = null,
                            modifier = Modifier.clickable {
                                // Same dialog call as the paid badge, but with the free-event
                                // message.
                                Utility.showBasicAlertDialog(context, "", message)
                            },
                            tint = Color.Unspecified,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Design-time preview with fixed sample values and explicit sp sizes, so the text hierarchy is
 * visible.
 */
@Preview
@Composable
fun PreviewEventRow() {
    // The theme wrapper makes MaterialTheme shapes and typography resolve to the app's values
    // rather than the defaults.
    AppCommonTheme3 {
        // No onClick is passed, so the preview row is not clickable. paidEvent is true, so only
        // the paid badge shows, and both date lines appear because the two dates are non-blank.
        EventRow(
            modifier = Modifier,
            titleFontSize = 16.sp,
            descriptionFontSize = 14.sp,
            dateFontSize = 13.sp,
            timeFontSize = 13.sp,
            locationFontSize = 13.sp,
            photoUrl =
            "https://images.example/logo.png",
            title = "Test Title of event",
            description = "Test description for the event",
            date = "17.07.2024",
            time = "12pm",
            startDate = "29.07.2025",
            endDate = "30.07.2025",
            location = "100 Sample Street, Sampletown.",
            paidEvent = true,
            offerId = -1
        )
    }
}
