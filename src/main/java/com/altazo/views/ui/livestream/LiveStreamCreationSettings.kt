/*
 * Builds the live stream creation settings screen in Compose. LiveStreamCreationSettings casts its
 * view model to BaseLiveStreamCreateViewModel, writes a title and a Go Live button into the
 * optional app bar composer, and then renders LiveStreamCreationContent. That content is a themed
 * Surface holding a LazyColumn whose rows come from liveStreamCreationItems, and
 * LiveStreamOptionRow is a reusable icon, label and switch row. Colors, text styles and button
 * text are read from LocalThemeTemplate's liveStreamCreationSettingsTemplate. The keyboard
 * controller is read during composition and handed to the Go Live action and the item builder.
 */
package com.altazo.views.ui.livestream

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun PreviewLiveStreamCreationContent() {
    //Make sure to set the resources of the IThemeTemplate
    val context = LocalContext.current
    // The resources provider is a lambda over the preview's Context, and this statement runs
    // before AppCommonTheme3 and the content below are composed.
    IThemeTemplate.setResources { context.resources }

    val loggedInUserProvider: ILoggedInUserProvider = PreviewLoggedInUserProvider()
    // The preview view model gets a null repository, a preview user provider and an empty
    // SavedStateHandle, so it starts with no saved arguments or state.
    val liveStreamCreateViewModel: BaseLiveStreamCreateViewModel = BaseLiveStreamCreateViewModel(
        liveStreamRepository = null,
        loggedInUserProvider = loggedInUserProvider,
        savedStateHandle = SavedStateHandle()
    )
    AppCommonTheme3 {
        LiveStreamCreationContent(
            modifier = Modifier,
            viewModel = liveStreamCreateViewModel
        )
    }
}

/**
 * The public entry point accepts the settings view model interface type but needs the concrete
 * BaseLiveStreamCreateViewModel, and the app bar composer may be null.
 */
@Composable
fun LiveStreamCreationSettings(
    modifier: Modifier = Modifier,
    viewModel: LiveStreamCreationSettingsViewModel,
    appBarComposer: AppBarComposer?
) {
    // The `as` cast throws ClassCastException if any other LiveStreamCreationSettingsViewModel
    // implementation is passed, so callers must supply a BaseLiveStreamCreateViewModel.
    val liveStreamCreationViewModel =  viewModel as BaseLiveStreamCreateViewModel
    // The app bar is assigned on each composition, before the content is composed, and both
    // receive the same view model instance, so the Go Live button and the list items work on one
    // object.
    AssignAppBarComposer(viewModel = liveStreamCreationViewModel, appBarComposer = appBarComposer)
    LiveStreamCreationContent(modifier = modifier, viewModel = liveStreamCreationViewModel)
}

/**
 * Writes the title and the right-side actions into the composer; when the composer is null, both
 * null-checked assignments are skipped and nothing is configured.
 */
@Composable
private fun AssignAppBarComposer(
    viewModel: BaseLiveStreamCreateViewModel,
    appBarComposer: AppBarComposer?
) {
    val context = LocalContext.current
    // The keyboard controller may be null. It is captured here because the click handler runs
    // outside composition, where a CompositionLocal cannot be read.
    val keyboardController = LocalSoftwareKeyboardController.current

    appBarComposer?.title = ComposableSingletonsLiveStreamCreationSettingsKt.appBarTitle

    // rightActions holds a composable lambda, so the LocalThemeTemplate reads inside it happen
    // when the app bar composes it, not when this function runs. The click action is also built
    // inside that lambda, so a fresh one is made each time the button composes.
    appBarComposer?.rightActions = {
        TopAppBarTextButton3(
            text = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsAppBarGoLiveButtonText,
            containerColor = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsAppBarGoLiveButtonContainerColor,
            textColor = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsAppBarGoLiveButtonContentColor,
            onClickAction = assignAppBarGoLiveClick(
                keyboardController = keyboardController,
                viewModel = viewModel
            )
        )
    }

}


