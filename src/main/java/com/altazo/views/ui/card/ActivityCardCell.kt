/*
 * Renders an activity as a content card and draws the like, share and comment row used by such
 * cards. ActivityCardCell wraps its inputs in an ActivityCardCellViewModel, kept across
 * recompositions, and hands that one object to ContentCardCellContent as both view model and
 * content provider. Buttons reads the social button template from LocalThemeTemplate and sends
 * each click, with the current Context and content, to the matching perform call on an
 * ISocialInteractionInfoProvider. A preview builds a cell from a sample activity and Koin-resolved
 * dependencies inside AppCommonTheme3.
 */
package com.altazo.views.ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings
import org.koin.java.KoinJavaComponent.getKoin

/**
 * The same view model instance is passed as both arguments, so card state and the content it
 * describes come from one object; a changed editable or cover list also rebuilds it and drops any
 * state the old instance held.
 */
@Composable
fun ActivityCardCell(
    activityNavigationSettings: MasterNavigationSettings,
    activity: Activity,
    activityRepository: ActivityRepository,
    loggedInUserProvider: ILoggedInUserProvider,
    contentDisplay: IDisplayContent,
    editable: IActivityEditable?,
    optionalCoverAssetUrls: List<String>
){

    //inject navigation settings to cell-specific navigation function
    val viewModel = remember(editable, activity, activityRepository, loggedInUserProvider, contentDisplay, optionalCoverAssetUrls) { ActivityCardCellViewModel(editable, activity, activityRepository, loggedInUserProvider, contentDisplay,optionalCoverAssetUrls) }
    // Assigned on every recomposition, while the view model comes from a remember keyed on the
    // constructor arguments, so a new activity or repository passed in later rebuilds it, and
    // new navigation settings reach it here.
    viewModel.navigationSettings = activityNavigationSettings
    viewModel.profileId

    //render the shared content card driven by the activity view model
    ContentCardCellContent(
        viewModel = viewModel ,
        contentProvider = viewModel
    )
}


/**
 * T must meet all four interfaces so that like, share and comment counts and actions come from one
 * content object. The default sizes are read from LocalThemeTemplate where Buttons is called, so a
 * caller under a different theme template gets that template's sizes.
 */
@Composable
fun <T> Buttons(modifier: Modifier = Modifier, contentProvider: ISocialInteractionInfoProvider<T>, iconSize: Dp =  LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultIconSize, textSize: TextUnit = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTextSize ) where T : ILikeable, T : IFavoritable, T : IShareable, T : ICommentable {

    val theme = LocalThemeTemplate.current.socialButtonsTemplate()
    // Each button takes weight(1f), so the row, after its 15.dp side padding, splits into three
    // equal slots and SpaceBetween has no leftover space to spread.
    Row(modifier = modifier.then(Modifier.padding(horizontal = 15.dp)), horizontalArrangement = Arrangement.SpaceBetween) {
        // Read here because LocalContext.current can only be read during composition, not inside
        // the onClick lambdas that need it.
        val context = LocalContext.current

        // Only the like button has a pressed state, taken from isLiked. All counts render as
        // empty text when hideStatCounts is set.
        IconTextButton(
            modifier = Modifier
                .weight(1f)
                .padding(0.dp),
            painter = theme.likeButtonIconUnpressed,
            iconTintColor = theme.likeButtonIconUnpressedColor,
            checkedPainter = theme.likeButtonIconPressed,
            checkedIconTintColor = theme.likeButtonIconPressedColor,
            isChecked = contentProvider.content.isLiked,
            textValue =  if (contentProvider.hideStatCounts) "" else contentProvider.content.likeCount.toString(),
            paddingValues = PaddingValues(1.dp, ButtonDefaults.TextButtonContentPadding.calculateTopPadding()),
            textColor = theme.likeButtonIconTextColor,
            iconSize = iconSize,
            textSize = textSize,
            fontWeight = FontWeight.Light,
            onClick = {  contentProvider.performLikeUnlike(context, contentProvider.content) },
        )

        // Each onClick reads contentProvider.content when tapped, so the action gets the content
        // current at that moment rather than the value seen at composition.
        IconTextButton(
            Modifier
                .weight(1f)
                .padding(0.dp),
            painter = theme.shareButtonIconUnpressed,
            iconTintColor = theme.shareButtonIconUnpressedColor,
            textColor = theme.shareButtonIconTextColor,

            textValue = if (contentProvider.hideStatCounts) "" else contentProvider.content.shareCount.toString(),
            iconSize = iconSize,
            textSize = textSize,
            fontWeight = FontWeight.Light,
            paddingValues = PaddingValues(1.dp, ButtonDefaults.TextButtonContentPadding.calculateTopPadding()),
            onClick = { contentProvider.performShare(context, contentProvider.content) },
        )

        // Counts become text through toString, so a count of 0 shows as "0"; only hideStatCounts
        // blanks it.
        IconTextButton(
            Modifier
                .weight(1f)
                .padding(0.dp),
            painter = theme.commentButtonIconUnpressed,
            iconTintColor = theme.commentButtonIconUnpressedColor,
            textColor = theme.commentButtonIconTextColor,
            textValue =  if (contentProvider.hideStatCounts) "" else contentProvider.content.commentCount.toString(),
            iconSize = iconSize,
            textSize = textSize,
            fontWeight = FontWeight.Light,
            paddingValues = PaddingValues(1.dp, ButtonDefaults.TextButtonContentPadding.calculateTopPadding()),
            onClick = { contentProvider.performComment(context, contentProvider.content) },
        )
    }
}

/**
 * The preview resolves its repository, user provider and content display from the global Koin
 * container, so it renders only where Koin has been started with those definitions; navigation
 * settings come from a freshly remembered NavController.
 */
@Preview
@Composable
private fun PreviewActivityCardCell() {
    val context = LocalContext.current
    // Registers a lambda returning this context's resources with IThemeTemplate before
    // AppCommonTheme3 is composed.
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
        // Each getKoin().get() infers its type from the matching parameter; editable is null and
        // the cover URL list is empty.
        ActivityCardCell(
            MasterNavigationSettings.generateMasterNavigationSettings(rememberNavController(), null, LocalContext.current),
            Activity().apply { title = "MyActivity" },
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            null,
            emptyList(),
        )
    }
}
