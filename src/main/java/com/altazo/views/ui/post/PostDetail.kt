/*
 * Composes the post-detail screen. PostDetailView gets a Hilt view model, sets the post id and
 * navigation settings on it, and starts a refresh when first composed. PostDetailViewContent wraps
 * the screen in a pull-to-refresh container driven by isRefreshing. Inside it, the layout places a
 * scrolling column of post content under a comment editor pinned to the bottom. The other
 * composables show the post's source-content link and its comments, casting the view model to the
 * narrower interfaces the shared comment UI expects.
 */
package com.altazo.views.ui.post

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.ui.view.common.ContentRow
import com.altazo.common.compose.datamodel.activity.ActivityMetaData
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.views.ui.comment.CommentEdit
import com.altazo.views.ui.comment.CommentUI
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.utility.IUsesCommentRepository
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

private val postDetailMoreIconLambda : @Composable () -> Unit = {
	Icon(
		imageVector = Icons.Filled.MoreVert,
		contentDescription = null,
	)
}

private val postDetailEmptyLambda : @Composable () -> Unit = {}

@Composable
fun PostDetailView(
    postId: Long,
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer
) {
    val viewModel: PostDetailViewModel = hiltViewModel()
    // postId and navigationSettings are reassigned on every recomposition, before the refresh and
    // the content read them.
    viewModel.postId = postId
    viewModel.navigationSettings = navigationSettings
    // The constant key makes the refresh run once when this view enters composition. Recomposition
    // does not restart it, even when postId changes.
    LaunchedEffect("post_detail") {
        viewModel.refresh()
    }
    PostDetailViewContent(viewModel, appBarComposer)
}

@Composable
fun PostDetailViewContent(viewModel: IPostDetailViewModel, appBarComposer: AppBarComposer? = null) {
    // The spinner state is rebuilt from viewModel.isRefreshing, and a pull calls the same refresh
    // as the initial load.
    SwipeRefresh(
        state = rememberSwipeRefreshState(viewModel.isRefreshing),
        onRefresh = {
            viewModel.refresh()
        }
    ) {
        AssignAppBar(viewModel, appBarComposer)
        var appBarHeightInDpHolder = 0.dp
        BoxWithConstraints {
            appBarHeightInDpHolder = maxHeight
        }
        PostDetailViewContentInternal(viewModel)
    }
}

// The app bar is currently left unchanged for this screen.
@Composable
private fun AssignAppBar(viewModel: IPostDetailViewModel, appBarComposer: AppBarComposer?) {
}


/**
 * Surface lays its children over each other, so the comment editor in the bottom-aligned Box
 * floats above the scrolling post column.
 */
@Composable
private fun PostDetailViewContentInternal(viewModel: IPostDetailViewModel) {
    Surface(color = MaterialTheme.colorScheme.background)
    {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BoxWithConstraints(Modifier.fillMaxSize()) {
                // Invokes the value returned by PostDetailBoxContent with the BoxWithConstraints
                // scope as its receiver, giving it access to the box's constraints.
                with(PostDetailBoxContent(viewModel)) { this@BoxWithConstraints.invoke() }
            }
        }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // Remembered, so the comment editor keeps the same FocusRequester across
            // recompositions.
            val focusRequester = remember {
                FocusRequester()
            }
            // IPostDetailViewModel already extends ICommentEditable, so this cast always succeeds.
            CommentEdit(requester = focusRequester, viewModelComment = (viewModel as ICommentEditable))
        }
    }
}

/**
 * Shows a row for the post's original content only when activityMetaData is non-null and valid.
 * The return exits this whole composable, so invalid metadata draws nothing.
 */
@Composable
fun ContentSourceAttribution(viewModel: IPostDetailViewModel) {
    val activityMetaData: ActivityMetaData? = viewModel.content.activityMetaData
    // In the click handler, an id of -1L means there is nothing to open. Any other id navigates to
    // content detail with that id as contentAlbumId.
    activityMetaData?.let { activityMetaData ->
        if (!activityMetaData.isValid()) return
        activityMetaData.originalContent?.let { content ->
            ContentRow(
                modifier = Modifier,
                contentId = content.albumId,
                coverArtUrl = content.fullUrl,
                contentName = content.displayName,
                contentType = content.albumType.capitalize(Locale.current),
                iconHeight = 10.dp,
                titleFontSize = 10.sp,
                typeFontSize = 9.sp,
                contentNameMaxLines = 3,
                contentPadding = PaddingValues(),
                onClick = {
                    if (it != -1L) viewModel.navigationSettings.toContentDetail(
                        ContentDetailParameters(
                            contentAlbumId = it
                        )
                    )
                }
            ) {
            }
        }
    }
}
/**
 * The IUsesMasterNavigationSettings and IDisplayContent casts always succeed, since
 * IPostDetailViewModel extends both. The IUsesCommentRepository cast holds only if the runtime
 * object implements that interface; otherwise it throws ClassCastException.
 */
@Composable
internal fun PostCommentUI(viewModel:IPostDetailViewModel, viewModelComment:ICommentEditable, modifier: Modifier) {
	CommentUI(
		modifier = modifier.fillMaxWidth(),
		viewModel = (viewModel as IUsesMasterNavigationSettings),
		viewModelRepositories = (viewModel as IUsesCommentRepository),
		viewModelComment = viewModelComment,
		viewModelIDisplayContent = viewModel as IDisplayContent,
		myListsRowContent = viewModel.myListRowContent,
		scope = viewModel.scope
	)
}
