/*
 * Renders one Activity as a themed post card. PostCardCell builds an ActivityCardCellViewModel
 * from its arguments and keeps it across recompositions, then hands it to PostCardCellContent,
 * which stacks a header, the title text, an optional image, a divider and the social buttons
 * inside one clickable Surface. Every piece takes the same view model for its data, navigation,
 * image measurements and the delete and favorite actions, and reads colors, sizes and visibility
 * flags from LocalThemeTemplate.current.postCardTemplate(). Template flags decide whether the
 * overflow button appears in the header, the social row, both or neither. That button opens an
 * options dialog whose choices depend on whether the logged-in user owns the post.
 */
package com.altazo.views.ui.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.IconButton
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * [Activity] Card Composable content that allows for better customization of activity UI
 */
@Composable
fun PostCardCell(
    //Navigation settings used by the card's view model
    activityNavigationSettings: MasterNavigationSettings,
    activity: Activity,
    //Users can Send in there own custom [ActivityRepository]
    activityRepository: ActivityRepository,
    //Users can also send in their own customer [ILoggedInUserProvider]
    loggedInUserProvider: ILoggedInUserProvider,
    //Users can send in their own Display Template Provider if they want
    contentDisplay: IDisplayContent,
    editable: IActivityEditable?
) {
    // remember is keyed on the arguments, so the view model is rebuilt whenever activity, the
    // repository, the user provider, the display content or editable change at this call site.
    val model = remember(activity, activityRepository, loggedInUserProvider, contentDisplay, editable) { ActivityCardCellViewModel(mainViewModel = editable, activity = activity, activityRepository = activityRepository, loggedInUserProvider = loggedInUserProvider, contentDisplay = contentDisplay,optionalCoverImages = listOf()) }

    // activityNavigationSettings is not a remember key, so it is assigned on every recomposition;
    // a new settings value reaches the existing model without rebuilding it.
    model.navigationSettings = activityNavigationSettings
    model.profileId

    PostCardCellContent(model)
}

/**
 * Lays out the whole card from one view model. A tap on the card surface opens the content through
 * navigateToContent, and the profile row and the overflow buttons have their own click handlers.
 */
@Composable
fun PostCardCellContent(
    viewModel: ActivityCardCellViewModel
) {
    // The card shape, fill color and 1dp border color all come from the post card template, so a
    // theme can restyle the card without touching this layout.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp)
            .clickable { viewModel.navigateToContent() },
        shape = LocalThemeTemplate.current.postCardTemplate().postCardShape,
        color = LocalThemeTemplate.current.postCardTemplate().postCardContainerColor,
        border = BorderStroke(
            1.dp, LocalThemeTemplate.current.postCardTemplate().postCardBorderColor)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The spacers set the fixed vertical rhythm of the card: 10dp above the header, 20dp
            // before the text, 10dp before the image and 5dp before the divider.
            Spacer(modifier = Modifier.height(10.dp))
            PostCardCellHeader(
                viewModel,
                modifier = Modifier.padding(8.dp)
            )
            Spacer(modifier = Modifier.height(20.dp))
            PostCardCellText(
                viewModel,
                modifier = Modifier.padding(horizontal = 20.dp)
            )
            Spacer(modifier = Modifier.height(10.dp))
            PostCardCellImage(
                viewModel,
                modifier = Modifier.padding(horizontal = 20.dp)
            )
            Spacer(modifier = Modifier.height(5.dp))
            // The divider separates the post body from the social row; its 5dp padding applies on
            // all sides, and its color comes from the template.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp),
                thickness = 2.dp,
                color = LocalThemeTemplate.current.postCardTemplate().postCardSocialButtonsDividerColor
            )
            // The view model is passed both as itself and as the
            // ISocialInteractionInfoProvider<Activity> that drives the social buttons, so
            // ActivityCardCellViewModel has to implement that interface.
            PostCardCellSocialButtons(
                viewModel,
                contentProvider = viewModel
            )
        }
    }
}

