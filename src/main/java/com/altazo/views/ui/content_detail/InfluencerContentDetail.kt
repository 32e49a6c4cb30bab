/*
 * Builds the influencer content detail screen as a fixed run of items in a lazy list: header,
 * social interactions, name and relative time, a stats gap, stats, an expandable subtitle, and
 * then the tab strip and its pages. One view model is passed for every role the child composables
 * ask for (interactions, post, stats, text post, collapsable header), so all sections read the
 * same state. Each row uses the caller's horizontal padding. The same pager state goes to both tab
 * items so the strip and the pages stay in step.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.text.ExpandableText
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Every item call runs whatever the flags say; when a flag is false its item is still added but
 * draws nothing, so the list always has the same item order.
 */
fun LazyListScope.InfluencerContentDetail(
    viewModel: IContentDetailsViewModel,
    pagerState: PagerState,
    scrollHorizontalPaddingValues: PaddingValues
) {

    // Header Item
    item {
        ContentDetailHeader(viewModel)
    }

    // Social interactions
    item {
        Row(
            modifier = Modifier.then(Modifier.fillMaxWidth() then Modifier.padding(scrollHorizontalPaddingValues)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            ContentDetailSocial(
                interactions =   viewModel,
                post = viewModel
            )
        }
    }

    // Name & time ago
    item {
        Row(
            modifier = Modifier.then(Modifier.fillMaxWidth() then Modifier.padding(scrollHorizontalPaddingValues)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            if (viewModel.showContentDetailName) {
                // Weight 1f lets the name take the width left over beside the timestamp; longer
                // names stop after two lines with an ellipsis.
                Text(
                    modifier = Modifier.then(Modifier.weight(1f)),
                    text = viewModel.contentDetailName,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start,
                    style = LocalThemeTemplate.current.contentDetailTemplate().contentDetailNameTextStyle
                )
            }

            if (viewModel.showContentDetailAboutTime) {
                Spacer(modifier = Modifier.height(10.dp))
                // The relative time string is built from the content using the Context of the
                // current composition.
                ShowTimestamp(timestampString = viewModel.content.timeAgo(LocalContext.current))
            }

        }
    }

    // Spacing above the stats
    item {
        // The 7dp gap is drawn only when showStats is true; otherwise this item is empty.
        if (viewModel.showStats) {

            Spacer(modifier = Modifier.height(7.dp))
        }
    }

    // Stats
    item {

        Row(
            modifier = Modifier.then(Modifier.fillMaxWidth() then Modifier.padding(scrollHorizontalPaddingValues)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The view model fills all three roles, so the stats come from the same state as the
            // header and the social row.
            ContentDetailStats(
                viewModel = viewModel,
                viewModelSocial = viewModel,
                viewModelTextPost = viewModel
            )
        }
    }

    item {
        Row(
            modifier = Modifier.then(Modifier.fillMaxWidth() then Modifier.padding(scrollHorizontalPaddingValues)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Subtitle
            if (viewModel.showContentDetailSubtitle) {
                Spacer(modifier = Modifier.height(5.dp))
                // The subtitle shows at most seven lines, with its expand and collapse labels and
                // colours taken from the theme template. onPreExpanded hands back the flag it
                // gets, and onExpanded ignores its argument, so expanding changes no view-model
                // state.
                ExpandableText(
                    text = viewModel.contentDetailSubtitle,
                    overflowText = LocalThemeTemplate.current.contentDetailTemplate().subtitleOverflowText,
                    overflowTextColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailSubtitleOverflowColor,
                    underflowText = LocalThemeTemplate.current.contentDetailTemplate().subtitleUnderflowText,
                    underflowTextColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailSubtitleUnderflowColor,
                    maxLines = 7,
                    onPreExpanded = { boolean: Boolean -> boolean },
                    onExpanded = { it -> },
                ) {
                    // The trailing lambda runs with the ExpandableText receiver as this, and that
                    // receiver is passed on unchanged.
                    InfluencerContentDetailExpandableText(this)
                }

            }
        }
    }

    item {
        if (viewModel.showTabs) {
            ContentDetailTabView(
                tabs = viewModel.contentTabs,
                collapsableHeader = viewModel,
                pagerState = pagerState
            )
        }
    }

    item {
        if (viewModel.showTabs) {
            // The enclosing LazyListScope is passed on, not this item's scope, so the tab content
            // works against the outer list.
            ContentDetailTabContent(
                viewModelMain = viewModel,
                viewModel = viewModel,
                collapsableHeader = viewModel,
                tabs = viewModel.contentTabs,
                pagerState = pagerState,
                lazyListScope = this@InfluencerContentDetail,
            )
        }
    }

}
