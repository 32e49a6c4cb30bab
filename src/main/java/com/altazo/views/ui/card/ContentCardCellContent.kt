/*
 * Renders one content card cell in Jetpack Compose. The card is a bordered, clickable surface
 * whose body crossfades when the view model's content type changes. The body stacks the cover
 * image, an identification strip, a type-specific detail area and optional social buttons, and an
 * overflow button sits in the top-right corner. Tapping the card calls navigateToContent. The
 * overflow button opens a basic options dialog whose buttons favorite or unfavorite through the
 * social provider, or route to watchlist selection or creation through the view model's navigation
 * settings. ContentImage writes the view model's cell_width and image_width after layout, and the
 * blurred backdrop and attribution row read cell_width. Detail composables cast the view model's
 * content to Content or Activity, so the content's class must match the type they are shown for.
 */
package com.altazo.views.ui.card

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.Ownership
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.content.selection.ContentSelectionViewModel
import com.altazo.views.ui.utility.BlurTransformation
import com.altazo.views.utility.navigation.defaults.ContentSelectionParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters
import java.net.URL

/**
 * Entry point for a card cell. Styling comes from the theme's content card template, with zero
 * elevation so only the 1.dp border outlines the card. When social interactions are hidden, the
 * card is exactly 45.dp shorter, which is the height of the Buttons row that the body then leaves
 * out. Because the cover image takes the weighted remainder of the column, removing that row does
 * not change the image's height.
 */
@Composable
fun <T, U> ContentCardCellContent(
    viewModel: ICardCellViewModel<T>,
    contentProvider: ISocialInteractionInfoProvider<U>,
    showSocialInteractions: Boolean = true
) where T : ISourceableContent, T : IHasTimestamp, U : ILikeable, U : IFavoritable, U : IShareable, U : ICommentable {
    return Surface(
        modifier = Modifier
            .padding(Constants.CARD_PADDING)
            .clickable {
                // The whole surface is the tap target for opening the content.
                viewModel.navigateToContent()
            },
        shape = LocalThemeTemplate.current.contentCardTemplate().contentCardShape,

        tonalElevation = 0.dp,
        shadowElevation = 0.dp,

        border = BorderStroke(
            width = 1.dp,
            color = LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor,
        ),
    ) {
        // A Box lets the overflow button be layered over the crossfading body instead of taking a
        // place in its column.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .height(Constants.CARD_CELL_HEIGHT.minus(if (!showSocialInteractions) 45.dp else 0.dp)),
        ) {
            // Crossfade animates between old and new bodies whenever viewModel.contentsType
            // changes.
            Crossfade(targetState = viewModel.contentsType) {
                ContentCardCellCrossfadeContent(viewModel, contentProvider, showSocialInteractions)
            }

            // For a non-Content item, the safe cast gives null, so the let block is skipped, and
            // "!= false" turns that null into true. For a Content item, the negated type check
            // decides. The theme's showOverflowButton flag must also be on.
            viewModel.content.let { content ->
                // Non-content items always get the button; events, products, media and locations never do
                if (LocalThemeTemplate.current.contentCardTemplate()
                        .showOverflowButton && (content as? Content)?.let {
                        // Because of the && short-circuit, this runs only when the theme shows
                        // overflow buttons and the content is a Content; a Content whose type is
                        // null throws here.
                        !it.type!!.isTypeOf(
                            Type.Event,
                            Type.Product,
                            Type.Media,
                            Type.RetailerLocation
                        )
                    } != false
                )
                    // Pins the button to the top-right corner with a 10.dp inset from both edges.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 10.dp, end = 10.dp),
                    ) {
                        // The button is held within 30.dp by 20.dp.
                        HeaderOverflowButton(
                            Modifier.sizeIn(maxWidth = 30.dp, maxHeight = 20.dp),
                            viewModel,
                            contentProvider
                        )
                    }
            }
        }
    }
}

/**
 * Shows a one-line, ellipsized title strip across the full width. When
 * shouldShowContentIdentification is false, it emits nothing, and the weighted cover image above
 * it grows into the freed height.
 */
