/*
 * Builds the "More" screen in Jetpack Compose: a themed grid of tappable tiles, an optional
 * location button above it and a logout button below it. More gets a Hilt view model, hands it the
 * navigation settings, loads the selected property once and passes the model to MoreContent.
 * MoreContent draws everything through the IMoreViewModel interface, which is why PreviewMore can
 * pass a placeholder model. MoreContent sizes the layout, asks the model to build its grid items
 * once it has loaded, and gives the grid the leftover height. MoreGrid picks a vertical or
 * horizontal lazy grid by orientation, and the GridItem overloads draw each tile from a resource
 * ID, a Painter or an image URL, styled by the moreTemplate() of LocalThemeTemplate.
 */
package com.altazo.views.ui.more

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.more.MoreItemDataModel
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.GuestLogoutParameters

/**
 * Entry point wired to the real view model. The navigation settings are reassigned on every
 * recomposition, so the model always holds the settings from the latest call.
 */
@Composable
fun More(
    navigationSettings : MasterNavigationSettings,
    appBarComposer: AppBarComposer?
) {
    // hiltViewModel scopes the model to the current ViewModelStoreOwner, so the same instance
    // survives recomposition and configuration changes.
    val viewModel : MoreViewModel = hiltViewModel<MoreViewModel>()
    viewModel.navigationSettings = navigationSettings
    // Reads the selected property once on first composition
    LaunchedEffect(Unit) {
        viewModel.loadSelectedProperty()
    }
    MoreContent(
        viewModel = viewModel,
        appBarComposer = appBarComposer
    )
}

/**
 * Draws the screen from any IMoreViewModel. It writes layout values into the model and reads the
 * model's grid items, guest flag and navigation settings through its children.
 */
@Composable
fun MoreContent(
    viewModel: IMoreViewModel,
    appBarComposer: AppBarComposer? = null
) {
    val localDensity = LocalDensity.current
    // The dp-to-px conversion runs once for as long as this composition lives, because remember
    // has no keys, so a later density change does not recompute it. For example, 100.dp at density
    // 3.0 becomes 300f.
    viewModel.collapsableHeightPx = remember {
        with(localDensity) { viewModel.collapsableHeightDp.toPx() }
    }
    // Bottom gap under the logout button, keeping it off the screen edge.
    val logOutButtonPadding : Dp = 20.dp

    // Grid items are built only after the model reports a first load, so the grid has no tiles
    // until then. Once the flag is true, GenerateGridItems is called again on every recomposition
    // of this function.
    if(viewModel.hasBeenLoadedOnce) {
        viewModel.GenerateGridItems()
    }

    // Surface paints the template background behind the whole screen.
    Surface(
        color = LocalThemeTemplate.current.moreTemplate().moreBackgroundColor
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The location row exists only when the template enables it. When it is hidden,
                // the grid starts at the top.
                if(LocalThemeTemplate.current.moreTemplate().showLocationPicker) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Click handling and the button's inner content are delegated to
                        // moreLocationClick and moreLocationContent, both given the same view
                        // model.
                        Button(
                            onClick = { moreLocationClick(viewModel) },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = LocalThemeTemplate.current.moreTemplate().moreLocationContainerColor,
                                contentColor = LocalThemeTemplate.current.moreTemplate().moreLocationContentColor
                            ),
                            content = { moreLocationContent(viewModel) }
                        )
                    }
                }
                // weight(1f) gives the grid all the height left after the location row and the
                // logout button are measured. This keeps the logout button pinned at the bottom
                // however many tiles there are.
                MoreGrid(viewModel = viewModel, modifier = Modifier.weight(1f))
                // The bottom padding is applied before LogOutButton adds its border, so the 20dp
                // gap lies outside the border.
                LogOutButton(viewModel = viewModel, modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = logOutButtonPadding))
            }
        }
    }
}

/**
 * Hosts the scrolling grid. The grid state lives on the view model, and the grids read their
 * scroll position from there.
 */
