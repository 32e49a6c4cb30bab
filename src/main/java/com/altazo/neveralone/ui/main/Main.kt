/*
 * Builds the app's main screen: a themed shell whose top bar, collapsible bottom tab bar and
 * floating button are all driven by one shared MainViewModel. Main pushes the navigation settings,
 * the landing tab, the refresh observers, the back-to-quit dialog and a sheet-aware nav controller
 * into that view model, then hands them to the sheet host content. MainContent lays out the
 * Scaffold and hides the bottom bar on a fixed set of full-screen routes. MainAppBar and
 * BottomNavBar read the view model's appBarComposer, tab route, tab index and collapse offset.
 * They write back the chosen tab and the bar's measured height, and that height bounds how far the
 * scroll callback lets the bar slide away.
 */
package com.altazo.neveralone.ui.main

import android.app.Application
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.navigation.Screen
import com.altazo.views.navigation.rememberBottomSheetNavigator
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.main.MainNavigationSettings
import com.altazo.views.ui.main.MainTopAppBar
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@ExperimentalMaterialNavigationApi
@ExperimentalAnimationApi
@ExperimentalMaterial3Api
@ExperimentalMaterialApi
@Composable
fun Main(
    mainNavigationSettings: MainNavigationSettings,
    navigationSettings: MasterNavigationSettings
) {
    // The same view model instance is returned on every recomposition, and both settings objects
    // are reassigned each time, so it always holds the latest parameters.
    val mainViewModel = hiltViewModel<MainViewModel>()
    mainViewModel.mainNavigationSettings = mainNavigationSettings
    mainViewModel.masterNavigationSettings = navigationSettings
    // Starts on the item the landing view names when the theme shows it, else on the theme's first
    // item. If the theme lists no bottom items, this falls back to Home.
    val bottomNavItems = LocalThemeTemplate.current.mainTemplate().bottomNavItems
    // Example: with items [Home, Chat, Profile] and a landing view matching Chat, the index is 1;
    // when nothing matches, indexOfFirst gives -1, which is raised to 0.
    val landingIndex = bottomNavItems.indexOfFirst { it.route == mainViewModel.landingViewName }.coerceAtLeast(0)
    mainViewModel.initialBottomNavItem = bottomNavItems.getOrNull(landingIndex)
            ?: BottomNavItem.Home
    // Until the bar records a tab, the landing item's position is the one it highlights.
    if (mainViewModel.currentTabRoute == null) mainViewModel.currentTabIndex = landingIndex

    // Keyed on the interval, so a new value first disposes the old effect, removing its observers,
    // before registering again. Only one set of refresh observers is therefore live at a time.
    DisposableEffect(key1 = mainViewModel.refreshIntervalMillis) {
        mainViewModel.updateRefreshFrequency(
            mainViewModel.refreshIntervalMillis,
            true,
            true
        )

        onDispose {
            mainViewModel.removeRefreshObservers()
        }
    }

    val context = LocalContext.current

    // System back on this screen never navigates directly; it only opens the quit dialog, and
    // onBack runs only if the user confirms.
    BackHandler(
        onBack = {
            showQuitConfirmDialog(
                context = context,
                confirmAction = mainViewModel.mainNavigationSettings.onBack
            )
        }
    )

    // With half-expansion skipped, sheets opened through this navigator are either fully expanded
    // or hidden.
    val bottomSheetNavigator =
        rememberBottomSheetNavigator(skipHalfExpanded = true)
    rememberBottomSheetNavigator(skipHalfExpanded = false)
    mainViewModel.bottomSheetNavigator = bottomSheetNavigator
    // Building the controller on the sheet navigator lets sheet destinations be opened through the
    // same controller as ordinary screens.
    val navController = rememberAnimatedNavController(bottomSheetNavigator)

    // Collapses the bottom bar by the scroll delta, never past its own height
    mainViewModel.onScrollDeltaChanged = remember {
        { delta: Float ->
            mainViewModel.collapsableBottomNavOffsetHeightPx = (mainViewModel.collapsableBottomNavOffsetHeightPx + delta)
                .coerceIn(-mainViewModel.bottomNavBarHeightPx.toFloat(), 0f)
        }
    }

    AppCommonTheme3 {
        MainFullScreenImageBackground(
            content = BottomSheetHostContent(
                bottomSheetNavigator,
                mainViewModel,
                navController,
                navigationSettings
            )
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@ExperimentalAnimationApi
@ExperimentalMaterial3Api
@ExperimentalMaterialApi
@Composable
fun MainContent(
    viewModel: MainViewModel,
    localNavController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = Color.Unspecified,
    content: @Composable (PaddingValues) -> Unit
) {
    val isBottomBarVisible = remember { mutableStateOf(true) }

    // Routes are matched by exact string equality, so a route missing from this list keeps the
    // bottom bar.
    val currentRoute = viewModel.currentRoute

    // ContentDetail keeps its bar except while the keyboard is open, so the bar does not sit on
    // top of the keyboard.
    val bottomBarIsHidden = currentRoute == Screen.Profile.route ||
            currentRoute == Screen.EditProfile.route ||
            currentRoute == Screen.ProfileInterests.route ||
            currentRoute == Screen.InternalBrowser.route ||
            currentRoute == Screen.PostDetail.route ||
            currentRoute == Screen.GameComplete.route ||
            currentRoute == Screen.CreateGroup.route ||
            currentRoute == Screen.EditGroup.route ||
            currentRoute == Screen.Comments.route ||
            currentRoute == Screen.AccountSettings.route ||
            currentRoute == Screen.WorldListBottomSheet.route ||
            currentRoute == Screen.ReadyPlayerMeBrowser.route ||
            currentRoute == Screen.BadgesEarned.route ||
            currentRoute == Screen.NotificationList.route ||
            currentRoute == Screen.ChatsList.route ||
            currentRoute == Screen.Conversation.route ||
            currentRoute == Screen.UpgradeYourAccount.route ||
            (currentRoute == Screen.ContentDetail.route &&
                    WindowInsets.isImeVisible)

    // Rewritten on every composition, so the remembered state only mirrors the current route.
    // AnimatedVisibility then animates whenever the value flips.
    isBottomBarVisible.value = !bottomBarIsHidden

    // appBarComposer must be set before this composes, or the non-null assertions on the floating
    // button throw.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MainAppBar(viewModel, localNavController)
        },
        bottomBar = {
            Box {
                // The slide lambdas receive the bar's full height, so it slides completely below
                // the screen edge when hiding and back up when showing.
                AnimatedVisibility(
                    visible = isBottomBarVisible.value,
                    enter = slideInVertically(initialOffsetY = { it }),
                    exit = slideOutVertically(targetOffsetY = { it }),
                    content = BottomNavContent(viewModel, localNavController)
                )
            }
        },
        floatingActionButton = viewModel.appBarComposer!!.floatingActionButton,
        floatingActionButtonPosition = viewModel.appBarComposer!!.floatingActionButtonPosition,
        containerColor = containerColor,
        contentColor = contentColor,
        content = content
    )
}

@ExperimentalAnimationApi
@ExperimentalMaterial3Api
@ExperimentalMaterialApi
@Composable
fun MainAppBar(
    viewModel: MainViewModel,
    localNavController: NavHostController
) {
    // Cross-fades whenever a different leftActions lambda is set.
    val navigationIcon = @Composable {
        // Row lays out whatever icons the current leftActions lambda emits horizontally, and
        // NavigationIconTransition decides how old and new sets swap.
        AnimatedContent(
            targetState = viewModel.appBarComposer!!.leftActions,
            transitionSpec = NavigationIconTransition,
            content = { leftActions -> Row { leftActions() } }
        )
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        // The whole top bar fades and expands in, or fades and shrinks out, as
        // appBarComposer.visible changes; title and right actions come from the view model as
        // well.
        AnimatedVisibility(visible = viewModel.appBarComposer!!.visible) {
            MainTopAppBar(
                modifier = Modifier,
                scrollBehavior = viewModel.appBarComposer!!.scrollBehavior,
                navigationIcon = navigationIcon,
                title = AppBarTitleContent(viewModel),
                actions = AppBarRightActionsContent(viewModel),
                backgroundContainerColor = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarBackgroundColor
            )
        }
    }
}

@ExperimentalAnimationApi
@ExperimentalMaterial3Api
@ExperimentalMaterialApi
@Composable
fun BottomNavBar(
    viewModel: MainViewModel,
    localNavController: NavController,
    backgroundColor: Color = LocalThemeTemplate.current.bottomNavTemplate().bottomNavBarContainerColor
) {
    // The item objects come from the theme, so every composition writes its list position into
    // each one. The click handler later reads that field back as the tab index.
    val bottomNavItems = LocalThemeTemplate.current.mainTemplate().bottomNavItems

    bottomNavItems.forEachIndexed { index, bottomNavItem ->
        bottomNavItem.index = index
    }

    val coroutineScope = rememberCoroutineScope()
    val colorTransparent = Color.Transparent

    BottomNavigation(
        modifier = Modifier
            .offset {
                // The offset runs from minus the bar height to 0, so y runs from 0 down to that
                // height. Example: a 150px bar after a -60 scroll delta has offset -60, so it is
                // drawn 60px lower.
                IntOffset(
                    x = 0,
                    y = -viewModel.collapsableBottomNavOffsetHeightPx
                        .roundToInt()
                )
            }
            .onGloballyPositioned {
                // Offset only moves where the bar is drawn, not its measured size. This height
                // therefore stays the full bar height, which is the clamp limit used by the scroll
                // callback.
                viewModel.bottomNavBarHeightPx = it.size.height
            },
        backgroundColor = colorTransparent
    ) {
        val navBackStackEntry = localNavController.currentBackStackEntryAsState()
        val currentRoute = navBackStackEntry.value?.destination?.route
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
        ) {
            // Selection compares route-plus-index strings, so a route shared by several tabs
            // lights only the tab whose position matches the recorded tab index.
            var currentRouteIndex = String()
            var itemRouteIndex = String()
            var currentRouteTabIndex = String()
            bottomNavItems.forEachIndexed { itemIndex, bottomNavItem ->
                currentRouteIndex = currentRoute + viewModel.currentTabIndex
                itemRouteIndex = bottomNavItem.route + itemIndex
                currentRouteTabIndex =
                    viewModel.currentTabRoute + viewModel.currentTabIndex
                LogCat.d("BottomNavItem compare", "currentRouteIndex: $currentRouteIndex")
                LogCat.d("BottomNavItem compare", "itemRouteIndex: $itemRouteIndex")
                LogCat.d("BottomNavItem compare", "currentRouteTabIndex: $currentRouteTabIndex")
                // A tab is also selected when bottomNavItemShouldBeSelected accepts the recorded
                // tab key against this item's key.
                val selected =
                    (currentRouteIndex == itemRouteIndex) ||
                            viewModel.bottomNavItemShouldBeSelected(
                                currentRouteTabIndex,
                                itemRouteIndex
                            )

                // Records the tab only the first time one is found selected; after that only a
                // click changes the recorded tab.
                if (selected && viewModel.currentTabRoute == null) {
                    viewModel.currentTabRoute = bottomNavItem.route
                    viewModel.currentTabIndex = itemIndex
                }

                // The icon and label below switch between on and off images and bold and normal
                // weight using the same selected flag.
                BottomNavigationItem(
                    selected = selected,
                    onClick = {
                        coroutineScope.launch {
                            // The tab route and index are stored before navigating, so the next
                            // composition already compares against the new tab.
                            viewModel.currentTabRoute = bottomNavItem.route
                            viewModel.currentTabIndex = bottomNavItem.index
                            localNavController.navigate(bottomNavItem.route) {
                                // Single-top means tapping the tab whose destination is already on
                                // top does not push a duplicate copy.
                                launchSingleTop = true
                            }
                        }
                    },
                    icon = {
                        Icon(
                            painter = painterResource(
                                id = if (selected) bottomNavItem.icon_on else bottomNavItem.icon_off
                            ),
                            contentDescription = stringResource(bottomNavItem.title)
                        )
                    },
                    label = if (bottomNavItem.displayText) {
                        {
                            // The label is passed only when the item asks for text; otherwise the
                            // item shows just its icon.
                            Text(
                                text = stringResource(bottomNavItem.title),
                                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                            )
                        }
                    } else null,
                    alwaysShowLabel = true,
                    selectedContentColor = bottomNavItem.selectedContentColor
                        ?: LocalThemeTemplate.current.bottomNavTemplate().defaultSelectedItemColor,
                    unselectedContentColor = bottomNavItem.unselectedContentColor
                        ?: LocalThemeTemplate.current.bottomNavTemplate().defaultUnselectedItemColor
                )
            }
        }
    }
}

