/*
 * Renders a post detail screen from an IPostDetailViewModel. From top to bottom it shows the owner
 * row with a time-ago line, the source attribution, an optional title and the first asset's image.
 * Below those come the action buttons, a favourite/options icon and a paged comment list. The
 * class only holds the model and exposes its UI as an invoke operator on BoxWithConstraintsScope,
 * so callers compose it inside a BoxWithConstraints. Data flows from the model into the
 * composables, except the comment paging items, which this code assigns back onto
 * model.myListRowContent before PostCommentUI is composed.
 */
package com.altazo.views.ui.post

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.StarBorder
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.app_default_views.R
import com.altazo.views.ui.card.Buttons

/**
 * Keeps no Compose state of its own, so the remembered values below belong to wherever invoke is
 * called.
 */
class PostDetailBoxContent(
    private val model: IPostDetailViewModel
) {

    @Composable
    operator fun BoxWithConstraintsScope.invoke() {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp)
        ) {
            // Both columns use weight(1f), so the user row and the attribution each get half the
            // row width.
            Row(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.weight(1f)) {
                    // The click handler and the content slot come from helpers built with the
                    // model; the time-ago helper's result is invoked with () to compose it under
                    // the name and handle.
                    UserRow(
                        modifier = Modifier,
                        accountId = model.owner.id,
                        photoUrl = model.owner.photoUrl,
                        userName = model.owner.fullname(),
                        userHandle = model.owner.handle,
                        iconHeight = 40.dp,
                        topNameHandleTextSize = 10.sp,
                        bottomNameHandleTextSize = 9.sp,
                        contentPadding = PaddingValues(),
                        onClick = PostDetailViewContentInternalProfileClick(model),
                        contentLocation = UserRowContentLocation.UnderTextNoHeightConstrait,
                        content = {
                            PostDetailViewContentInternalTimeAgo(model)()
                        }
                    )
                }
                Column(modifier = Modifier.weight(1f)) {
                    ContentSourceAttribution(viewModel = model)
                }
            }

            // A title that is empty or only whitespace skips the spacers too, so no 20dp gap is
            // left.
            if (!model.content.title.isBlank()) {
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
                Text(text = model.content.title, modifier = Modifier)
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
            }

            // Read here because the onGloballyPositioned callback runs outside composition and
            // still needs density to turn pixels into dp.
            val density = LocalDensity.current
            // Only the first asset is shown; with no assets, or a null or blank fullURL, both the
            // image and its trailing spacer are left out.
            val asset = model.content.assets.firstOrNull()
            val imageUrl = asset?.fullURL
            // Starts at 0.dp so the first layout has no floor; because it is remembered, a
            // measured 320dp image keeps later layouts at least 320dp tall across recompositions.
            var height by remember { mutableStateOf(0.dp) }
            if (imageUrl != null && imageUrl.isNotBlank()) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .sizeIn(minHeight = height)
                        .clip(MaterialTheme.shapes.large)
                        // Keeps the last measured image height as the minimum height
                        .onGloballyPositioned { coordinates ->
                            height = with(density) { coordinates.size.height.toDp() }
                        },
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillWidth,
                )
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
            }

            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 2.dp
            )
            Spacer(modifier = Modifier.padding(vertical = 5.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                val context = LocalContext.current
                // Buttons is the only weighted child, so it takes all the width left after the
                // 40dp icon button.
                Buttons(
                    modifier = Modifier.weight(.5f),
                    contentProvider = model,
                )
                // Labels are resolved during composition because stringResource is composable and
                // cannot be called from the click lambda; the favourite labels are capitalized for
                // the current locale.
                val cancelMessage = stringResource(R.string.cancel)
                val deleteMessage = stringResource(R.string.delete)
                val addMessage = stringResource(R.string.add_favorite).capitalize(Locale.current)
                val removeMessage = stringResource(R.string.unfavorite).capitalize(Locale.current)
                // The click handler is whatever the options-dialog helper returns for this
                // context, model and the four labels.
                IconButton(
                    onClick = PostDetailViewContentInternalOptionsDialog(
                        context,
                        cancelMessage,
                        model,
                        deleteMessage,
                        removeMessage,
                        addMessage
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 1.dp, vertical = 1.dp)
                        .size(40.dp)
                ) {
                    Icon(
                        imageVector = Icons.Rounded.StarBorder,
                        contentDescription = null
                    )
                }
            }
            // The refresh is requested from composition itself, before the comment paging data is
            // collected below.
            if (model.requiresRefresh) {
                model.refreshComments()
            }
            // Keying remember on myListRowContent creates a new comment flow only when that object
            // changes; without it each recomposition would start a fresh paging flow and reload
            // from the first page.
            model.myListRowContent.lazyPagingItems =
                remember(key1 = model.myListRowContent) {
                    model.myListRowContent.getComments()
                }.collectAsLazyPagingItems()


            // The fixed 600dp height gives the comment list a bounded size inside this
            // non-scrolling Column.
            PostCommentUI(
                viewModel = model,
                viewModelComment = model,
                modifier = Modifier.height(600.dp)
            )

        }
    }
}
