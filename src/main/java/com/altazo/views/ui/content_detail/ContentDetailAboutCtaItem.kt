/*
 * Draws the optional call-to-action pill button of the content detail list as a lazy-list item.
 * Visibility, label and tap handler all come from the view model. Tapping runs
 * ContentDetailAboutCtaClick, which opens the CTA link in the internal browser unless the CTA
 * value matches Constants.externalUrl, ignoring case.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.grayBorder

internal class ContentDetailAboutCtaItem(
    private val viewModel: IContentDetailsViewModel
) {
    @Composable
    fun LazyItemScope.Content() {
        // When the flag is false the item emits nothing, so it takes no space, and that includes
        // the 30dp gap above the button.
        if (viewModel.showContentDetailAboutCTAButton) {
            Spacer(Modifier.height(30.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The arrow icon sits after the label (Alignment.End) and is 24dp with a 5dp gap
                // on its start side; the transparent fill with a gray border gives an outlined
                // pill.
                GenericPillButtonWithText(
                    text = viewModel.contentDetailAboutCTAButtonText,
                    icon = painterResource(
                        id = R.drawable.icn_news_cta_arrow
                    ),
                    iconSize = 24.dp,
                    iconPadding = PaddingValues(
                        start = 5.dp
                    ),
                    iconPlacement = Alignment.End,
                    borderColor = grayBorder,
                    insideColor = Color.Transparent,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                    shape = MaterialTheme.shapes.medium,
                    onClick = ContentDetailAboutCtaClick(viewModel)
                )
            }
        }
    }
}
