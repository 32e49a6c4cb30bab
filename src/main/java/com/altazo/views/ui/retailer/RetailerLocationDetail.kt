/*
 * Renders a retailer location's detail screen and keeps it in sync with a shared view model.
 * RetailerLocationDetailsView starts one refresh, then DetailContent sets up the app bar and hands
 * off to DetailUI, which wraps everything in the view model's pull-to-refresh box. DetailInternal
 * stacks the header, top section, tabs, info, map and footer in one LazyColumn. Over that list it
 * lays a comment editor that appears only while the pager shows the Comments tab. The view model
 * passed in is cast to ICollapsableHeader and ICommentEditable, so it must implement both or the
 * cast fails at runtime.
 */
package com.altazo.views.ui.retailer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.common.compose.datamodel.SharedConstants
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.comment.CommentEdit
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

@Composable
fun RetailerLocationDetailsView(
    modifier: Modifier = Modifier,
    viewModel: BaseRetailerLocationDetailViewModel,
    appBarComposer: AppBarComposer?,
) {
    // With a key of Unit the refresh runs once each time this view enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.refresh()
    }

    DetailContent(
        viewModel = viewModel,
        appBarComposer = appBarComposer,
        modifier = modifier.fillMaxSize()
    )

    // The loading and alert dialogs are extension composables on the view model, so each call is
    // given the composition's context.
    val context = LocalContext.current
    viewModel.DefaultLoadingDialogImpl(context = context)
    viewModel.DefaultAlertDialogImpl(context = context)
}

@Composable
private fun DetailContent(
    modifier: Modifier = Modifier,
    viewModel: BaseRetailerLocationDetailViewModel,
    appBarComposer: AppBarComposer?
) {
    AssignAppComposer(
        viewModel = viewModel,
        appBarComposer = appBarComposer
    )
    DetailUI(
        viewModel = viewModel,
        modifier = modifier
    )
}

@Composable
private fun AssignAppComposer(
    viewModel: BaseRetailerLocationDetailViewModel,
    appBarComposer: AppBarComposer? = null
) {
    // The title lambda reads viewModel.content.title when the bar draws it, so the title follows
    // the content; with a null composer nothing is assigned.
    appBarComposer?.title = {
        TopAppBarTitleText3(
            text = viewModel.content.title,
        )
    }

    // Replaces any right actions the composer already held with the empty action, so this screen
    // shows none.
    appBarComposer?.rightActions = AppBarComposer.emptyAction
}

@Composable
private fun DetailUI(modifier: Modifier = Modifier, viewModel: BaseRetailerLocationDetailViewModel) {
    viewModel.DefaultPullRefreshBox(
        viewModel = viewModel,
        modifier = modifier
    ) {
        // imePadding adds the keyboard's insets as padding while it is open, so that area is kept
        // clear.
        Surface(
            modifier = Modifier
                .imePadding(),
            color = MaterialTheme.colorScheme.background
        ) {
            DetailInternal(
                viewModel = viewModel
            )
        }
    }
}

