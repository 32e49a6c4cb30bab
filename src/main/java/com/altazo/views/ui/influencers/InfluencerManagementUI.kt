/*
 * Builds the influencer management screen in Jetpack Compose. InfluencerManagementUI reads the
 * focus manager and context, creates three focus requesters and stores a lazy list state on the
 * view model once. It hands all of these, plus an optional row-click handler, to
 * InfluencerManagementUIContent, whose result fills a full-size LazyColumn. GroupVisibility shows
 * a privacy switch tied both ways to the view model's editablePrivacy and styled from the theme's
 * availability template. The preview sets theme resources and then draws an empty surface over the
 * main background.
 */
package com.altazo.views.ui.influencers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.main.MainFullScreenImageBackground

@Composable
@Preview
fun PreviewGroupManagementUI(){
    val context = LocalContext.current
    // The context's resources are registered with IThemeTemplate before
    // MainFullScreenImageBackground is composed below.
    IThemeTemplate.setResources {
        context.resources
    }
    MainFullScreenImageBackground {
        Surface {

        }
    }
}

@Composable
fun InfluencerManagementUI(viewModel: IInfluencerManagementViewModel){
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    // remember keeps the same three requesters across recompositions, so the focus links passed
    // into the list content stay stable.
    val (groupTitleFR,
    groupDescriptionFR,
    shareableUrlFR) = remember { FocusRequester.createRefs() }

    // The state is assigned only while the view model has none, so later recompositions reuse the
    // scroll state already held by the view model.
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }

    // When allowUserRowClick is false, null is passed on as rowClick. Otherwise a tapped user id,
    // such as 42, goes to navigationSettings.toProfile(42).
    val rowClick = if (viewModel.allowUserRowClick){
        {userId:Long ->
            viewModel.navigationSettings.toProfile(userId)
        }
    }else {
        null
    }

    // Surface and content colors both come from the group management template of the current
    // theme.
    Surface(
        color = LocalThemeTemplate.current.groupManagementTemplate().surfaceColor,
        contentColor = LocalThemeTemplate.current.groupManagementTemplate().contentColor
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = viewModel.lazyListState,
            content = InfluencerManagementUIContent(viewModel,
                groupTitleFocusRequester = groupTitleFR,
                groupDescriptionFocusRequester = groupDescriptionFR,
                focusManager = focusManager,
                shareableUrlFocusRequester = shareableUrlFR,
                context = context,
                rowClick = rowClick)
        )
    }
}



@Composable
fun GroupVisibility(viewModel: IInfluencerManagementViewModel,
                     modifier: Modifier
){
    // The outer column always fills the width with 16dp end padding. The caller's modifier is
    // applied only to the inner Row, after fillMaxWidth.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {
            val availabilityTemplate = LocalThemeTemplate.current.availabilityWidgetTemplate()
            // weight(1f) gives the title and description the width left over after the 31dp
            // switch.
            Column(modifier = Modifier
                .fillMaxSize()
                .weight(1f)) {
                Text(
                    text = stringResource(id = com.altazo.app_default_views.R.string.make_private),
                    color = availabilityTemplate.availabilityTitleTextColor,
                    style = availabilityTemplate.availabilityTitleTextStyle)
                Text(
                    modifier = Modifier
                        .padding(top = 9.dp),
                    text = stringResource(id = com.altazo.app_default_views.R.string.make_group_private_description),
                    color = availabilityTemplate.availabilityDescriptionTextColor,
                    style = availabilityTemplate.availabilityDescriptionTextStyle)
            }
            // The switch shows whatever editablePrivacy holds, and each toggle writes the new
            // value straight back, so the view model is the only holder of this state.
            Switch(checked = viewModel.editablePrivacy,
                onCheckedChange = { viewModel.editablePrivacy = it },
                modifier = Modifier
                    .size(31.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = availabilityTemplate.availabilityCheckedThumbColor,
                    checkedTrackColor = availabilityTemplate.availabilityCheckedTrackColor,
                    uncheckedThumbColor = availabilityTemplate.availabilityUncheckedThumbColor,
                    uncheckedTrackColor = availabilityTemplate.availabilityUncheckedTrackColor,
                )
            )
        }
    }
}
