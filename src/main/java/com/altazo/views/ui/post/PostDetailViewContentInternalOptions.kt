/*
 * Builds the buttons of a post's options menu as a composable, picking them by whether the
 * logged-in user owns the post. The owner gets only a delete button. Anyone else gets a flag
 * button and a favorite button whose label follows the post's current favorite state. The delete
 * and favorite actions read the view model's content when tapped, not when the buttons are built.
 */
package com.altazo.views.ui.post

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility

/**
 * The three label strings come in through the constructor, while the flag title is read from
 * string resources during composition.
 */
internal class PostDetailViewContentInternalOptions(
    private val viewModel: IPostDetailViewModel,
    private val context: Context,
    private val deleteText: String,
    private val unfavoriteText: String,
    private val favoriteText: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Ownership is read during composition, so this branch follows the view model's value
            // at that moment.
            if (viewModel.isLoggedInUserThePostOwner) {
                Utility.SimpleBasicOptionsButton(
                    context = context,
                    title = deleteText,
                    onClick = PostDetailViewContentInternalDeleteAction(
                        viewModel = viewModel,
                        context = context
                    )
                )
            } else {
                Utility.SimpleBasicOptionsButton(
                    modifier = Modifier.padding(vertical = 20.dp),
                    context = context,
                    title = stringResource(R.string.flag)
                )
                // The label is picked from the post's isFavorite flag: true shows unfavoriteText,
                // false shows favoriteText.
                Utility.SimpleBasicOptionsButton(
                    modifier = Modifier.padding(vertical = 20.dp),
                    context = context,
                    title = if(viewModel.content.isFavorite) unfavoriteText else favoriteText,
                    onClick = PostDetailViewContentInternalFavoriteAction(
                        viewModel = viewModel,
                        context = context
                    )
                )
            }
        }
    }

}