@Composable
fun <T> ContentIdentification(
    viewModel: ICardCellViewModel<T>,
    identificationTitle: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
) where T : ISourceableContent, T : IHasTimestamp {
    // The else branch returns Unit, so no surface or empty space is left behind.
    return if (viewModel.shouldShowContentIdentification) {
        Surface(
            modifier = modifier
                .fillMaxWidth(),

            color = LocalThemeTemplate.current.contentCardTemplate()
                .contentCardContentIdentificationAreaColor,

            contentColor = LocalThemeTemplate.current.contentCardTemplate()
                .contentCardContentIdentificationContentColor,

            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
        ) {
            // Returning the Text call just yields Unit from the Surface content lambda.
            return@Surface Text(
                text = identificationTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                textAlign = textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalThemeTemplate.current.contentCardTemplate()
                    .contentCardContentIdentificationTextStyle,
            )
        }
    } else Unit
}

// MARK: Header Overflow Button Functions

@Composable
fun <S, T> HeaderOverflowButton(
    modifier: Modifier,
    viewModel: ICardCellViewModel<S>,
    contentProvider: ISocialInteractionInfoProvider<T>
) where S : ISourceableContent, S : IHasTimestamp, T : ILikeable, T : IFavoritable, T : IShareable, T : ICommentable {
    // The context is captured here because the click handler below is not composable and cannot
    // read composition locals itself.
    val context = LocalContext.current
    // All dialog labels are resolved during composition, because stringResource is composable and
    // cannot be called from the onClick lambda or the dialog later.
    val cancelText = stringResource(id = R.string.cancel)
    // Only the favorite label is capitalized, using the current locale's rules.
    val favoriteText = stringResource(R.string.add_favorite).capitalize(Locale.current)
    val unfavoriteText = stringResource(R.string.unfavorite)
    val addToWatchlistText = stringResource(R.string.add_to_watchlist)
    val createNewWatchlistText = stringResource(R.string.create_new_watchlist)

    // An icon-only pill: empty text and a horizontal ellipsis icon, with no padding so the icon
    // fills the size limits set by the caller. A click opens the basic options dialog with a
    // cancel button and no extra dismiss action, and the dialog's buttons come from
    // HeaderOverflowButtonDialog.
    return GenericPillButtonWithText(
        modifier = modifier,
        text = "",

        icon = rememberVectorPainter(Icons.Filled.MoreHoriz),

        borderColor = LocalThemeTemplate.current.contentCardTemplate()
            .contentCardOverflowButtonBorderColor,

        insideColor = LocalThemeTemplate.current.contentCardTemplate()
            .contentCardOverflowButtonColor,

        contentColor = LocalThemeTemplate.current.contentCardTemplate()
            .contentCardOverflowButtonContentColor,

        contentPadding = PaddingValues(0.dp, 0.dp),
        shape = LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonShape,
        onClick = {
            Utility.showBasicOptionsDialog(context = context,
                dismissText = cancelText,
                dismissAction = null,
                buttons = {
                    HeaderOverflowButtonDialog(
                        viewModel,
                        context,
                        contentProvider,
                        unfavoriteText,
                        favoriteText,
                        addToWatchlistText,
                        createNewWatchlistText
                    )
                })
        },
    )
}

/**
 * Draws up to two layers: an optional blurred backdrop, then the cover image centered over it. The
 * backdrop fills the sides when the cover is narrower than the cell.
 */