@Composable
fun MoreGrid(
    viewModel: IMoreViewModel,
    modifier: Modifier
) {
    // A state is created only when the model has none yet. After that, the stored state object is
    // reused instead of a fresh one.
    if(!viewModel.isLazyGridStateInitialized())
        viewModel.lazyGridState = rememberLazyGridState()
    val context = LocalContext.current
    // Orientation decides the scroll axis: portrait scrolls vertically with adaptive columns, and
    // landscape scrolls horizontally with adaptive rows. Any other orientation value matches
    // neither branch, and no grid is drawn.
    when(LocalConfiguration.current.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> {
            // Adaptive(120.dp) fits as many columns of at least 120dp as the width allows and
            // shares out the rest. For example, a 380dp width minus 20dp of horizontal padding
            // leaves 360dp, which gives 3 columns of 120dp.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(120.dp),
                modifier = modifier.fillMaxWidth(),
                state = viewModel.lazyGridState,
                contentPadding = PaddingValues(
                    horizontal = 10.dp,
                    vertical = 5.dp)
            ) {
                DisplayItems(viewModel.gridItems, this)
            }
        }

        Configuration.ORIENTATION_LANDSCAPE -> {
            // The same 120dp minimum applies to rows, sized from the available height. For
            // example, 300dp minus 10dp of vertical padding leaves 290dp, which gives 2 rows of
            // 145dp.
            LazyHorizontalGrid(
                rows = GridCells.Adaptive(120.dp),
                modifier = modifier.fillMaxWidth(),
                state = viewModel.lazyGridState,
                contentPadding = PaddingValues(
                    horizontal = 10.dp,
                    vertical = 5.dp)
            ) {
                DisplayItems(viewModel.gridItems, this)
            }
        }
    }
}

/**
 * Emits one grid cell per MoreItemDataModel. Items are added through the lazyGridScope argument,
 * which both callers pass as the receiver itself.
 */
fun LazyGridScope.DisplayItems(
    gridItems: List<MoreItemDataModel>,
    lazyGridScope: LazyGridScope
) {
    // The index is ignored, so list order becomes grid order.
    lazyGridScope.itemsIndexed(gridItems) { _, gridItem ->
        if(gridItem.icon != null)
            GridItem(
                icon = gridItem.icon!!,
                text = gridItem.text,
                onClickGridItem = gridItem.onClick
            )
        // A non-null iconUrl goes to the String overload, which loads the image asynchronously.
        if(gridItem.iconUrl != null)
            GridItem(
                icon = gridItem.iconUrl,
                text = gridItem.text,
                onClickGridItem = gridItem.onClick
            )
    }
}

/**
 * Builds the grid from the concrete MoreViewModel. Each entry of activeMoreItems is compared by
 * equality against the app config's menu entries, and the first matching branch picks the icon,
 * label and click handler. An entry that matches no branch produces an empty cell.
 */