@Composable
fun PostCardCellHeader(
    viewModel: ActivityCardCellViewModel,
    modifier: Modifier = Modifier
) {

    // IntrinsicSize.Min makes the row as tall as its tallest child needs, so the overflow button
    // and the app icon center against the full height of the user row and its timestamp.
    Row(
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // User Row to the left
        UserRow(
            modifier = Modifier.weight(1f),
            accountId = viewModel.profileId,
            photoUrl = viewModel.profileThumbnail,
            userName = viewModel.profileName,
            userHandle = viewModel.profileHandle,
            iconHeight = 40.dp,
            topNameHandleTextSize = 14.sp,
            bottomNameHandleTextSize = 12.sp,
            nameFontColor = LocalThemeTemplate.current.postCardTemplate().userRowNameTextColor,
            handleFontColor = LocalThemeTemplate.current.postCardTemplate().userRowHandleTextColor,
            nameAboveHandle = false,
            contentPadding = PaddingValues(),
            onClick = {
                viewModel.navigateToProfile()
            },
            contentLocation = UserRowContentLocation.UnderTextNoHeightConstrait,
            content = {
                ShowTimestamp(viewModel = viewModel, content = viewModel.content, color = LocalThemeTemplate.current.postCardTemplate().timeStampTextColor)
            }
        )
        // In the header the overflow button is sized with postSocialButtonsIconSize, while the
        // social-row copy uses postCardOverflowButtonIconSize; the flags for the two are
        // independent, so both copies can show at once.
        if (LocalThemeTemplate.current.postCardTemplate().postCardShowHeaderOverflowIcon) {
            PostCardOverflowButton(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 1.dp, vertical = 1.dp)
                    .size(LocalThemeTemplate.current.postCardTemplate().postSocialButtonsIconSize),
                viewModel
            )
        }
        // The app icon keeps a fixed 20dp height; its painter and tint come from the template.
        if (LocalThemeTemplate.current.postCardTemplate().postCardShowHeaderAppIcon) {
            Icon(
                painter = LocalThemeTemplate.current.postCardTemplate().postCardHeaderAppIcon,
                contentDescription = "Extra Icon",
                modifier = Modifier.height(20.dp),
                tint = LocalThemeTemplate.current.postCardTemplate().postCardHeaderAppIconContentColor
            )
        }
    }
}

/**
 * Shows the activity's title, not a longer message body, in the template's message text style.
 */
@Composable
fun PostCardCellText(
    viewModel: ActivityCardCellViewModel,
    modifier: Modifier = Modifier
) {
    //We display the title for post card cells
    val activityMessage = viewModel.activity.title
    Text(
        text = activityMessage,
        modifier = modifier,
        style = LocalThemeTemplate.current.postCardTemplate().postCardMessageTextStyle
    )
}

@Composable
fun PostCardCellImage(
    viewModel: ActivityCardCellViewModel,
    modifier: Modifier = Modifier
) {
    // The Box fills the width and paints the template image background. When there is no image URL
    // it has no children, so it measures to zero height and the background is not seen.
    Box(
        modifier = modifier.then(Modifier.fillMaxWidth()
            .background(LocalThemeTemplate.current.postCardTemplate().postCardImageBackgroundColor)),
        contentAlignment = Alignment.TopStart
    ) {

        val density = LocalDensity.current
        // selfAsContent can be null, and then imageURL is null too.
        val content = viewModel.activity.selfAsContent
        val imageURL = content?.detailImage
        val imageHeight = LocalThemeTemplate.current.postCardTemplate().postCardImageMaxHeight
        // A null, empty or whitespace-only URL skips the image entirely.
        if (!imageURL.isNullOrBlank()) {
            // Coil loads the URL with a crossfade and fits the picture inside the width. The
            // minimum height is the height recorded at the last positioning, so a recomposed or
            // reloaded image keeps its earlier size instead of collapsing. The maximum is the
            // template cap.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageURL)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .sizeIn(minHeight = viewModel.image_width, maxHeight = imageHeight)
                    .align(Alignment.Center)
                    .onGloballyPositioned { it ->
                        // Keep the rendered image height, capped at the template maximum
                        viewModel.image_width =
                            min(density.run { it.size.height.toDp() }, imageHeight)
                        // Each positioning pass also copies contentCellWidth into cell_width, so
                        // the two stay equal after layout.
                        viewModel.cell_width = viewModel.contentCellWidth
                    },
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
        }
    }
}