@Composable
fun <T> ContentImage(
    modifier: Modifier = Modifier,
    viewModel: ICardCellViewModel<T>,
) where T : ISourceableContent, T : IHasTimestamp {
    // Density is read here so the layout callback below can convert pixels to dp outside
    // composition.
    val density = LocalDensity.current
    return Box(
        modifier
            .fillMaxWidth()
    ) {
        run {
            // The backdrop URL comes from the view model for the current content and is compared
            // with the safe cover URL.
            val url = viewModel.getBackgroundImageUrl(viewModel.content)
            // This reduces to "URL differs from the cover, or the blurred cover is requested". For
            // example, a distinct background URL always gets a backdrop. A background equal to the
            // cover gets one only when useBlurredCoverImage is true.
            if (url != viewModel.contentCoverImageSafe || (url == viewModel.contentCoverImageSafe && viewModel.useBlurredCoverImage))
                // The backdrop is blurred with radius 25 at full sampling and stretched with
                // FillBounds to cell_width, so it distorts rather than crops.
                return@run AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(url)
                        .transformations(
                            BlurTransformation(
                                context = LocalContext.current,
                                radius = 25.0f,
                                sampling = 1.0f

                            )
                        )
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .width(viewModel.cell_width),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillBounds
                )

            // No backdrop: the run block yields Unit and draws nothing.
            return@run Unit
        }

        // The cover is cropped to fill the full height, capped at contentCellWidth and sized to
        // cell_width. After each layout, the measured pixel width is converted to dp and stored as
        // image_width.
        AsyncImage(
            model = ImageRequest.Builder(
                LocalContext.current
            )
                .data(
                    data = viewModel.contentCoverImageSafe,
                )
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .sizeIn(maxWidth = viewModel.contentCellWidth)
                .width(viewModel.cell_width)
                .align(Alignment.Center)
                .onGloballyPositioned { coordinates ->
                    viewModel.image_width = with(density) { coordinates.size.width.toDp() }
                    // cell_width is set to contentCellWidth. This value sizes this image and the
                    // backdrop, and it caps the attribution row's width.
                    viewModel.cell_width = viewModel.contentCellWidth
                },
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,

            error = if (viewModel.contentsType.let { type ->
                    type == Type.CustomList ||
                            type == Type.News
                })
                LocalThemeTemplate.current.contentCardTemplate()
                    .contentCardCustomListZeroStateImage else null,

            fallback = if (viewModel.contentsType.let { type ->
                    type == Type.CustomList ||
                            type == Type.News
                })
                LocalThemeTemplate.current.contentCardTemplate()
                    .contentCardCustomListZeroStateImage else null,
        )
    }
}

/**
 * Chooses the detail block for the content type inside a surface with the template's description
 * background. Types without a branch, or whose condition fails, leave an empty row.
 */
@Composable
fun <T> ShowDetailedInformation(
    viewModel: ICardCellViewModel<T>,
    modifier: Modifier = Modifier,
) where T : ISourceableContent, T : IHasTimestamp {
    return Surface(
        color =
            LocalThemeTemplate.current.contentCardTemplate()
                .contentCardDescriptionAreaBackgroundColor,

        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The ShowActivityAttribution, ShowEventDetails, ShowProductDetails and
            // ShowNewsDetails composables all cast the content, so this switch must only route a
            // type whose content has the matching class.
            when (viewModel.contentsType) {
                Type.Activity -> {
                    ShowActivityAttribution(viewModel = viewModel)
                }

                Type.Event -> {
                    ShowEventDetails(viewModel = viewModel)
                }

                // Products and media show details only in the Browse display location. Elsewhere,
                // the area stays empty.
                Type.Product, Type.Media -> {
                    if (viewModel.displayLocation == IDisplayLocation.DisplayLocation.Browse)
                        ShowProductDetails(viewModel = viewModel)
                }

                // News details depend on a theme flag rather than the display location.
                Type.News -> {
                    if (LocalThemeTemplate.current.contentCardTemplate().contentCardNewsShowsDetails)
                        ShowNewsDetails(viewModel = viewModel)
                }

                else -> {}
            }
        }
    }
}

/**
 * Lays out the author row with a timestamp beside it, then the activity's attribution sentence
 * below.
 */
@Composable
fun <T> ShowActivityAttribution(
    viewModel: ICardCellViewModel<T>
) where T : ISourceableContent, T : IHasTimestamp {
    return Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Weight 1 lets the user row take all width not used by the timestamp, pushing the
            // timestamp to the row's end.
            UserRow(
                modifier = Modifier.weight(1.0f),
                accountId = viewModel.profileId,
                photoUrl = viewModel.profileThumbnail,
                userName = viewModel.profileName,
                userHandle = viewModel.profileHandle,

                iconHeight = LocalThemeTemplate.current.contentCardTemplate()
                    .contentCardUserRowIconSize,

                topNameHandleTextSize = LocalThemeTemplate.current.contentCardTemplate()
                    .contentCardUserRowNameSize,

                bottomNameHandleTextSize = LocalThemeTemplate.current.contentCardTemplate()
                    .contentCardUserRowHandleSize,

                nameFontColor = LocalThemeTemplate.current.contentCardTemplate()
                    .contentCardUserRowNameTextColor,

                handleFontColor = LocalThemeTemplate.current.contentCardTemplate()
                    .contentCardUserRowHandleTextColor,

                contentPadding = PaddingValues(0.dp, 0.dp),
                onClick = {
                    viewModel.navigateToProfile()
                },
                contentLocation = UserRowContentLocation.None
            )

            // The timestamp uses the card's timestamp color instead of the overload's default
            // timestamp template color.
            ShowTimestamp(
                viewModel = viewModel,
                content = viewModel.content,
                color = LocalThemeTemplate.current
                    .contentCardTemplate().contentCardTimestampTextColor
            )
        }

        // The content is cast to Activity, which throws a class cast exception if an
        // Activity-typed card holds any other class.
        ShowAttributionText(
            viewModel = viewModel,
            activity = viewModel.content as Activity
        )
    }
}

