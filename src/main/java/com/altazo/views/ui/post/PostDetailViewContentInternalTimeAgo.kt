/*
 * Shows the current post's relative age as a timestamp, inset 5 dp from the start. The text is
 * computed from the post content on each composition.
 */
package com.altazo.views.ui.post

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.view.common.ShowTimestamp

internal class PostDetailViewContentInternalTimeAgo(
    private val viewModel: IPostDetailViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // timeAgo needs a Context, which is taken from the composition's LocalContext rather than
        // stored.
        val context = LocalContext.current
        ShowTimestamp (
            modifier = Modifier.padding(start = 5.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            timestampString = viewModel.content.timeAgo(context)
        )
    }

}
