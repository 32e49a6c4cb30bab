/*
 * Shows the content subtitle as collapsible text inside a full-width row padded with the scroll's
 * horizontal padding values, capped at three lines until expanded. The expand and collapse labels
 * and their colors all come from the content detail template of LocalThemeTemplate. The text
 * itself is drawn by ContentDetailHeaderExpandableText.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.text.ExpandableText
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal class ContentDetailSubtitleItem(
    private val scrollHorizontalPaddingValues: PaddingValues,
    private val viewModel: IContentDetailsViewModel
) {
    @Composable
    fun LazyItemScope.Content() {
        // The padded row is emitted even when the subtitle is hidden; only its children depend on
        // showContentDetailSubtitle.
        Row(
            modifier = Modifier.fillMaxWidth().padding(scrollHorizontalPaddingValues),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (viewModel.showContentDetailSubtitle) {
                Spacer(Modifier.height(5.dp))
                // Expanding calls nothing on the view model, since onExpanded is empty; the
                // content lambda hands its receiver scope to ContentDetailHeaderExpandableText.
                ExpandableText(
                    text = viewModel.contentDetailSubtitle,
                    overflowTextColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailSubtitleOverflowColor,
                    overflowText = LocalThemeTemplate.current.contentDetailTemplate().subtitleOverflowText,
                    underflowText = LocalThemeTemplate.current.contentDetailTemplate().subtitleUnderflowText,
                    underflowTextColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailSubtitleUnderflowColor,
                    onExpanded = { },
                    maxLines = 3,
                    content = { ContentDetailHeaderExpandableText(this) }
                )
            }
        }
    }
}