/**
 * A generic adapter that formats the content's time with timeAgo and the current context. It then
 * calls the imported ShowTimestamp that takes a ready string; Kotlin picks that overload from the
 * named timestampString argument.
 */
@Composable
fun <T> ShowTimestamp(
    viewModel: ICardCellViewModel<T>,
    content: T,
    color: Color = LocalThemeTemplate.current
        .timestampTemplate().timestampDefaultTextColor
) where T : ISourceableContent, T : IHasTimestamp {
    return ShowTimestamp(
        timestampString = content.timeAgo(LocalContext.current),
        color = color,
    )
}

/**
 * Renders the activity title in at most two ellipsized lines and emits nothing when the title is
 * empty. The row reserves room for two lines and is capped at the cell width.
 */
@Composable
fun <T> ShowAttributionText(
    viewModel: ICardCellViewModel<T>,
    activity: Activity,
) where T : ISourceableContent, T : IHasTimestamp {
    // The else branch returns Unit, so an empty title takes no space.
    return if (activity.title.isNotEmpty()) {
        // All SpanStyle instances are empty, so the text looks uniform; the only structure added
        // is the tagged range around the content title.
        val annotatedString = buildAnnotatedString {
            // The title is split around the first occurrence of contentTitle. For example, the
            // title "Ann liked Summer Mix" with the content title "Summer Mix" gives the pre-text
            // "Ann liked " and an empty post-text.
            if (activity.contentTitle.isNotEmpty() && activity.title.contains(activity.contentTitle)) {
                val preText = activity.title.substringBefore(activity.contentTitle)
                val postText = activity.title.substringAfter(activity.contentTitle)

                withStyle(style = SpanStyle()) {
                    append(preText)
                }
                // The content title's range is marked with the "ContentTitle" tag so it can later
                // be found in the annotated string by that tag.
                pushStringAnnotation(
                    tag = "ContentTitle",
                    annotation = "ContentTitle",
                )
                withStyle(
                    style = SpanStyle()
                ) {
                    append(activity.contentTitle)
                }
                // The annotation is closed before the post-text so the tagged range covers only
                // the content title.
                pop()
                withStyle(style = SpanStyle()) {
                    append(postText)
                }
            } else {
                // When contentTitle is empty or not found in the title, the whole title is
                // appended without an annotation.
                withStyle(style = SpanStyle()) {
                    append(activity.title)
                }
            }
        }

        val smallTextSize = LocalThemeTemplate.current.contentCardTemplate()
            .contentCardAttributionSmallTextSize

        val largeTextSize = LocalThemeTemplate.current.contentCardTemplate()
            .contentCardAttributionLargeTextSize

        // With largeLines at 0, every large-text term in the height formula below contributes
        // nothing.
        val smallLines = 2
        val largeLines = 0

        val topPadding = 2.dp

        val bottomPadding = 2.dp

        // Line height is four thirds of the font size. For example, 12.sp text gets a 16.sp line
        // height.
        val lineHeightSmall =
            remember { smallTextSize.times(4).div(3) }

        val lineHeightLarge =
            remember { largeTextSize.times(4).div(3) }

        val altSidePadding = 7.dp

        val density = LocalDensity.current

        // The minimum row height is the height of two small lines plus top padding per small line.
        // For example, at font scale 1 with 12.sp text, this is 2 × 16 = 32.dp, plus 2 × 2.dp =
        // 36.dp. The bottom padding term is zero.
        val height = remember {
            with(density) {
                (
                        lineHeightSmall.times(smallLines).toDp() +
                                lineHeightLarge.times(largeLines).toDp()
                        )
            }
                .plus(topPadding.times(smallLines))
                .plus(
                    bottomPadding.times(largeLines)
                )
        }

        // The minimum height keeps one-line titles as tall as two-line ones, so cards line up. The
        // maximum width follows cell_width, which ContentImage sets.
        val rowModifier = Modifier
            .padding(horizontal = 0.dp, vertical = 5.dp)
            .sizeIn(minHeight = height, maxWidth = viewModel.cell_width)

        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The text is inset 7.dp at the sides and 2.dp at the top, and cut with an ellipsis
            // after two lines.
            Text(
                text = annotatedString,
                modifier = Modifier
                    .padding(start = altSidePadding, top = topPadding, end = altSidePadding)
                    .height(IntrinsicSize.Max),

                color = LocalThemeTemplate.current
                    .contentCardTemplate().contentCardAttributionTextColor,

                fontSize = smallTextSize,
                lineHeight = lineHeightSmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = smallLines,
                style = LocalThemeTemplate.current
                    .contentCardTemplate().contentCardAttributionTextStyle,
            )
        }
    } else Unit
}

