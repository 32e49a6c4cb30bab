/*
 * Builds the group management screen in Compose: GroupManagement installs a back-key handler and
 * the theme, then GroupManagementContent fills the app bar and shows one of two panels. The view
 * model's isPickingMultiverseProvider flag drives the screen, choosing the visible panel, the app
 * bar buttons and what back does. The back key and the app bar icon both call onBack, so they
 * behave the same. App bar slots are set on the given composer each time the content composes.
 */
package com.altazo.views.ui.groups

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import java.util.Locale

@Preview
@Composable
fun PreviewGroupManagement() {
    val context = LocalContext.current

    // Resources are handed to IThemeTemplate before the theme block is composed.
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
    }
}

@Composable
fun GroupManagement(
    viewModel: IGroupManagementViewModel,
    appBarComposer: AppBarComposer
) {
    //
    // Intercept back key.
    //
    BackHandler {
        onBack(viewModel)
    }

    //
    // Set theme.
    //
    AppCommonTheme3 {
        //
        // children
        //
        GroupManagementContent(viewModel, appBarComposer)
    }
}

/**
 * Back first ends provider picking if it is active; otherwise a bottom-sheet back handler, when
 * set, takes precedence over the screen's own onBack.
 */
private fun onBack(model: IGroupManagementViewModel) {
    if (model.isPickingMultiverseProvider) {
        model.onCancelPickingMultiverseProvider()
    } else {
        // When bottomSheetBack is null, the safe call yields null and the elvis falls through to
        // onBack.
        model.navigationSettings.bottomSheetBack?.invoke()
            ?: model.navigationSettings.onBack.invoke()
    }
}

@Composable
fun GroupManagementContent(viewModel: IGroupManagementViewModel, appBarComposer: AppBarComposer? = null) {
    //
    // assign app bar
    //
    AssignAppBar(viewModel, appBarComposer)

    //
    // Content
    //
    AnimatedVisibility(visible = viewModel.isPickingMultiverseProvider) {
        GroupMultiverseProviderSelectionUI(viewModel)
    }
    AnimatedVisibility(visible = !viewModel.isPickingMultiverseProvider) {
        GroupManagementUI(viewModel)
    }
}

@Composable
private fun AssignAppBar(model: IGroupManagementViewModel, appBarComposer: AppBarComposer?) {
    val context = LocalContext.current

    // With a null composer, as in GroupManagementContent's default, no app bar slots are set.
    appBarComposer?.leftActions = {
        backNavigationIcon {
            onBack(model)
        }
    }
    appBarComposer?.title = {
        TopAppBarTitleText3(
            Modifier,
            text = LocalThemeTemplate.current.groupManagementTemplate().appBarTitle.takeIf {
                // A blank template title falls back to the view title in upper case; Locale.ROOT
                // keeps that casing the same on every device locale.
                it.isNotBlank()
            } ?: model.viewTitle.uppercase(Locale.ROOT),
            style = LocalThemeTemplate.current.groupManagementTemplate().appBarTitleTextStyle
        )
    }
    appBarComposer?.rightActions = {
        if (model.isPickingMultiverseProvider) {
            TopAppBarTextButton3(
                text = LocalThemeTemplate.current.groupManagementTemplate().appBarSecondaryActionText,
                containerColor = LocalThemeTemplate.current.groupManagementTemplate().appBarSecondaryActionButtonColor,
                textColor = LocalThemeTemplate.current.groupManagementTemplate().appBarSecondaryActionTextColor,
                style = LocalThemeTemplate.current.groupManagementTemplate().appBarSecondaryActionTextStyle,
                onClickAction = { model.onDonePickingMultiverseProvider() }
            )
        }
        if (model.showSaveAction) {
            TopAppBarTextButton3(
                text = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionText,
                containerColor = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionButtonColor,
                textColor = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionTextColor,
                style = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionTextStyle,
                onClickAction = {
                    model.onClickSaveButton()
                    model.saveEdits(context)
                }
            )
        }
    }
}
