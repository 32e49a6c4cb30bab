/*
 * Renders the options menu for a text post as a column of buttons. Each button pairs a label with
 * one of the post action classes. Ownership decides which action appears, and the labels and
 * Context come from the caller.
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
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost

class ContentDetailStatsPostButtons(private val post: IContentHeaderTextPost, private val flagText: String, private val deleteText: String, private val context: Context
) {

    @Composable
    fun Content() {
        // The two ownership checks are opposites, so the list always holds exactly one entry: a
        // non-owner sees only Flag and an owner sees only Delete.
        val options = (if (!post.content.isContentOwner) {
            listOf(AdvancedOptionButtonModel(
                flagText
                , ContentDetailStatsFlagPostAction(post, context)))
        } else emptyList()) +
        (if (post.content.isContentOwner) {
            listOf(AdvancedOptionButtonModel(
                deleteText
                , ContentDetailStatsDeletePostAction(post, context)))
        } else emptyList())

        // Each button shows the option's title and runs its action on click. The button gets
        // LocalContext.current, while the action keeps the Context passed to the constructor.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) { options.forEach { opt -> Utility.SimpleBasicOptionsButton(Modifier.padding(vertical = 20.dp), LocalContext.current, opt.title) { opt.onClick() } } }
    }
}