@Composable
internal fun DetailInternal(viewModel: BaseRetailerLocationDetailViewModel) {
    // Only commentPlaceholderText is read from this template, by the comment editor below.
    val template = LocalThemeTemplate.current.retailerLocationDetailTemplate()

    val coroutineScope = rememberCoroutineScope()

    // On pager init the collapsible "Tabs" header values are reset in this scope and a fixed
    // scroll delta of 1000f is sent; both casts throw if the view model is not an
    // ICollapsableHeader.
    viewModel.DefaultPagerStateInit {
        (viewModel as ICollapsableHeader).getCollapsable("Tabs")
            .resetCollapsableValues(scope = coroutineScope)
        (viewModel as ICollapsableHeader).onScrollDeltaChanged(1000f)

    }

    val density = LocalDensity.current

    // The box draws nothing; it only copies its incoming constraints into
    // viewModel.maximumConstraints on each composition.
    BoxWithConstraints {
        viewModel.maximumConstraints = constraints
    }


    val listState = rememberLazyListState()

    // Tabs and the top section use the 15dp horizontal padding, and the footer uses the 10dp
    // modifier.
    val padding = PaddingValues(horizontal = 15.dp)

    val smallPadding = Modifier.padding(horizontal = 10.dp)

    // The order of the items sets the screen's vertical order, with 12dp between each.
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        item {
            DetailHeader(
                viewModel = viewModel,
                density = density
            )
        }

        item {
            DetailTopSection(
                padding,
                viewModel = viewModel
            )
        }

        item {
            DetailTabs(
                padding,
                density,
                viewModel = viewModel
            )
        }

        item {
            DetailInfo(
                viewModel = viewModel
            )
        }

        item {
            DetailMap(
                viewModel = viewModel,
                density = density
            )
        }

        item {
            DetailFooter(
                viewModel = viewModel,
                smallPadding
            )
        }
    }

    /**
     * Comment Section
     */
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // contentTabs is indexed by the pager's current page, so it needs an entry for every page.
        // Entry fades in over 450ms while sliding up from one full height below. Exit fades over
        // 450ms and, after a 50ms delay, slides down 1.75 heights over 350ms; a 100px editor ends
        // 175px below its place.
        AnimatedVisibility(
            visible = viewModel.contentTabs[viewModel.pagerState.currentPage] == RetailerLocationDetailTabType.Comments,
            enter = fadeIn(tween(450)) + slideIn(
                tween(350),
                initialOffset = { fullSize -> IntOffset(0, fullSize.height) }
            ),
            exit = fadeOut(tween(450)) + slideOut(
                tween(350, 50),
                targetOffset = { fullSize -> IntOffset(0, (fullSize.height * 1.75).toInt()) }
            ),
        ) {

            // Remembered inside the animated content, so the requester is created again each time
            // the editor re-enters.
            val commentFocus = remember { FocusRequester() }

            // Throws if the view model does not implement ICommentEditable.
            CommentEdit(
                viewModelComment = viewModel as ICommentEditable,
                requester = commentFocus,
                placeholderText = template.commentPlaceholderText
            )
        }
    }

}

@Composable
fun HeaderImagesPager(
    modifier: Modifier = Modifier,
    viewModel: BaseRetailerLocationDetailViewModel,
    content: RetailerLocation
) {
    // The pager state lives in the view model, so the selected image is kept across recompositions
    // of this pager.
    val pagerState = viewModel.headerImagePager

    // Uses the shared init with nothing extra to run.
    pagerState.DefaultPagerStateInit { }
    // Every page index must be within content.imageUrls.
    pagerState.DefaultHorizontalPager(
        modifier = modifier,
    ) { page ->
        HeaderImage(modifier = Modifier, data = content.imageUrls[page])
    }
}

@Composable
fun HeaderImage(modifier: Modifier = Modifier, data: Any?) {
    // The box takes the full width and a fixed height from SharedConstants. Inside it the image
    // fills that height, and Fit scales it down to fit while keeping its aspect ratio.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(SharedConstants.detailHeaderImageHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        val context = LocalContext.current
        // data is handed to Coil as is, and the image crossfades in once loaded; with a null
        // contentDescription the image is skipped by accessibility services.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(data)
                .crossfade(true)
                .build(),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.Center)
        )
    }
}

@Composable
fun CallToActionsRow(modifier: Modifier = Modifier, viewModel: BaseRetailerLocationDetailViewModel) {
    // One button template is shared by all three buttons.
    val template = LocalThemeTemplate.current.iconTextButtonTemplate()

    // A bare Modifier, passed unchanged to each button.
    val smallModifier = Modifier
    val context = LocalContext.current

    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
        contentPadding = PaddingValues(horizontal = 15.dp)
    ) {

        // Each button is added only when its field is not blank, so an empty phone and website
        // leave just the Directions button, and all three blank leave an empty row.
        if (viewModel.content.businessPhone.isNotBlank()) {
            item {
                CallButton(
                    viewModel = viewModel,
                    template = template,
                    smallModifier = smallModifier,
                    context = context
                )
            }
        }

        if (viewModel.content.fullAddress.isNotBlank()) {
            item {
                DirectionsButton(
                    viewModel = viewModel,
                    template = template,
                    smallModifier = smallModifier,
                    context = context
                )
            }
        }

        if (viewModel.content.websiteUrl.isNotBlank()) {
            item {
                WebsiteButton(
                    template = template,
                    smallModifier = smallModifier,
                    viewModel = viewModel,
                    context = context
                )
            }
        }
    }
}