/**
 * Yes runs confirmAction, which may be null, and No is passed with no action of its own.
 */
fun showQuitConfirmDialog(
    context: Context,
    confirmAction: (() -> Unit)?
) {
    Utility.showBasicAlertDialog(
        context,
        context.getString(R.string.exit_app_title),
        context.getString(R.string.exit_app_msg),
        context.getString(R.string.yes),
        confirmAction,
        context.getString(R.string.no)
    )
}

@ExperimentalAnimationApi
@ExperimentalMaterial3Api
@ExperimentalMaterialApi
@Preview(showBackground = true)
@Composable
fun PreviewMainContent() {
    val context = LocalContext.current
    // The theme template needs resources set before AppCommonTheme3 or any template lookup runs in
    // the preview.
    IThemeTemplate.setResources { context.resources }
    // Built directly rather than through Hilt, using a preview user provider, an empty saved state
    // and a bare Application.
    val mainViewModel = MainViewModel(
        PreviewLoggedInUserProvider(),
        savedStateHandle = SavedStateHandle(),
        application = Application()
    )
    // A plain animated controller with no sheet navigator is enough for the preview.
    val localNavController = rememberAnimatedNavController()
    AppCommonTheme3 {
        // Generated inside the theme so it reads the local context there.
        val masterNavigationSettings =
            MasterNavigationSettings.generateMasterNavigationSettings(
                localNavController,
                context = LocalContext.current
            )
        // The preview passes empty content, so only the bars and floating button are rendered.
        MainContent(
            mainViewModel,
            localNavController,
            masterNavigationSettings,
            content = { }
        )
    }
}
