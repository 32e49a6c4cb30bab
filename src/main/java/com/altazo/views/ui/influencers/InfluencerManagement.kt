/*
 * Builds the influencer management screen in Compose. The entry composable registers a system back
 * handler and draws its content inside the app theme. The content fills slots on an app bar
 * supplied by the caller and hides the main UI while a multiverse provider is being picked. System
 * back and the app bar's back icon both go through one routine, so they behave the same way.
 */
package com.altazo.views.ui.influencers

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

@Preview
@Composable
fun PreviewInfluencerManagement() {
    val context = LocalContext.current
    // The resources lambda is assigned before AppCommonTheme3 composes, so the preview's theme
    // template can reach resources from the preview context.
    IThemeTemplate.resources = { context.resources }
    AppCommonTheme3 {
        ComposableSingletonsInfluencerManagementKt.influencerManagementPreview()
    }
}

@Composable
fun InfluencerManagement(
    viewModel: IInfluencerManagementViewModel,
    appBarComposer: AppBarComposer
) {
    BackHandler { onBack(viewModel) }

    AppCommonTheme3 {
        GroupManagementContent(viewModel, appBarComposer)
    }

}

@Suppress("deprecation")
private fun onBack(viewModel: IInfluencerManagementViewModel) {
    // Picking takes priority: a back press while picking only cancels the pick and does not leave
    // the screen.
    if (viewModel.isPickingMultiverseProvider) {
        viewModel.onCancelPickingMultiverseProvider()
    } else {
        // A non-null bottom-sheet back action replaces the normal onBack, so the sheet closes
        // rather than the whole screen.
        if( viewModel.navigationSettings.bottomSheetBack != null) {
            viewModel.navigationSettings.bottomSheetBack?.invoke()
        } else {
            viewModel.navigationSettings.onBack.invoke()
        }
    }
}

@Composable
fun GroupManagementContent(
    viewModel : IInfluencerManagementViewModel,
    appBarComposer: AppBarComposer? = null
) {
    AssignAppBar(viewModel, appBarComposer)
    // The main UI is hidden, with animation, for as long as picking is active.
    AnimatedVisibility(!viewModel.isPickingMultiverseProvider) {
        InfluencerManagementUI(viewModel)
    }
}

@Composable
private fun AssignAppBar(model: IInfluencerManagementViewModel, appBarComposer: AppBarComposer?) {
    val context = LocalContext.current

    // When appBarComposer is null, no slot is assigned and the screen draws no bar actions or
    // title. The lambdas read the model when the bar composes them, not when they are assigned.
    appBarComposer?.leftActions = {
        backNavigationIcon {
            onBack(model)
        }
    }

    appBarComposer?.title = {
        TopAppBarTitleText3(
            modifier = Modifier,
            text = LocalThemeTemplate.current.influencerManagementTemplate().appBarTitle.ifBlank {
                model.viewTitle.uppercase()
            },
            style = LocalThemeTemplate.current.influencerManagementTemplate().appBarTitleTextStyle
        )
    }

    appBarComposer?.rightActions = {
        if (model.isPickingMultiverseProvider) {
            TopAppBarTextButton3(
                text = LocalThemeTemplate.current.influencerManagementTemplate().appBarSecondaryActionText,
                containerColor = LocalThemeTemplate.current.influencerManagementTemplate().appBarSecondaryActionButtonColor,
                textColor = LocalThemeTemplate.current.influencerManagementTemplate().appBarSecondaryActionTextColor,
                style = LocalThemeTemplate.current.influencerManagementTemplate().appBarSecondaryActionTextStyle
            ) {
                model.onDonePickingMultiverseProvider()
            }
        }

        if (model.showSaveAction) {
            TopAppBarTextButton3(
                text = LocalThemeTemplate.current.influencerManagementTemplate().appBarPrimaryActionText,
                containerColor = LocalThemeTemplate.current.influencerManagementTemplate().appBarPrimaryActionButtonColor,
                textColor = LocalThemeTemplate.current.influencerManagementTemplate().appBarPrimaryActionTextColor,
                style = LocalThemeTemplate.current.influencerManagementTemplate().appBarPrimaryActionTextStyle
            ) {
                // The click callback runs before saveEdits, which receives the context captured
                // when AssignAppBar composed.
                model.onClickSaveButton.invoke()
                model.saveEdits(context)
            }
        }
    }
}