/**
 * Puts the interaction buttons in the left half of the row, then optionally pushes an overflow
 * button to the far right.
 */
@Composable
fun PostCardCellSocialButtons(
    viewModel: ActivityCardCellViewModel,
    contentProvider: ISocialInteractionInfoProvider<Activity>
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // fillMaxWidth(.5f) gives the buttons half of the row width. The icon and text sizes come
        // from the template.
        Buttons(
            modifier = Modifier.fillMaxWidth(.5f),
            contentProvider = contentProvider,
            iconSize = LocalThemeTemplate.current.postCardTemplate().postSocialButtonsIconSize,
            textSize = LocalThemeTemplate.current.postCardTemplate().postSocialButtonsTextSize
        )

        if (LocalThemeTemplate.current.postCardTemplate().postCardShowSocialOverflowIcon) {
            // This weighted empty Box takes all the remaining width, so the overflow button lands
            // at the right edge.
            Box(modifier = Modifier.weight(1f))
            PostCardOverflowButton(
                modifier = Modifier
                    .padding(horizontal = 1.dp, vertical = 1.dp)
                    .size(LocalThemeTemplate.current.postCardTemplate().postCardOverflowButtonIconSize),
                viewModel
            )
        }

    }
}

/**
 * Shows the overflow icon, and on tap opens an options dialog whose choices depend on who owns the
 * post.
 */
@Composable
fun PostCardOverflowButton(
    modifier: Modifier,
    viewModel: ActivityCardCellViewModel
) {
    val context = LocalContext.current

    // The labels are read here, during composition, because the onClick lambda is not composable
    // and cannot call stringResource. The favorite labels are capitalized for the current locale.
    val cancel = stringResource(id = com.altazo.app_default_views.R.string.cancel)
    val deleteText = stringResource(id = com.altazo.app_default_views.R.string.delete)
    val favText = stringResource(id = com.altazo.app_default_views.R.string.add_favorite).capitalize(Locale.current)
    val unFavText = stringResource(id = com.altazo.app_default_views.R.string.unfavorite).capitalize(Locale.current)

    IconButton(
        onClick = {

            Utility.showBasicOptionsDialog(context, cancel,  null, null) {

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The post owner is offered only Delete. Everyone else gets Flag and a
                    // favorite toggle.
                    if (viewModel.isLoggedInUserThePostOwner) {

                        Utility.SimpleBasicOptionsButton(
                            context = context,
                            title = deleteText
                        ) {
                            // mainViewModel is the editable passed into PostCardCell. When it is
                            // null, this call does nothing.
                            viewModel.mainViewModel?.DeletePost(context, viewModel.activity)
                        }

                    } else {

                        Utility.SimpleBasicOptionsButton(
                            modifier = Modifier.padding(vertical = 20.dp),
                            context = context,
                            title = stringResource(id = com.altazo.app_default_views.R.string.flag)
                        )

                        // The label follows isFavorite at the moment the dialog content composes.
                        // For example, isFavorite true shows the unfavorite text, and false shows
                        // the add-favorite text.
                        Utility.SimpleBasicOptionsButton(
                            modifier = Modifier.padding(vertical = 20.dp),
                            context = context,
                            title = if (viewModel.activity.isFavorite) {
                                unFavText
                            } else {
                                favText
                            }
                        ) {
                            // Hands the context and the current activity to the view model, which
                            // performs the favorite action.
                            viewModel.performFavorite(context, viewModel.activity)
                        }
                    }

                }
            }
        },
        modifier = modifier,
        content = {
            Icon(
                painter = LocalThemeTemplate.current.postCardTemplate().postCardOverflowButtonIcon,
                contentDescription = null,
                tint = LocalThemeTemplate.current.postCardTemplate().postCardOverflowButtonContentColor
            )
        }
    )
}
