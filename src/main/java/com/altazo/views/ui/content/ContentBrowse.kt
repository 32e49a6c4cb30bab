package com.altazo.views.ui.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Renders only the AppCommonTheme3 wrapper with an empty body, so the preview shows a blank themed
 * background and no browse content.
 */
@Preview(showBackground = true)
@Composable fun PreviewContentBrowse() {
      AppCommonTheme3() {
      }
}

/**
 * Writes navigationSettings and viewContentType onto the Hilt view model on every recomposition,
 * before calling BrowseContent. The order matters: AssignAppComposer inside BrowseContent picks
 * its app bar actions and floating button from viewContentType, so it must already hold the type
 * parsed from contentType.
 */
@Composable
fun ContentBrowse(contentType: String, toMain: () -> Unit, navigationSettings: MasterNavigationSettings, appBarComposer: AppBarComposer?) {

    val viewModel = hiltViewModel<ContentBrowseTabsViewModel>()

    viewModel.navigationSettings = navigationSettings
    viewModel.viewContentType = Content.getTypeFromContentType(contentType)
    BrowseContent(viewModel, contentType, appBarComposer)
}

/**
 * Changes the shared appBarComposer in place rather than returning anything. With a null composer
 * nothing happens. A composer that is not a MainAppBarComposer keeps its right actions, because
 * the safe cast yields null and the also blocks are skipped.
 */
@Composable
private fun AssignAppComposer(model: IContentBrowseTabsViewModel, appBarComposer: AppBarComposer? = null) {

    val mainComposer = appBarComposer as? MainAppBarComposer
    val context = LocalContext.current
    // Only Group, Influencer and CustomList swap in a create action. Every other type leaves
    // rightActions as the composer already had them.
    when(model.viewContentType) {
        Type.Group -> {
            mainComposer?.also { mainComposer ->
                appBarComposer?.rightActions = mainComposer.rightActionsWithCreateGroup()
            }
        }
        Type.Influencer -> {
            mainComposer?.also { mainComposer ->
                appBarComposer?.rightActions = mainComposer.rightActionsWithCreateInfluencer()

            }
        }
        Type.CustomList ->
        {
            mainComposer?.also { mainComposer ->
                appBarComposer?.rightActions = mainComposer.rightActionsWithCreateCustomList()
            }
        }
        else -> {}
    }

    // Feed, Activity and Post share one floating add button at the bottom end. A tap is passed to
    // model.fabOnClick(), so the view model decides what the button does.
    if (model.viewContentType.isTypeOf(Type.Feed, Type.Activity, Type.Post)) {
        // The theme colors are read inside the lambda, so they are looked up when the app bar
        // draws the button, not when this assignment runs.
        appBarComposer?.floatingActionButton = {
            val fabContainerColor = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseFabContainerColor
            val fabContentColor = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseFabContentColor
            FloatingActionButton(onClick = { model.fabOnClick() },
                modifier = Modifier
                    .padding(end = 10.dp, bottom = 10.dp)
                    .size(60.dp),
                shape = CircleShape, containerColor = fabContainerColor, contentColor = fabContentColor) {
                Icon(imageVector = Icons.Filled.Add, contentDescription = "Add")
            }
        }

        appBarComposer?.floatingActionButtonPosition = FabPosition.End
    }
}

@Composable
fun BrowseContent(viewModel: IContentBrowseTabsViewModel, contentType: String, appBarComposer: AppBarComposer? = null) {
    AssignAppComposer(viewModel, appBarComposer)

    // Built once and kept across recompositions, so it stays bound to the view model passed on the
    // first composition.
    val nestedScrollConnection = remember { BrowseContentNestedScrollConnection(viewModel) }

    // One list view model per content type: Home switches from the Browse rows to the saved tab (the Feed) once that
    // name is read, and the list of the new type loads by itself instead of being skipped while the Browse rows load.
    val viewModelList = hiltViewModel<ContentBrowseViewModel>(key = contentType)

    // Set again on every recomposition from the current theme template, which links section titles
    // to custom lists for the list view model.
    viewModelList.appConfigSectionTitlesToCustomListMap = LocalThemeTemplate.current.contentBrowseTemplate().profileCustomListMapping
    // The refresh spinner shows while the list is refreshing or loading. Pulling down calls
    // viewModelList.refresh().
    SwipeRefresh(
            state = rememberSwipeRefreshState(viewModelList.isRefreshing || viewModelList.isLoading),
            onRefresh = { viewModelList.refresh() }
    ) {

        // The surface takes the search bar's surrounding color. The search bar gets both view
        // models and the scroll connection, so the browse content is laid out there.
        Surface(
        color = LocalThemeTemplate.current.searchBarTemplate().searchBarSurroundingColor
                ) {
            BrowseContentSearchBar(
                nestedScrollConnection = nestedScrollConnection,
                viewModelList = viewModelList,
                viewModel = viewModel,
                contentType = contentType
            )
        }
    }
}