fun LazyGridScope.DisplayItems(
    viewModel: MoreViewModel,
    lazyGridScope: LazyGridScope
) {
    val moreItems = viewModel.activeMoreItems
    lazyGridScope.items(moreItems) { moreItem ->
        val context = LocalContext.current

        // Branch order matters: if two config entries were equal, only the earlier branch would
        // ever be drawn. Share is the only handler that needs the Android context captured above.
        if(moreItem == viewModel.appConfig.moreShareTheApp) {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().moreShareTheAppIcon,
                text = stringResource(R.string.share_the_app),
                onClickGridItem = { shareTheAppClick(viewModel, context) }
            )
        }
        else if(moreItem == viewModel.appConfig.browseNews) {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().moreNewsIcon,
                text = stringResource(R.string.news),
                onClickGridItem = { newsClick(viewModel) }
            )
        }
        else if (moreItem == viewModel.appConfig.browseQuizzes) {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().moreQuizIcon,
                text = stringResource(R.string.quizzes),
                onClickGridItem = { quizzesClick(viewModel) }
            )
        }
        else if (moreItem == viewModel.appConfig.moreChat) {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().moreChatIcon,
                text = stringResource(R.string.chat),
                onClickGridItem = { chatClick(viewModel) }
            )
        }
        else if (moreItem == viewModel.appConfig.browseGroups) {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().moreGroupsIcon,
                text = stringResource(R.string.groups),
                onClickGridItem = { groupsClick(viewModel) }
            )
        }
        else if (moreItem == viewModel.appConfig.browseCustomLists) {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().moreListsIcon,
                text = stringResource(R.string.lists),
                onClickGridItem = { listsClick(viewModel) }
            )
        }
        else if (moreItem == viewModel.appConfig.moreLeaderboard) {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().moreLeaderboardIcon,
                text = stringResource(R.string.leaderboard),
                onClickGridItem = { leaderboardClick(viewModel) }
            )
        }
        else if (moreItem == viewModel.appConfig.moreSettings) {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().moreSettingsIcon,
                text = stringResource(R.string.account_settings),
                onClickGridItem = { settingsClick(viewModel) }
                )
        }
        else if(moreItem == viewModel.appConfig.moreWallet) {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().moreWalletIcon,
                text = stringResource(R.string.wallet),
                onClickGridItem = { walletClick(viewModel) }
            )
        }
        else if(moreItem == viewModel.appConfig.morePayment) {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().morePaymentIcon,
                text = stringResource(R.string.payment),
                onClickGridItem = { paymentClick(viewModel) }
            )
        }
        else if(moreItem == viewModel.appConfig.morePeople) {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().morePeopleIcon,
                text = stringResource(R.string.people),
                onClickGridItem = { peopleClick(viewModel) }
            )
        }
        else if(moreItem == viewModel.appConfig.browseTopics) {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().moreTopicsIcon,
                text = stringResource(R.string.topics),
                onClickGridItem = { topicsClick(viewModel) }
            )
        }
        else if(moreItem == viewModel.appConfig.moreAchievements) {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().moreAchievementsIcon,
                text = stringResource(R.string.achievements),
                onClickGridItem = { achievementsClick(viewModel) }
            )
        }
        else if(moreItem == viewModel.appConfig.events)
        {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().moreEventsIcon,
                text = stringResource(R.string.events),
                onClickGridItem = { eventsClick(viewModel) }
            )
        }
        else if (moreItem == viewModel.appConfig.marketplace)
        {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().moreMarketplaceIcon,
                text = stringResource(R.string.marketplace),
                onClickGridItem = { marketplaceClick(viewModel) }
            )
        }
        else if (moreItem == viewModel.appConfig.moreCourses)
        {
            // Courses, perks and transactions call functions on MoreViewModel itself rather than
            // on the passed instance.
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().moreCoursesIcon,
                text = stringResource(R.string.courses),
                onClickGridItem = { MoreViewModel.coursesClick() }
            )
        }
        else if (moreItem == viewModel.appConfig.browsePerks)
        {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().morePerksIcon,
                text = stringResource(R.string.courses),
                onClickGridItem = { MoreViewModel.perksClick() }
            )
        }
        else if(moreItem == viewModel.appConfig.moreTransactions)
        {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().moreTransactionsIcon,
                text = stringResource(R.string.transactions),
                onClickGridItem = { MoreViewModel.transactionsClick() }
            )
        }
        else if (moreItem == viewModel.appConfig.moreUpgradeAccount) {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().moreUpgradeAccountIcon,
                text = stringResource(R.string.upgrade_account),
                onClickGridItem = { upgradeAccountClick(viewModel) }
            )
        }
        else if (moreItem == viewModel.appConfig.moreSchedule) {
            GridItem(
                icon = LocalThemeTemplate.current.moreTemplate().moreScheduleIcon,
                text = stringResource(R.string.schedule),
                onClickGridItem = { scheduleClick(viewModel) }
            )
        }
    }
}

/**
 * Convenience overload for a resource ID. painterResource loads the drawable and hands it to the
 * Painter version, so both share one tile layout.
 */
@Composable
fun GridItem(
    iconRes: Int,
    text: String,
    onClickGridItem : () -> Unit
) {
    GridItem(
        icon = painterResource(iconRes),
        text = text,
        onClickGridItem = onClickGridItem
    )
}

@Composable
fun GridItem(
    icon: Painter,
    text: String,
    onClickGridItem: () -> Unit
) {
    // Modifier order shapes the tile. fillMaxWidth takes the cell width, aspectRatio(1f) makes the
    // height equal to it, and the 5dp padding then sits outside the border, leaving a gap between
    // neighbouring tiles. For example, a 120dp cell gives a 110dp bordered square, and the whole
    // square is clickable through the Surface.
    Surface(
        onClick = { onClickGridItem() },
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(5.dp)
            .border(
                BorderStroke(
                    1.dp,
                    LocalThemeTemplate.current.moreTemplate().moreGridItemBorderColor
                ),
                LocalThemeTemplate.current.moreTemplate().moreGridItemShape
            ),
        shape = LocalThemeTemplate.current.moreTemplate().moreGridItemShape,
        color = LocalThemeTemplate.current.moreTemplate().moreGridItemContainerColor,
        contentColor = LocalThemeTemplate.current.moreTemplate().moreGridItemContentColor
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Material3 Icon tints the painter with the content colour the Surface provides, so
            // artwork is drawn in that single colour. The 5dp padding inside the 60dp size leaves
            // a 50dp drawing area, and the label doubles as the content description.
            Icon(icon, contentDescription = text,
                modifier = Modifier
                    .size(60.dp)
                    .padding(5.dp)
            )
            Text(
                text = text,
                modifier = Modifier.padding(5.dp),
                textAlign = TextAlign.Center,
                style = LocalThemeTemplate.current.moreTemplate().moreGridItemContentTextStyle
            )
        }
    }
}