/**
 * Shows the news source's host with the timestamp on one line, then the headline, padded 10.dp at
 * the sides.
 */
@Composable
fun <T> ShowNewsDetails(
    viewModel: ICardCellViewModel<T>,
) where T : ISourceableContent, T : IHasTimestamp {
    return Column(
        modifier = Modifier.padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The host is taken from the content's newsMetaData link URL. A missing or malformed URL
        // makes the URL constructor throw inside runCatching, so the text falls back to an empty
        // string. The host text is weighted to push the timestamp to the end.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // News source host
            Text(
                text = viewModel.content.let { (it as Content).newsMetaData?.cta_linkto?.url }.let { url -> runCatching { URL(url).host }.getOrNull() }.orEmpty(),
                modifier = Modifier
                    .padding(0.dp)
                    .weight(1.0f),

                lineHeight = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalThemeTemplate.current
                    .contentCardTemplate().contentCardNewsDetailTextStyle,
            )

            // This uses the local generic ShowTimestamp with the card timestamp color.
            ShowTimestamp(
                viewModel = viewModel,
                content = viewModel.content,
                color = LocalThemeTemplate.current
                    .contentCardTemplate().contentCardTimestampTextColor
            )
        }

        // A spacer with no size, padded 3.dp on every side, gives a 6.dp vertical gap.
        Spacer(modifier = Modifier.padding(3.dp))

        // The content is cast to Content, the same cast the host line relies on.
        ShowNewsByLines(content = (viewModel.content as Content))

        // Adds 7.dp of space below the headline.
        Spacer(
            modifier = Modifier
                .padding(bottom = 7.dp)
        )
    }
}

/**
 * Shows the content title as the headline, ellipsized after three lines with a tight 12.sp line
 * height.
 */
@Composable
fun ShowNewsByLines(content: Content) {
    return Text(
        text = content.title,
        modifier = Modifier
            .padding(0.dp),

        lineHeight = 12.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = LocalThemeTemplate.current
            .contentCardTemplate().contentCardNewsByLinesTextStyle,
    )
}

/**
 * Shows the event's one-line title, then its start, end, location and price from the content's
 * offer, padded 10.dp at the sides.
 */
@Composable
fun <T> ShowEventDetails(
    viewModel: ICardCellViewModel<T>,
) where T : ISourceableContent, T : IHasTimestamp {
    return Column(
        modifier = Modifier.padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Event Name
            Text(
                text = viewModel.content.let { (it as Content).title },
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .weight(1.0f),

                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalThemeTemplate.current
                    .contentCardTemplate().contentCardEventTitleTextStyle,
            )
        }

        // With zero padding and no size, this spacer adds no space.
        Spacer(modifier = Modifier.padding(0.dp))

        // The offer is read from the content after casting it to Content.
        ShowEventTimesAndLocation(
            modifier = Modifier,
            content = viewModel.content.let { (it as Content).offer },
        )

        // Adds 10.dp of space below the event block.
        Spacer(
            modifier = Modifier
                .padding(bottom = 10.dp)
        )
    }
}

