/*
 * Renders an onboarding screen on which the user toggles interest tags on or off and then skips or
 * finishes. SelectInterests gets a Hilt view model and pushes the navigation settings, skip and
 * done callbacks and theme template into it. It then passes that one object to
 * SelectInterestsContent both as IInterestsViewModel and as ITagSelectedManager. ShowViewPortrait
 * reads flags, provider type and theme from the first role, and tag colours, shape and save calls
 * from the second. Each tag is drawn by buildTagButton, which holds no state: a tap reports the
 * toggled value upward, and the new look appears only once isTagAlreadySelected answers
 * differently on the next composition. Suppressing DEPRECATION_ERROR across the file lets it call
 * APIs that are deprecated at error level.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.altazo.views.ui.onboarding

import android.content.Context
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.altazo.app_common.ui.ripple.DefaultRipple
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.onboarding.languageChange
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun SelectInterests(
    navigationSettings: MasterNavigationSettings,
    onClickSkip: (Context) -> Unit,
    onClickDone: (Context) -> Unit
) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so it survives
    // recomposition and the assignments below overwrite its fields each time this function
    // recomposes.
    val selectInterestsViewModel = hiltViewModel<SelectInterestsViewModel>()
    // These writes run on every recomposition, so the view model always holds the latest callbacks
    // and theme. Here the language button is always forced off.
    selectInterestsViewModel.navigationSettings = navigationSettings
    selectInterestsViewModel.onSkip = onClickSkip
    selectInterestsViewModel.onDone = onClickDone
    selectInterestsViewModel.showLanguageButton = false
    selectInterestsViewModel.tagTheme = LocalThemeTemplate.current.onboardingInterestsTemplate()

    // Takes over the system back press while this screen is composed and sends it to the
    // navigation settings instead of the default back behaviour.
    BackHandler {
        navigationSettings.onBack()
    }
    // Runs during composition, so the dialog is shown or hidden again each time this function
    // recomposes with a changed loading flag.
    setupLoadingDialog(selectInterestsViewModel)

    val template = LocalThemeTemplate.current.onboardingInterestsTemplate()
    val surfaceColor = template.interestsSurfaceColor
    val contentColor = template.interestsContentColor

    Surface(
        color = surfaceColor,
        contentColor = contentColor
    ) {
        // The same object serves both interface roles, and its own tags list supplies the content.
        SelectInterestsContent(selectInterestsViewModel, selectInterestsViewModel, selectInterestsViewModel.tags)
    }
}

/**
 * Builds a standalone copy of the screen with a fresh animated nav controller and the preview tag
 * list. No skip or done callbacks are assigned, and the skip button is switched on.
 */
@Composable
fun ShowContent() {
    val navigationController = rememberAnimatedNavController()
    val navigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(
        navigationController,
        null,
        LocalContext.current,
        { }
    )
    val selectInterestsViewModel = hiltViewModel<SelectInterestsViewModel>()
    selectInterestsViewModel.navigationSettings = navigationSettings
    selectInterestsViewModel.showSkipButton = true
    selectInterestsViewModel.showLanguageButton = false
    AppCommonTheme3 {
        SelectInterestsContent(
            selectInterestsViewModel,
            selectInterestsViewModel,
            getTagsListForPreview()
        )
    }
}

/**
 * Maps the view model's loading flag straight onto the shared progress indicator. It keeps no
 * state of its own, so the flag is the only thing that decides whether the indicator is visible.
 */
@Composable
fun setupLoadingDialog(selectInterestsViewModel: IInterestsViewModel) {
    val context = LocalContext.current
    if (selectInterestsViewModel.showLoadingDialog) {
        // Show the custom progress indicator
        Utility.showIndeterminateProgress(context)
    } else {
        // Hide the loading dialog
        Utility.hideIndeterminateProgress(context)
    }
}

/**
 * Wraps the body in a Scaffold whose top bar holds only the optional skip button, and keeps the
 * device in user-portrait orientation while composed.
 */