/**
 * URL overload with the same tile frame as the Painter version. Here Coil fetches the image, and
 * it is drawn untinted.
 */
@Composable
fun GridItem(
    icon: String?,
    text: String,
    onClickGridItem: () -> Unit
) {
    val context = LocalContext.current
    Surface(
        onClick = { onClickGridItem() },
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(5.dp)
            .border(
                BorderStroke(
                    1.dp,
                    LocalThemeTemplate.current.moreTemplate().moreGridItemBorderColor
                ),
                LocalThemeTemplate.current.moreTemplate().moreGridItemShape
            ),
        shape = LocalThemeTemplate.current.moreTemplate().moreGridItemShape,
        color = LocalThemeTemplate.current.moreTemplate().moreGridItemContainerColor,
        contentColor = LocalThemeTemplate.current.moreTemplate().moreGridItemContentColor
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Coil shows the placeholder while loading, the error image after a failed load, and
            // the fallback when the data is null. All three use the same generic link image, so a
            // null or broken URL still shows a picture. ContentScale.Fit keeps the image's
            // proportions within the padded area.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(icon)
                    .crossfade(true)
                    .build(),
                contentDescription = text,
                modifier = Modifier
                    .size(60.dp)
                    .padding(5.dp)
                    .background(Color.Transparent),
                placeholder = LocalThemeTemplate.current.moreTemplate().moreGenericLinkImage,
                error = LocalThemeTemplate.current.moreTemplate().moreGenericLinkImage,
                fallback = LocalThemeTemplate.current.moreTemplate().moreGenericLinkImage,
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
            Text(
                text = text,
                modifier = Modifier.padding(5.dp),
                textAlign = TextAlign.Center,
                style = LocalThemeTemplate.current.moreTemplate().moreGridItemContentTextStyle
            )
        }
    }
}

/**
 * Guest and regular accounts leave through different paths.
 */
@Composable
fun LogOutButton(
    modifier: Modifier = Modifier,
    viewModel : IMoreViewModel
) {
    // The guest flag is read inside the lambda, so it is checked at tap time rather than at
    // composition. A guest account goes to the guest logout destination with default parameters,
    // and every other account calls onLogOut on the model.
    Button(
        onClick = {
            if(viewModel.isLoggedInUserAGuestAccount)
                viewModel.navigationSettings.toGuestLogout(GuestLogoutParameters())
            else
                viewModel.onLogOut()
        },
        modifier = modifier
            .border(
                BorderStroke(
                    1.dp,
                    LocalThemeTemplate.current.moreTemplate().moreLogoutBorderColor
                ),
                LocalThemeTemplate.current.moreTemplate().moreLogoutButtonShape),
        shape = LocalThemeTemplate.current.moreTemplate().moreLogoutButtonShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalThemeTemplate.current.moreTemplate().moreLogoutContainerColor,
            contentColor = LocalThemeTemplate.current.moreTemplate().moreLogoutContentColor
        )
    ) {
        // The label is a fixed string and does not come from resources.
        Text("Logout")
    }
}

@Preview
@Composable
fun PreviewMore() {
    val context = LocalContext.current
    // Theme resources are set from the preview context before AppCommonTheme3 and MoreContent run.
    IThemeTemplate.setResources { context.resources }
    // PlaceholderIMoreViewModel is a single shared object, so the navigation settings assigned
    // below stay on it.
    val viewModel = PlaceholderIMoreViewModel
    val navController = rememberAnimatedNavController()
    // Builds navigation settings over an animated nav controller, giving the logout button's guest
    // path a destination in the preview.
    viewModel.navigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(
        navController = navController,
        context = LocalContext.current
    )
    // MoreContent is called without an app bar composer, so the default null applies.
    AppCommonTheme3 {
        MoreContent(viewModel = viewModel)
    }
}