/**
 * Lists the start line, the end line, then location and price on one row. A start or end line
 * shows text only when both its date and time strings are non-blank; otherwise its Text is still
 * emitted with an empty string.
 */
@Composable
fun ShowEventTimesAndLocation(modifier: Modifier, content: Offer) {
    // Date and time strings are produced by the offer from the same timestamp and may be null; the
    // blank checks below cover both null and empty.
    val startDate: String? = (content.getDateString(content.startDate))
    val startTime: String? = (content.getTimeString(content.startDate))

    val endDate: String? = (content.getDateString(content.endDate))
    val endTime: String? = (content.getTimeString(content.endDate))

    return Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Event Time
        Text(
            text = if (startDate.isNullOrBlank() || startTime.isNullOrBlank()) ""
            else stringResource(
                id = R.string.format_event_start_date,
                startDate,
                startTime
            ),

            modifier = Modifier,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = LocalThemeTemplate.current
                .contentCardTemplate().contentCardEventTimeTextStyle,
        )

        // Event Time
        Text(
            text = if (endDate.isNullOrBlank() || endTime.isNullOrBlank()) ""
            else stringResource(
                id = R.string.format_event_end_date,
                endDate,
                endTime
            ),

            modifier = Modifier,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = LocalThemeTemplate.current
                .contentCardTemplate().contentCardEventTimeTextStyle,
        )

        // Event Location
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The location is weighted to fill the row, so the price sits at the right end.
            Text(
                text = content.locationDescription,
                modifier = Modifier
                    .weight(1.0f),

                textAlign = TextAlign.Start,
                maxLines = 1,
                style = LocalThemeTemplate.current
                    .contentCardTemplate().contentCardEventLocationTextStyle,
            )

            // The currency symbol "$" and the price are passed to the format string, with a null
            // price shown as 0.0.
            Text(
                text = stringResource(
                    R.string.formatOfferPurchasePrice,
                    "$",
                    content.price ?: 0.0
                ),

                modifier = Modifier,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = LocalThemeTemplate.current
                    .contentCardTemplate().contentCardEventPriceTextStyle,
            )
        }
    }
}

/**
 * Shows a product or media title in up to two lines, then the retailer and price from the offer.
 * It reuses the event title style.
 */
@Composable
fun <T> ShowProductDetails(
    viewModel: ICardCellViewModel<T>,
) where T : ISourceableContent, T : IHasTimestamp {
    return Column(
        modifier = Modifier.padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Product Title
            Text(
                text = viewModel.content.let { (it as Content).title },
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .weight(1.0f),

                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalThemeTemplate.current
                    .contentCardTemplate().contentCardEventTitleTextStyle,
            )
        }

        // With zero padding and no size, this spacer adds no space.
        Spacer(modifier = Modifier.padding(0.dp))

        // The offer is read from the content after casting it to Content.
        ShowProductOwnerAndPrice(
            modifier = Modifier,
            content = viewModel.content.let { (it as Content).offer },
        )

        Spacer(
            modifier = Modifier
                .padding(bottom = 10.dp)
        )
    }
}

/**
 * Shows one row with the retailer name, weighted to fill, and the formatted price at the end. A
 * null price is shown as 0.0.
 */
@Composable
fun ShowProductOwnerAndPrice(modifier: Modifier, content: Offer) {
    return Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Product Retailer
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Retailer names are limited to one line.
            Text(
                text = content.retailerName,
                modifier = Modifier
                    .weight(1.0f),

                textAlign = TextAlign.Start,
                maxLines = 1,
                style = LocalThemeTemplate.current
                    .contentCardTemplate().contentCardProductRetailerNameTextStyle,
            )

            // This uses the same "$" and price format as event prices, but with the product price
            // style.
            Text(
                text = stringResource(
                    id = R.string.formatOfferPurchasePrice,
                    "$",
                    content.price ?: 0.0
                ),

                modifier = Modifier,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = LocalThemeTemplate.current
                    .contentCardTemplate().contentCardProductPriceTextStyle,
            )
        }
    }
}

/**
 * The body of a content card: the cover image over the identification and the detail area, with
 * the social buttons at the bottom unless they are turned off.
 */
