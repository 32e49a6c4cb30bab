/*
 * Builds a Compose rating screen. Rating gets its view model from Hilt and sets its back callback,
 * then RatingScaffolding sets the app bar actions and draws RatingContent. RatingContent places
 * the star row from ShowRating above a Done pill button. The button's colors depend on
 * ratingUpdatedByUser, and its click sends the content to performRating. Star taps call
 * updateRating, and the star counts and flags are read again from the IRatingViewModel on each
 * composition. The preview builds the view model directly from preview providers and a
 * SavedStateHandle.
 */
package com.altazo.views.ui.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.view.common.IAppBarProvider
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.content_detail.di.PreviewContentDetailContentProvider

/**
 * Entry point for the Rating screen. Obtains the RatingViewModel through Hilt
 * and hands it the back callback.
 */
@Composable
fun Rating(onBack: () -> Unit = {}, appBarComposer: AppBarComposer?) {
    val model = hiltViewModel<RatingViewModel>()
    // onBack is reassigned on every recomposition, so the back icon set in AssignAppBarComposer
    // calls the most recent callback. hiltViewModel gives back the same instance while its owner
    // lives, so the assignment does not pile up across view models.
    model.onBack = onBack
    RatingScaffolding(
        viewModel = model,
        appBarComposer = appBarComposer
    )
}

/**
 * Preview of the Rating screen backed by preview providers.
 */
@Preview(showBackground = true)
@Composable
fun PreviewRating() {
    val episodeId: Long = 0L
    val handle = SavedStateHandle()
    // The handle gets an episode_album_id entry of 0 before construction, because the view model
    // receives the handle in its constructor.
    handle["episode_album_id"] = episodeId
    
    val model = RatingViewModel(
        contentProvider = PreviewContentDetailContentProvider(),
        loggedInUserProvider = PreviewLoggedInUserProvider(),
        savedStateHandle = handle
    )
    AppCommonTheme3 {
        // No appBarComposer is passed here, so it defaults to null and AssignAppBarComposer leaves
        // the app bar alone.
        RatingScaffolding(
            viewModel = model
        )
    }
}

@Composable
fun RatingScaffolding(viewModel: IRatingViewModel, appBarComposer: AppBarComposer? = null) {
    AssignAppBarComposer(
        viewModel = viewModel,
        appBarComposer = appBarComposer
    )
    RatingContent(viewModel)
}

@Composable
private fun AssignAppBarComposer(
    viewModel: IRatingViewModel,
    appBarComposer: AppBarComposer? = null
) {


    // With a null composer both safe-call assignments are skipped. viewModel.onBack is read when
    // the left-actions lambda runs, not when it is assigned.
    appBarComposer?.leftActions = {
        backNavigationIcon(viewModel.onBack)
    }

    // Setting an empty lambda replaces whatever right actions the composer held before, so the
    // right slot renders nothing.
    appBarComposer?.rightActions = {

    }


}

/**
 * App bar for the Rating screen; currently renders nothing.
 */
@Composable
fun RatingAppBar(viewModel: IAppBarProvider) {

}

/**
 * Shows the star rating row and the Done button that submits the rating.
 */
@Composable
fun RatingContent(viewModel: IRatingViewModel) {

    // The template supplies the star icons, their tint and both color sets for the Done button.
    val template = LocalThemeTemplate.current.ratingTemplate()

    Column(
        modifier = Modifier.padding(horizontal = 72.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(Modifier.padding(top = 48.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            ShowRating(viewModel)
        }


        Row(Modifier.padding(top = 80.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {


            val context = LocalContext.current
            val applicationPrimaryColor = Color(0xFF999999)

            // Each color comes from the complete set once ratingUpdatedByUser is true and from the
            // incomplete set otherwise. The button is clickable in both states. The click casts
            // content to IRateable, which throws ClassCastException if the content does not
            // implement it. The context is the one captured at composition.
            GenericPillButtonWithText(
                text = stringResource(R.string.menu_action_done),
                contentColor = if (viewModel.ratingUpdatedByUser) template.ratingDoneButtonContentColor else template.ratingIncompleteDoneButtonContentColor,
                insideColor = if (viewModel.ratingUpdatedByUser) template.ratingDoneButtonContainerColor else template.ratingIncompleteDoneButtonContainerColor,
                borderColor = if (viewModel.ratingUpdatedByUser) template.ratingDoneButtonBorderColor else template.ratingIncompleteDoneButtonBorderColor,
                onClick = {

                    viewModel.performRating(context, viewModel.content as IRateable)

                },
            )
        }



    }

}

@Composable
fun ShowRating(viewModel: IRatingViewModel) {

    val template = LocalThemeTemplate.current.ratingTemplate()

    // When showRating is false no stars are drawn, but RatingContent still shows the Done button
    // below.
    if(viewModel.showRating) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // SpaceBetween spreads the stars across the full width. The row is fixed at 27dp, and
            // each icon fills that height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(27.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // For example, 3 whole, 1 half and 1 empty give 5 positions: positions 1 to 3 are
                // filled, 4 is half and 5 is empty.
                val ratingCount =
                    viewModel.wholeStarsToShow + viewModel.halfStarsToShow + viewModel.emptyStarsToShow

                // Whole stars first, then half stars, then empty ones; tapping a star rates at its position.
                for (i in 1..ratingCount) {
                    if (i <= viewModel.wholeStarsToShow) {
                        // i is a fresh loop value on each pass, so each button's lambda keeps its
                        // own 1-based position. Tapping the second star calls updateRating(2).
                        IconButton(
                            onClick = { viewModel.updateRating(i) },

                            ) {
                            Icon(
                                imageVector = template.ratingFilledIcon,
                                contentDescription = "Star",
                                modifier = Modifier.fillMaxHeight(),
                                tint = template.ratingIconColor
                            )
                        }

                    } else if (i <= viewModel.halfStarsToShow + viewModel.wholeStarsToShow) {
                        IconButton(
                            onClick = { viewModel.updateRating(i) },
                        ) {
                            Icon(
                                imageVector = template.ratingPartialFilledIcon,
                                contentDescription = "Star",
                                modifier = Modifier.fillMaxHeight(),
                                tint = template.ratingIconColor
                            )
                        }
                    } else if (i <= viewModel.emptyStarsToShow + viewModel.halfStarsToShow + viewModel.wholeStarsToShow) {
                        // This test always passes once the earlier two fail, because i never
                        // exceeds ratingCount, so this branch works as a plain else.
                        IconButton(
                            onClick = { viewModel.updateRating(i) },
                        ) {
                            Icon(
                                imageVector = template.ratingEmptyIcon,
                                contentDescription = "Star",
                                modifier = Modifier.fillMaxHeight(),
                                tint = template.ratingIconColor,
                            )
                        }
                    }
                }
            }
        }
    }
}
