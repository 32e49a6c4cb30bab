/*
 * Renders one comment as a card: a themed surface holding the commenter's user row, with the
 * comment message and a relative timestamp placed under the name, and an overflow button at the
 * row's end. CommentCardCell builds a CommentCardCellViewModel from its repositories and
 * providers, and every other composable here reads from that view model. The overflow button opens
 * a basic options dialog whose choices depend on ownership. The owner gets edit and delete; anyone
 * else gets flag or unflag toggles for the comment and for its owner.
 */
package com.altazo.views.ui.card

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.app_default_views.R
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.utility.DefaultStringResourceProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * A new CommentCardCellViewModel is constructed from exactly these arguments each time this
 * function composes. The default stringResourceProvider wraps the context of the current
 * composition.
 */
@Composable
fun CommentCardCell(
    mainViewModel: ICommentEditable? = null,
    comment: Comment,
    loggedInUserProvider: ILoggedInUserProvider,
    stringResourceProvider: IStringResourceProvider = DefaultStringResourceProvider(LocalContext.current),
    activityRepository: ActivityRepository,
    commentRepository: CommentRepository,
    accountRepository: AccountRepository,
    adRepository: AdRepository?,
    navigationSettings: MasterNavigationSettings,
    contentDisplay: IDisplayContent
) {
    val viewModel = CommentCardCellViewModel(mainViewModel, comment, loggedInUserProvider, stringResourceProvider,
        activityRepository, commentRepository, accountRepository, adRepository, navigationSettings, contentDisplay)
    // The loading-dialog hook receives the current context and is invoked before the card content
    // is emitted.
    viewModel.DefaultLoadingDialogImpl(LocalContext.current)
    CommentCardCellContent(viewModel)
}

@Composable
internal fun CommentCardCellContent(model: CommentCardCellViewModel) {
    // Padding comes before clickable, so the CARD_PADDING margin lies outside the area that reacts
    // to taps.
    val modifier = Modifier
        .padding(Constants.CARD_PADDING)
        .clickable { }

    Surface(
        modifier = modifier,
        color = LocalThemeTemplate.current.commentCardTemplate().commentCardSurfaceColor,
        contentColor = LocalThemeTemplate.current.commentCardTemplate().commentCardContentColor,
    ) {
        Column (modifier = Modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()) {
            val maxWidth = 40.dp
            // Top alignment keeps the more button level with the commenter's name even when the
            // message under it wraps onto several lines.
            Row (modifier = Modifier, verticalAlignment = Alignment.Top) {
                // The weight gives UserRow whatever width the more button leaves. For example, in
                // a 360dp row with a 48dp icon button, UserRow gets 312dp. The content lambda
                // places the message and then the timestamp under the name and handle.
                UserRow(modifier = Modifier.weight(1f), accountId = model.comment.owner.id, photoUrl = model.comment.owner.photoUrl, userName = model.comment.owner.fullname(), userHandle = model.comment.owner.handle,
                    iconHeight = LocalThemeTemplate.current.commentCardTemplate().commentCardUserRowIconSize, contentLocation = UserRowContentLocation.UnderTextNoHeightConstrait,
                    topNameHandleTextSize = LocalThemeTemplate.current.commentCardTemplate().commentCardUserRowNameTextSize, bottomNameHandleTextSize = LocalThemeTemplate.current.commentCardTemplate().commentCardUserRowHandleTextSize,
                    onClick = { model.navigateToProfileOfCommenter() },
                    content = {
                        ShowCommentMessage(model)
                        ShowCommentDateTime(model)
                    })

                ShowCommentMoreButton(model)
            }
        }
    }
}

@Composable
fun ShowCommentMoreButton(viewModel: CommentCardCellViewModel){
    // The context and dismiss text are read here, during composition, because the onClick lambda
    // runs outside composition where LocalContext and stringResource cannot be read.
    // ShowOverflowOptions is an ordinary function and receives them as plain values.
    val context = LocalContext.current
    val dismissText = stringResource(R.string.cancel)
    IconButton(onClick = {  ShowOverflowOptions(viewModel = viewModel, context = context, dismissText = dismissText) }) {
        Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
    }
}