@Composable
fun SelectInterestsContent(
    viewModel: IInterestsViewModel,
    viewModelTagManager: ITagSelectedManager,
    tags: List<TagsGroupedByCategory>
) {
    Utility.LockScreenOrientation(orientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)

    AppCommonTheme3 {
        // A transparent container lets the Surface colour set by SelectInterests show through the
        // Scaffold.
        Scaffold(
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            topBar = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This weighted empty box takes all the free width, which pushes the skip
                        // button to the right end of the row.
                        Box(modifier = Modifier.weight(1f)) { } // Empty space for centering

                        if (viewModel.showSkipButton) {
                            ShowSkipButton(viewModel)
                        }
                    }
                }
            },
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it)
                ) {
                    // Tabs are always turned off here, so the list takes the flat branch and shows
                    // no category titles.
                    ShowViewPortrait(viewModel, viewModelTagManager, tags, false)
                }
            }
        )
    }
}

/**
 * Stacks a header, a scrolling tag list, an optional done button and an optional language
 * selector, top to bottom.
 */
@Preview(device = Devices.PHONE, showBackground = true)
@Composable
fun ShowViewPortrait(
    viewModel: IInterestsViewModel,
    viewModelTagManager: ITagSelectedManager,
    tabs: List<TagsGroupedByCategory>,
    showByTabs: Boolean = false,
    doneButtonGradientColors: List<Color> = listOf(
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.primary
    )
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight lets the title fill the row. For CUSTOM_LIST providers the title
                    // is not drawn, so the row stays empty.
                    ShowHeaderInterests(Modifier.weight(1f), viewModel)
                }
                Spacer(Modifier.padding(vertical = 10.dp))
                ShowHeaderInstructions(viewModel)
            }
        }
        Spacer(Modifier.padding(vertical = 20.dp))
        // weight(1f) gives the list only the height left after the header and the bottom rows, so
        // the done and language rows stay on screen however long the list is.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The first lazy item holds the featured tag. If getFeaturedTag returns null the
                // item is empty. Otherwise the spacer always appears, and the group title appears
                // only for CUSTOM_LIST.
                item {
                    val tag = viewModel.getFeaturedTag()
                    tag?.let {
                        if (viewModel.providerType == IIdentityTagsProvider.ProviderType.CUSTOM_LIST) {
                            showGroupingTitle(viewModel, tag)
                        }
                        Spacer(Modifier.padding(vertical = 5.dp))
                    }
                }

                // With tabs, each category becomes one lazy item that composes its title and all
                // of its top-level tags together. Without tabs, each tag is its own lazy item.
                if (showByTabs) {
                    items(tabs) { category ->
                        showCategoryTitle(viewModel, category)

                        // The tag's title, with a null title turned into an empty label, is both
                        // the button label and the selection key. Two tags with the same title
                        // therefore show the same selected state, because isTagAlreadySelected
                        // only receives the title.
                        category.topLevelTags.forEach { tag ->
                            buildTagButton(
                                name = (tag.getTitle("") ?: ""),
                                isSelected = viewModel.isTagAlreadySelected((tag.getTitle("") ?: "")),
                                borderSelectedColor = viewModelTagManager.selectedTagBorderColor,
                                backgroundSelectedColor = viewModelTagManager.selectedTagBackgroundColor,
                                contentSelectedColor = viewModelTagManager.selectedTagContentColor,
                                textColorUnSelected = MaterialTheme.colorScheme.onSurface,
                                borderUnselectedColor = viewModelTagManager.unselectedTagBorderColor,
                                backgroundUnselectedColor = viewModelTagManager.unselectedTagBackgroundColor,
                                contentUnselectedColor = viewModelTagManager.unselectedTagContentColor,
                                shape = viewModelTagManager.tagShape,
                                onSelectedChanged =
                                { isSelected: Boolean ->
                                    if (isSelected) viewModelTagManager.saveSelectedTagSkipDuplicateCheck((tag.getTitle("") ?: ""))
                                    else removeSelectedTag(viewModelTagManager, tag)
                                }
                            )
                            // A spacer follows each tag button, which separates buttons inside one
                            // category item.
                            Spacer(Modifier.padding(vertical = 5.dp))
                        }
                    }
                } else {

                    // The loop runs while the lazy list is being built and flattens every
                    // category's top-level tags into one run of items without category headings.
                    // An empty tabs list leaves only the featured item.
                    tabs.forEach {
                        items(it.topLevelTags) { tag ->
                            buildTagButton(
                                name = (tag.getTitle("") ?: ""),
                                isSelected = viewModel.isTagAlreadySelected((tag.getTitle("") ?: "")),
                                borderSelectedColor = viewModelTagManager.selectedTagBorderColor,
                                backgroundSelectedColor = viewModelTagManager.selectedTagBackgroundColor,
                                contentSelectedColor = viewModelTagManager.selectedTagContentColor,
                                textColorUnSelected = MaterialTheme.colorScheme.onSurface,
                                borderUnselectedColor = viewModelTagManager.unselectedTagBorderColor,
                                backgroundUnselectedColor = viewModelTagManager.unselectedTagBackgroundColor,
                                contentUnselectedColor = viewModelTagManager.unselectedTagContentColor,
                                shape = viewModelTagManager.tagShape,
                                onSelectedChanged =
                                { isSelected: Boolean ->
                                    if (isSelected) viewModelTagManager.saveSelectedTagSkipDuplicateCheck((tag.getTitle("") ?: ""))
                                    else removeSelectedTag(viewModelTagManager, tag)
                                }
                            )
                            Spacer(Modifier.padding(vertical = 5.dp))
                        }
                    }
                }
            }
        }
        // The done row appears only while the view model asks for it.
        if (viewModel.showDoneButton) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp)
                    .background(Color.Transparent),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Inside a Row this spacer adds no width; it only gives the row a minimum height
                // of 20dp.
                Spacer(Modifier.height(20.dp))
                ShowDoneButton(viewModel, doneButtonGradientColors)
            }
        }
        // SelectInterests sets this flag to false, so the language selector shows only when some
        // other caller turns it on.
        if (viewModel.showLanguageButton) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                languageChange()
            }
        }
    }
}

