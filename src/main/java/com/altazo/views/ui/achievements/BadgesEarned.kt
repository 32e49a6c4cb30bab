/*
 * Composes a badge screen with a title, a large card for the current badge, its description and,
 * when the list holds more than one badge, a horizontal row of smaller cards. BadgesEarned hands
 * off to BadgeEarnedContent, which first clears the app bar through AssignAppBar and then draws
 * the body in BadgeEarnedInternal. All data comes from the view model. isDetailView picks the
 * title and decides whether the left app bar action is cleared, and currentBadge drives the large
 * card and the description. Tapping a card in the row writes that badge back into currentBadge.
 */
package com.altazo.views.ui.achievements

import android.content.pm.ActivityInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.BadgeCard

/**
 * Renders only the body with the placeholder view model inside the common theme, so no app bar is
 * involved.
 */
@Preview
@Composable
private fun Preview() {
    val context = LocalContext.current
    // The resources lambda is assigned before AppCommonTheme3 composes, and it captures the
    // preview's Context.
    IThemeTemplate.resources = { context.resources }
    val viewModel = placeholderIBadgesEarnedViewModel
    AppCommonTheme3 {
        BadgeEarnedInternal(viewModel = viewModel)
    }
}

/**
 * Show All badges earned
 */
@Composable
fun BadgesEarned(viewModel: IBadgesEarnedViewModel, appBarComposer: AppBarComposer?) {
    // Kept as a thin public entry point that passes both arguments straight through.
    BadgeEarnedContent(viewModel = viewModel, appBarComposer = appBarComposer)
}

@Composable
fun BadgeEarnedContent(
    viewModel: IBadgesEarnedViewModel,
    appBarComposer: AppBarComposer?
) {
    // The app bar is configured before the body is emitted, and this runs again on every
    // recomposition.
    AssignAppBar(viewModel = viewModel, appBarComposer = appBarComposer)
    BadgeEarnedInternal(viewModel = viewModel)
}

/**
 * Does nothing when appBarComposer is null. The title and right actions are always emptied. Left
 * actions are replaced only outside detail view, so a detail view keeps whatever left action the
 * composer already held.
 */
@Composable
private fun AssignAppBar(viewModel: IBadgesEarnedViewModel, appBarComposer: AppBarComposer?) {
    appBarComposer?.apply {
        if (!viewModel.isDetailView()) {
            leftActions = AppBarComposer.emptyAction
        }
        title = AppBarComposer.emptyTitle
        rightActions = AppBarComposer.emptyAction
    }
}

@Composable
fun BadgeEarnedInternal(viewModel: IBadgesEarnedViewModel) {
    // detect orientation change, auto switching only portrait mode
    Utility.LockScreenOrientation(
        orientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
    )

    // Both colours come from the theme's badgesEarnedTemplate, so this screen follows the template
    // rather than fixed values.
    Surface(
        color = LocalThemeTemplate.current.badgesEarnedTemplate().badgesEarnedSurfaceColor,
        contentColor = LocalThemeTemplate.current.badgesEarnedTemplate().badgesEarnedContentColor
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = 10.dp,
                    vertical = 20.dp
                )
        ) {
            // Title
            // - congratulations
            // -> badge title if detail view
            val titlePre = if (viewModel.isDetailView()) {
                // In detail view the heading shows the current badge's own title, and the next
                // Text limits it to two lines with an ellipsis.
                viewModel.currentBadge.title
            } else {
                // In list view the heading is the fixed congratulations string instead.
                stringResource(R.string.congratulations) // list view
            }
            Text(
                text = titlePre,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalThemeTemplate.current.badgesEarnedTemplate()
                    .badgesEarnedTitleTextStyle.copy(
                        fontWeight = FontWeight.Bold
                    )
            )

            Spacer(modifier = Modifier.padding(vertical = 20.dp))
            // Badge card - Current Badge
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The large card spans the full width with a 200dp icon and shares
                // randomImageGenerator with the small cards below.
                BadgeCard(
                    modifier = Modifier.fillMaxWidth(),
                    badge = viewModel.currentBadge,
                    badgeIconHeight = 200.dp,
                    verticalPadding = 10.dp,
                    titleFontSize = 16.sp,
                    false,
                    false,
                    optionalCoverAssetUrls = viewModel.randomImageGenerator
                )
            }
            // The description below uses weight(1f, false). It is measured after the unweighted
            // badge row and may shrink to the space left, so a long description is cut with an
            // ellipsis instead of pushing the row off screen.
            Spacer(modifier = Modifier.padding(vertical = 10.dp))

            // - Description of the current badge
            Text(
                text = viewModel.currentBadge.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, false),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = LocalThemeTemplate.current.badgesEarnedTemplate()
                    .badgesEarnedDescriptionTextStyle
            )

            // Other badges earned if there are badges other than this one
            // row of badges
            if (viewModel.badgeList.size > 1) {
                // The row appears only when badgeList has at least two entries. With one badge it
                // is hidden, and with three badges it shows three cards.
                Spacer(modifier = Modifier.padding(vertical = 20.dp))
                // rememberLazyListState keeps the scroll position when the screen recomposes, for
                // example after a tap changes currentBadge.
                LazyRow(
                    Modifier.fillMaxWidth(),
                    state = rememberLazyListState(),
                    contentPadding = PaddingValues(horizontal = 0.dp)
                ) {
                    // Each small card is 100dp wide with 5dp on each side, so cards sit 10dp
                    // apart.
                    items(viewModel.badgeList) { model ->
                        val badgeCardModifier = Modifier
                            .width(100.dp)
                            .padding(
                                horizontal = 5.dp
                            )
                        // The large card, the description and, in detail view, the title all read
                        // currentBadge. The onClick assignment below is therefore what switches
                        // the whole upper section to the tapped badge.
                        BadgeCard(
                            modifier = badgeCardModifier,
                            badge = model,
                            verticalPadding = 5.dp,
                            optionalCoverAssetUrls = viewModel.randomImageGenerator,
                            onClick = { clickedModel ->
                                // selecting a badge makes it the current one
                                viewModel.currentBadge = clickedModel
                            }
                        )
                    }
                }
            }
        }
    }
}
