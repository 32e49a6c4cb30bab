/*
 * Renders a live-stream list screen in Compose, with an application section bound to one stream on
 * the view model and a groups section holding a fixed placeholder row. LiveStreamList gets the
 * Hilt view model and hands it the navigation settings. It then ties auto-refresh to the view
 * model's interval, sets the app bar title and delegates drawing to LiveStreamListContent. The
 * preview calls that same content function with a view model it builds by hand. Each row is a
 * SectionItem, which forwards row and button taps to the caller's lambdas and shows the live
 * button only when the stream data asks for it.
 */
package com.altazo.views.ui.livestream

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.main.LiveStreamButton
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Preview
@Composable
fun PreviewLiveStreamList() {
    val context = LocalContext.current
    // Hands the theme template a way to reach resources before any themed content below is
    // composed.
    IThemeTemplate.setResources { context.resources }
    // Built directly instead of through Hilt, with no repository, so the preview renders without a
    // data source.
    val viewModel = BaseLiveStreamListViewModel(
        liveStreamRepository = null,
        loggedInUserProvider = PreviewLoggedInUserProvider(),
        savedStateHandle = SavedStateHandle()
    )
    MainFullScreenImageBackground {
        AppCommonTheme3 {
            LiveStreamListContent(viewModel = viewModel)
        }
    }
}

@Composable
fun LiveStreamList(
    modifier: Modifier = Modifier,
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer?,
) {
    val viewModel: LiveStreamListViewModel = hiltViewModel()
    // Assigned again on every recomposition, so the view model always holds the settings from the
    // latest call.
    viewModel.masterNavigationSettings = navigationSettings
    // Restart auto-refresh whenever the interval changes and stop it when leaving the screen
    DisposableEffect(viewModel.refreshIntervalMillis) {
        viewModel.updateRefreshFrequency(viewModel.refreshIntervalMillis, true, true)
        // Compose runs onDispose both when the screen leaves composition and before the effect
        // restarts for a new interval key, so the old refresh is stopped before the new one
        // begins.
        onDispose {
            viewModel.stopAutoRefresh()
        }
    }
    AssignAppBarComposer(
        viewModel = viewModel,
        appBarComposer = appBarComposer
    )
    LiveStreamListContent(
        modifier = modifier,
        viewModel = viewModel
    )
}


@Composable
private fun AssignAppBarComposer(
    viewModel: BaseLiveStreamListViewModel,
    appBarComposer: AppBarComposer?,
) {
    // With a null composer no title is set, and the title lambda is replaced on each
    // recomposition.
    appBarComposer?.title = {
        Text(
            text = stringResource(id = R.string.live_streaming),
            style = MaterialTheme.typography.titleLarge,
        )
    }
}

@Composable
fun LiveStreamListContent(
    modifier: Modifier = Modifier,
    viewModel: BaseLiveStreamListViewModel,
)
{
    Surface(
        color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Each section is a single item, so the list scrolls each one as a whole block instead
            // of lazily per row.
            LazyColumn {
                item {
                    ApplicationLiveStream(viewModel = viewModel)
                }
                item {
                    GroupLiveStreams(viewModel = viewModel)
                }
            }
        }
    }
}


@Composable
internal fun ApplicationLiveStream(
    viewModel: BaseLiveStreamListViewModel,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(stringResource(id = R.string.application))
        // The click lambdas read applicationLiveStreamData when tapped, not when composed, so they
        // act on the value current at tap time.
        SectionItem(
            title = viewModel.applicationLiveStreamTitle,
            liveStreamData = viewModel.applicationLiveStreamData,
            onClickRow = { viewModel.onClickRow(viewModel.applicationLiveStreamData) },
            onClickLiveButton = { viewModel.onClickRowLiveButton(viewModel.applicationLiveStreamData) },
        )
    }
}

@Composable
internal fun GroupLiveStreams(
    viewModel: BaseLiveStreamListViewModel,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(stringResource(id = R.string.groups))
        // A placeholder row with a literal "None" title, a default Content and click handlers that
        // do nothing; its live button appears only if that default Content reports
        // showLiveStreamButton.
        SectionItem("None", Content(), {}, {})
    }
}

@Composable
private fun SectionTitle(
    title: String,
)
{
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.align(Alignment.Bottom),
            text = title,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

@Composable
private fun SectionItem(
    title: String,
    liveStreamData: ILiveStream,
    onClickRow: () -> Unit = {},
    onClickLiveButton: () -> Unit = {},
)
{
    // The 58dp height is applied before the 10dp vertical padding, so the content gets 38dp (58 -
    // 2 × 10). Because clickable comes after the padding, it covers only that inner area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(58.dp)
            .padding(horizontal = 5.dp, vertical = 10.dp)
            .clickable {
                onClickRow.invoke()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The weight of 1f gives the title all the width left over, which pushes the live button
        // to the row's right end.
        Text(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            text = title,
            style = MaterialTheme.typography.bodyMedium,
        )

        // When the flag is false the button is not composed at all, and the title fills the whole
        // row.
        if(liveStreamData.showLiveStreamButton) {
            LiveStreamButton(
                liveStreamOn = liveStreamData.isLiveStreamActive,
                onClick = { onClickLiveButton.invoke() }
            )
        }
    }
}
