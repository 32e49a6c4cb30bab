/*
 * Renders the user-selection screen inside the common theme and switches between a user list and a
 * filter view according to the view model's showFilter flag. UserSelection wraps
 * UserSelectionContent in AppCommonTheme3, and the content starts loading users once. The list
 * branch first writes a back icon, an uppercased title and a done button into the shared
 * AppBarComposer, then shows UserSelectionList. The preview builds the view model with preview
 * providers and a null repository.
 */
package com.altazo.views.ui.user.selection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.userselection.UserSelectionTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.filter.FilterView
import com.altazo.views.ui.utility.PreviewStringResourceProvider

@Preview
@Composable
fun PreviewUserSelection() {
    // Initialize the theme resources
    val context = LocalContext.current
    // Registers a lambda that hands the preview context's resources to IThemeTemplate; it runs
    // again on each recomposition of the preview.
    IThemeTemplate.setResources { context.resources }

    // Create a preview provider for the logged-in user
    val loggedInUserProvider = PreviewLoggedInUserProvider()

    // Build a preview string resource provider from the local context
    val stringResourceProvider = PreviewStringResourceProvider(LocalContext.current)

    // Create a Gson instance for JSON handling
    val gson = Gson()

    // Create an empty SavedStateHandle
    val savedStateHandle = SavedStateHandle()

    // Construct the view model
    val viewModel = UserSelectionViewModel(
        loggedInUserProvider = loggedInUserProvider,
        stringResourceProvider = stringResourceProvider,
        gson = gson,
        userRepository = null,
        savedStateHandle = savedStateHandle
    )

    // Render the content in the default theme
    AppCommonTheme3 {
        // No appBarComposer is passed, so the null default makes every app bar assignment in
        // AssignAppBarComposer a no-op.
        UserSelectionContent(viewModel = viewModel)
    }
}

@Composable
fun UserSelection(
    viewModel: UserSelectionViewModel,
    appBarComposer: AppBarComposer
) {
    AppCommonTheme3 {
        UserSelectionContent(viewModel, appBarComposer)
    }
}

@Composable
fun UserSelectionContent(
    viewModel: UserSelectionViewModel,
    appBarComposer: AppBarComposer? = null
) {
    // Fetch users when content is first loaded
    LaunchedEffect(Unit) {
        // Keyed on the constant Unit, so loadUsers runs once when this content enters composition,
        // not on every recomposition.
        viewModel.loadUsers()
    }

    AnimatedVisibility(visible = !viewModel.showFilter) {
        // AnimatedVisibility keeps composing its content while the exit plays; this repeated check
        // drops the list and its app bar assignments as soon as showFilter turns true.
        if(!viewModel.showFilter){
            AssignAppBarComposer(viewModel, appBarComposer)
            UserSelectionList(viewModel)
        }
    }

    // Both blocks read the same flag, so at most one branch renders its content at a time; the
    // filter slides in and out horizontally.
    AnimatedVisibility(
        visible = viewModel.showFilter,
        enter = slideInHorizontally(),
        exit = slideOutHorizontally()
    ) {
        if(viewModel.showFilter){
            FilterView(viewModel = viewModel, appBarComposer = appBarComposer)
        }
    }
}

@Composable
private fun AssignAppBarComposer(
    viewModel: UserSelectionViewModel,
    appBarComposer: AppBarComposer? = null
) {
    // Read here during composition because the done button's click lambda runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    val themeTemplate: UserSelectionTemplate = LocalThemeTemplate.current.userSelectionTemplate()

    appBarComposer?.leftActions = {
        backNavigationIcon(onBack = viewModel.navigationSetting.onBack)
    }
    appBarComposer?.title = {
        TopAppBarTitleText3(
            text = viewModel.viewTitle.uppercase()
        )
    }
    appBarComposer?.rightActions = {
        TopAppBarTextButton3(
            modifier = Modifier.padding(end = 12.dp),
            text = themeTemplate.userSelectionDoneButtonText,
            containerColor = themeTemplate.userSelectionDoneButtonContainerColor,
            textColor = themeTemplate.userSelectionDoneButtonContentColor,
            onClickAction = {
                viewModel.onClickDoneButton()
                viewModel.saveSelections(context)
            }
        )
    }
}