/**
 * Ownership is checked when the button is tapped, not when the card composes. The context given
 * here is the one captured by ShowCommentMoreButton.
 */
fun ShowOverflowOptions(viewModel: CommentCardCellViewModel, context: Context, dismissText: String){
    if(viewModel.isCommentOwnedByLoggedInUser()){
        Utility.showBasicOptionsDialog(context, dismissText, null, null){
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // This context belongs to the dialog content's own composition. It is used only to
                // build the edit button; editComment takes no context.
                val editContext = LocalContext.current
                Utility.SimpleBasicOptionsButton(Modifier.padding(vertical = 20.dp), editContext, stringResource(R.string.edit_comment), onClick = { viewModel.editComment() })
                val deleteContext = LocalContext.current
                // deleteComment receives the context passed into this function. deleteContext is
                // used only to build the button.
                Utility.SimpleBasicOptionsButton(Modifier.padding(vertical = 20.dp), deleteContext, stringResource(R.string.delete_comment), onClick = { viewModel.deleteComment(context) })
            }
        }
    }
    else {
        //show report owner and report post options if the loggedInUser is not the owner of the comment
        Utility.showBasicOptionsDialog(context, dismissText, null, null){
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // Crossfade animates between the flag and unflag labels when the isFlagged value
                // read here differs between recompositions. The state is read from
                // viewModel.content, while FlagCommentOption acts on viewModel.comment.
                Crossfade(targetState = viewModel.content.isFlagged) { isFlagged ->
                    viewModel.FlagCommentOption(isFlagged)
                }
                // The same toggle applies to the comment's owner. Its state comes from
                // content.owner, and the click acts on comment.owner.
                Crossfade(targetState = viewModel.content.owner.isFlagged) { isFlagged ->
                    viewModel.FlagOwnerOption(isFlagged)
                }
            }
        }
    }
}

/**
 * The option that flags this cell's comment, or unflags it once the logged-in user has flagged it.
 */
@Composable
fun CommentCardCellViewModel.FlagCommentOption(isFlagged: Boolean) {
    Utility.SimpleBasicOptionsButton(
        Modifier.padding(vertical = 20.dp),
        LocalContext.current,
        stringResource(if (isFlagged) R.string.unflag_comment else R.string.flag_comment),
        onClick = { if (isFlagged) unflagComment(comment) else flagComment(comment) }
    )
}

/**
 * The option that flags the comment's owner, or unflags the owner once flagged.
 */
@Composable
fun CommentCardCellViewModel.FlagOwnerOption(isFlagged: Boolean) {
    Utility.SimpleBasicOptionsButton(
        Modifier.padding(vertical = 20.dp),
        LocalContext.current,
        stringResource(if (isFlagged) R.string.unflag_user else R.string.flag_user),
        onClick = { if (isFlagged) unflagUser(comment.owner) else flagUser(comment.owner) }
    )
}

@Composable
fun ShowCommentMessage(viewModel: CommentCardCellViewModel){
    // The message comes from viewModel.content, whereas the user row above takes the owner from
    // viewModel.comment.
    val commentMessage = viewModel.content.commentMessage
    Text(commentMessage, style = LocalThemeTemplate.current.commentCardTemplate().commentCardMessageTextStyle)
}

@Composable
fun ShowCommentDateTime(viewModel: CommentCardCellViewModel){
    val context = LocalContext.current
    // The relative time is computed during composition, so the displayed text only changes when
    // this composable recomposes.
    val timeAgo = viewModel.timeAgo(context)
    ShowTimestamp(timestampString = timeAgo, style = LocalThemeTemplate.current.commentCardTemplate().commentCardCommentDateTimeTextStyle)
}

@Composable
@Preview
private fun PreviewCommentCardCell() {
    val context = LocalContext.current
    // The theme resources supplier is installed before the surface composes. The preview draws
    // only placeholder text on a black surface rather than the card itself, so it needs none of
    // the repositories.
    IThemeTemplate.setResources { context.resources }

    Surface(
        color = Color(0xFF000000)
    ) {
        Text("Comment")
    }
}
