/*
 * Renders the overflow menu for a text post as a composable callback: a full-width column that
 * shows a flag option to viewers who do not own the content and a delete option to its owner. Each
 * option is a Utility.SimpleBasicOptionsButton colored from the current theme's text post detail
 * template. Its click runs FlagTextPostAction or DeleteTextPostAction with the view model and
 * context supplied at construction.
 */
package com.altazo.views.ui.content_detail

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost

/**
 * The buttons receive LocalContext.current for display, while the click actions use the context
 * passed in here.
 */
internal class TextPostOverflowContent(
    private val viewModel: IContentHeaderTextPost,
    private val flagText: String,
    private val deleteText: String,
    private val context: Context
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The two isContentOwner checks are complementary, so for a given ownership value only
            // one of the two buttons is shown.
            if (!viewModel.content.isContentOwner) {
                // show the flag option
                Utility.SimpleBasicOptionsButton(
                    modifier = Modifier
                        .padding(vertical = 20.dp),
                    context = LocalContext.current,
                    title = flagText,
                    textColor = LocalThemeTemplate.current
                        .textPostDetailTemplate().contentDetailTextPostOverflowFlagTextColor,
                    onClick = FlagTextPostAction(viewModel, context)
                )
            }
            if (viewModel.content.isContentOwner) {
                // show the delete option
                Utility.SimpleBasicOptionsButton(
                    modifier = Modifier
                        .padding(vertical = 20.dp),
                    context = LocalContext.current,
                    title = deleteText,
                    textColor = LocalThemeTemplate.current
                        .textPostDetailTemplate().contentDetailTextPostOverflowDeleteTextColor,
                    onClick = DeleteTextPostAction(viewModel, context)
                )
            }
        }
    }
}