@Composable
fun LiveStreamCreationContent(
    modifier: Modifier,
    viewModel: BaseLiveStreamCreateViewModel
) {
    // The LazyListScope builder is not a composable and cannot read this CompositionLocal itself,
    // so the controller is read here and passed in.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The insets are 20dp left and right and 15dp top and bottom. They are handed to the item
    // builder instead of being applied to the LazyColumn.
    val paddingValues = PaddingValues(horizontal = 20.dp, vertical = 15.dp)

    Surface(
        color = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsSurfaceColor,
        contentColor = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsContentColor
    ) {
        // The caller's modifier goes on the LazyColumn only. The Surface supplies the template's
        // content color as the default for the Text and Icon inside it.
        LazyColumn(
            modifier = modifier,
            content = liveStreamCreationItems(
                padding = paddingValues,
                viewModel = viewModel,
                keyboardController = keyboardController
            )
        )
    }
}

/**
 * A toggle row draws a top divider, then a 55dp line with icon, label and switch. Only a row with
 * isLastItem true adds a closing divider, so a run of n rows draws n+1 dividers and none are
 * doubled.
 */
@Composable
fun LiveStreamOptionRow(
    modifier: Modifier = Modifier,
    isLastItem: Boolean = false,
    painter: Painter,
    text: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true
) {
    // fillMaxWidth is applied first and the caller's modifier after it, so caller padding or
    // sizing works on top of full width.
    Row(modifier = Modifier.fillMaxWidth().then(modifier), verticalAlignment = Alignment.CenterVertically) {
        Column (
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider(modifier = Modifier.padding(horizontal = 20.dp), color = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionDividerColor)
            // The row aligns to the top, so the icon sits at the top while the label and switch
            // center themselves vertically. The 20dp end padding keeps the switch off the edge.
            Row(modifier = Modifier.fillMaxWidth().padding(end = 20.dp).height(55.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Every row uses the same fixed content description, whatever its label.
                Icon(painter, contentDescription = "Option Icon")
                // A weight of 1f gives the label all the width left after the icon and switch,
                // which pushes the switch to the end.
                Text(
                    text = text,
                    style = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionTextStyle,
                    modifier = Modifier
                        .padding(start = 20.dp, end = 5.dp)
                        .weight(weight = 1f)
                        .align(Alignment.CenterVertically)
                )

                // This is the material Switch, not the material3 one, with colors from the
                // material SwitchDefaults. When enabled is false it ignores taps and the callback
                // is not invoked.
                Switch(
                    checked = isChecked,
                    onCheckedChange = { onCheckedChange(it) },
                    enabled = enabled,
                    modifier = Modifier
                        .size(31.dp)
                        .align(Alignment.CenterVertically),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionSwitchCheckedThumbColor,
                        checkedTrackColor = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionSwitchCheckedTrackColor,
                        uncheckedThumbColor = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionSwitchUncheckedThumbColor,
                        uncheckedTrackColor = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionSwitchUncheckedTrackColor
                    )
                )
            }

            // The closing divider uses the same padding and color as the top one, so the list ends
            // with a matching line.
            if (isLastItem) {
                Divider(modifier = Modifier.padding(horizontal = 20.dp), color = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionDividerColor)
            }
        }
    }
}

/**
 * The Go Live action of the app bar: hides the keyboard, then validates the name and starts the
 * stream.
 */
internal fun assignAppBarGoLiveClick(
    keyboardController: SoftwareKeyboardController?,
    viewModel: BaseLiveStreamCreateViewModel
): () -> Unit = GoLiveClickAction(keyboardController, viewModel)

/**
 * The rows of the creation screen: the stream name, then the private, landscape and chat options.
 */
internal fun liveStreamCreationItems(
    padding: PaddingValues,
    viewModel: BaseLiveStreamCreateViewModel,
    keyboardController: SoftwareKeyboardController?
): LazyListScope.() -> Unit = LiveStreamCreationLazyColumnContent(padding, viewModel, keyboardController)