/**
 * Checks showSkipButton itself as well, so it draws nothing when the flag is off, even if a caller
 * does not check first.
 */
@Composable
fun ShowSkipButton(viewModel: IInterestsViewModel) {
    val context = LocalContext.current
    if (viewModel.showSkipButton) {
        TextButton(
            onClick = {
                viewModel.onClickSkip(context)
            }
        ) {
            Text(
                text = stringResource(id = R.string.select_interests_skip_button_text),
                color = viewModel.tagTheme.skipButtonTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * CUSTOM_LIST providers get the category wording for the instructions, and every other provider
 * type gets the general wording.
 */
@Composable
fun ShowHeaderInstructions(viewModel: IInterestsViewModel) {
    val headerDescriptionText = when (viewModel.providerType) {
        IIdentityTagsProvider.ProviderType.CUSTOM_LIST -> stringResource(id = R.string.select_interests_header_instructions_categories)
        else -> stringResource(id = R.string.select_interests_header_instructions)
    }

    Text(
        text = headerDescriptionText,
        modifier = Modifier.fillMaxWidth(),
        color = viewModel.tagTheme.headerDescriptionTextColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * The bold screen title is left out for CUSTOM_LIST providers, whose featured tag title is shown
 * in the list instead.
 */
@Composable
fun ShowHeaderInterests(modifier: Modifier = Modifier, viewModel: IInterestsViewModel) {
    if (viewModel.providerType != IIdentityTagsProvider.ProviderType.CUSTOM_LIST) {
        Text(
            text = stringResource(id = R.string.select_interests_header_title),
            modifier = modifier,
            color = viewModel.tagTheme.headerTitleTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
        )
    }
}

/**
 * A null tab gives an empty heading, and no heading is drawn at all for CUSTOM_LIST providers.
 */
@Composable
fun showCategoryTitle(viewModel: IInterestsViewModel, category: TagsGroupedByCategory) {

    if (viewModel.providerType != IIdentityTagsProvider.ProviderType.CUSTOM_LIST) {
        Text(
            text = category.tab?.tabName ?: "",
            modifier = Modifier.fillMaxWidth(),
            color = viewModel.tagTheme.tagGroupTitleTextColor,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleLarge
        )
    }
}

/**
 * Draws the featured tag's title as a bold heading inset 20dp on each side.
 */
@Composable
fun showGroupingTitle(viewModel: IInterestsViewModel, tag: TagContainer) {
    // Both branches give the same argument, so the provider type does not change the title drawn
    // here.
    val savedSelectedTags = when (viewModel.providerType) {
        IIdentityTagsProvider.ProviderType.CUSTOM_LIST -> ""
        else -> ""
    }

    Text(
        text = tag.getTitle(savedSelectedTags) ?: "",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        color = viewModel.tagTheme.tagGroupTitleTextColor,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
    )
}

/**
 * Draws a full-width text button whose look comes from the view model's tag theme. A tap passes
 * the current Context to onClickDone.
 */
@Composable
fun ShowDoneButton(
    viewModel: IInterestsViewModel,
    gradientColors: List<Color>,
    textColor: Color = LocalContentColor.current
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Swaps in DefaultRipple for the press effect of this button only.
        CompositionLocalProvider(LocalRippleTheme provides DefaultRipple) {
            TextButton(
                onClick = {
                    viewModel.onClickDone(context)
                },
                shape = viewModel.tagTheme.doneButtonShape,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp, bottom = 5.dp, top = 0.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            viewModel.tagTheme.doneButtonGradientColors
                        ),
                        shape = viewModel.tagTheme.doneButtonShape
                    ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = viewModel.tagTheme.doneButtonTextColor
                ),
                content = {
                    Text(
                        text = stringResource(id = R.string.select_interests_done_button_text),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp)
                            .background(Color.Transparent),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelLarge,
                        lineHeight = 40.sp
                    )
                }
            )
        }
    }
}

/**
 * A fixed list of sample category labels. The list is built anew on each call.
 */
fun getCategoriesListForPreview(): List<CategoryListItem> {
    return listOf(
        CategoryListItem("Action Sports"),
        CategoryListItem("Animal Life"),
        CategoryListItem("Celebrity News"),
        CategoryListItem("Clix Fit"),
        CategoryListItem("Cooking"),
        CategoryListItem("Entertainment"),
        CategoryListItem("Fashion Lifestyle"),
        CategoryListItem("Food Wellness"),
        CategoryListItem("Cooking"),
        CategoryListItem("Funny"),
        CategoryListItem("Games"),
        CategoryListItem("Kid's Stuff"),
        CategoryListItem("Music"),
    )
}

/**
 * A fixed list of sample star labels, built the same way as the category list.
 */
fun getStarsListForPreview(): List<StarListItem> {
    return listOf(
        StarListItem("Jamie Rivers"),
        StarListItem("Morgan Lake"),
        StarListItem("Tess & Nora"),
        StarListItem("Backyard Skate"),
        StarListItem("Baking w/ Chix"),
        StarListItem("Sam Porter"),
        StarListItem("Born Explore"),
        StarListItem("Diego Marsh"),
        StarListItem("Catalyst"),
        StarListItem("Celebrity Sweat"),
        StarListItem("Robin Vale"),
        StarListItem("Complete"),
    )
}

/**
 * Returns an empty list, so ShowContent draws no tag buttons and only the featured tag item can
 * appear.
 */
fun getTagsListForPreview(): List<TagsGroupedByCategory> {
    return listOf()
}

/**
 * Draws one outlined toggle button with no state of its own. A tap calls onSelectedChanged with
 * the opposite of isSelected; for example, an unselected button reports true. The look only
 * changes after the caller updates its state and passes the new isSelected back in.
 */
@Preview
@Composable
fun buildTagButton(
    name: String,
    isSelected: Boolean,
    borderUnselectedColor: Color,
    backgroundUnselectedColor: Color,
    contentUnselectedColor: Color,
    borderSelectedColor: Color,
    backgroundSelectedColor: Color,
    contentSelectedColor: Color,
    textColorUnSelected: Color = Color.Black,
    textColorSelected: Color = textColorUnSelected,
    shape: Shape = MaterialTheme.shapes.medium,
    onSelectedChanged: (Boolean) -> Unit = { }
) {
    CompositionLocalProvider(LocalRippleTheme provides DefaultRipple) {
        // Border, container and content colours each switch between their selected and unselected
        // variants on the same isSelected flag.
        OutlinedButton(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .padding(horizontal = 10.dp),
            shape = shape,
            border = BorderStroke(
                width = 1.dp,
                color = if (isSelected) borderSelectedColor else borderUnselectedColor
            ),
            onClick = { onSelectedChanged(!isSelected) },
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = if (isSelected) backgroundSelectedColor else backgroundUnselectedColor,
                contentColor = if (isSelected) contentSelectedColor else contentUnselectedColor
            )
        ) {
            Row(
                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // leave a trailing space if selected
                val displayText = name.trim() + if (isSelected) " " else ""
                Text(
                    text = displayText,
                    color = if (isSelected) textColorSelected else textColorUnSelected,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium,
                    textAlign = TextAlign.Center
                )

                // The check icon is drawn only for a selected tag, at 16dp so it sits in line with
                // the 16sp label.
                if (isSelected) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        tint = if (isSelected) textColorSelected else textColorUnSelected
                    )
                }
            }
        }
    }
}