@Composable
private fun <T, U> ContentCardCellCrossfadeContent(
    viewModel: ICardCellViewModel<T>,
    contentProvider: ISocialInteractionInfoProvider<U>,
    showSocialInteractions: Boolean
) where T : ISourceableContent, T : IHasTimestamp, U : ILikeable, U : IFavoritable, U : IShareable, U : ICommentable {
    // The image takes weight 1, so it gets whatever height the identification strip, detail area
    // and buttons leave inside the fixed card height.
    Column(modifier = Modifier.fillMaxSize()) {
        ContentImage(modifier = Modifier.weight(1f), viewModel = viewModel)
        ContentIdentification(viewModel = viewModel, identificationTitle = viewModel.title)
        if (viewModel.shouldShowContentDetail) {
            ShowDetailedInformation(viewModel = viewModel)
        }
        if (showSocialInteractions) {
            // This 45.dp row is what ContentCardCellContent subtracts from the card height when
            // the row is hidden.
            Buttons(modifier = Modifier.height(45.dp), contentProvider = contentProvider)
        }
    }
}

/**
 * The options of a card's overflow button: favorite or unfavorite the content, then the watchlist
 * options.
 */
@Composable
fun <S, T> HeaderOverflowButtonDialog(
    viewModel: ICardCellViewModel<S>,
    context: Context,
    contentProvider: ISocialInteractionInfoProvider<T>,
    unfavoriteText: String,
    favoriteText: String,
    addToWatchlistText: String,
    createNewWatchlistText: String
) where S : ISourceableContent, S : IHasTimestamp, T : ILikeable, T : IFavoritable, T : IShareable, T : ICommentable {
    // The favorite button comes first, followed by the two watchlist options.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
        // The label reflects the provider's current favorite state at the time the dialog is
        // composed. The click toggles the favorite through the provider, then closes the dialog.
        Utility.SimpleBasicOptionsButton(
            Modifier.padding(vertical = 20.dp),
            context,
            if (contentProvider.content.isFavorite) unfavoriteText else favoriteText,
            onClick = {
                contentProvider.performFavorite(context, contentProvider.content)
                Utility.hideBasicOptionsDialog(context)
            }
        )
        // The watchlist options act on the view model's content, not on the social provider's
        // content.
        WatchlistOptions(context, addToWatchlistText, createNewWatchlistText, viewModel, viewModel.content)
    }
}

/**
 * Adds the content to one of the user's watchlists (custom lists), or creates a new watchlist that
 * starts with it.
 */
@Composable
fun <T> WatchlistOptions(
    context: Context,
    addToWatchlist: String,
    createNewWatchlist: String,
    viewModel: ICardCellViewModel<T>,
    c: T
) where T : ISourceableContent, T : IHasTimestamp {
    // For a Content, the album id is preferred, with a fallback to the generic id when it is null.
    // Non-Content items always use their id. Both buttons send this same id.
    val contentId = (c as? Content)?.albumId ?: c.id
    // The dialog is hidden before navigating. Selection opens for the current account, adds this
    // one item, and lists only custom lists filtered to those the account owns.
    Utility.SimpleBasicOptionsButton(
        Modifier.padding(vertical = 20.dp),
        context,
        addToWatchlist,
        onClick = {
            Utility.hideBasicOptionsDialog(context)
            viewModel.navigationSettings.toContentSelection(
                ContentSelectionParameters(
                    contentOwnerId = AccountHelp.accountIdSafe(),
                    contentIds = listOf(contentId),
                    selectionTaskType = ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(),
                    selectionContentTypes = listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
                    selectionFilterTypes = listOf(Ownership.MINE.toString())
                )
            )
        }
    )
    // This opens custom list management for the current account with this item as the new list's
    // only item.
    Utility.SimpleBasicOptionsButton(
        Modifier.padding(vertical = 20.dp),
        context,
        createNewWatchlist,
        onClick = {
            Utility.hideBasicOptionsDialog(context)
            viewModel.navigationSettings.toCustomListManagement(
                DefaultNavigateToCustomListManagementParameters(
                    customListOwnerId = AccountHelp.accountIdSafe(),
                    listItemIds = listOf(contentId)
                )
            )
        }
    )
}
