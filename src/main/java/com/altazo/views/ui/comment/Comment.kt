/*
 * Builds the Compose UI for a post's comment thread: a paged, scrolling list of comments with
 * input boxes that can sit above or below it. CommentUI makes sure the row content holds a list
 * state and starts a refresh when the comment editable asks for one. It then hands the paging
 * items and list state to ShowComments and finally installs the row's load-state listener.
 * ShowComments lays out the list and, when asked, an inactive compose box that switches the
 * editable into editing when tapped. CommentEdit is the live editor: it reads and writes the
 * editable's commentText and releases focus once the software keyboard closes.
 */
package com.altazo.views.ui.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.altazo.app_common.ui.AutoFocusTextField3
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_default_views.R
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.utility.IUsesCommentRepository
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CommentUI(
    modifier: Modifier,
    viewModel: IUsesMasterNavigationSettings,
    viewModelRepositories: IUsesCommentRepository,
    viewModelComment: ICommentEditable,
    viewModelIDisplayContent: IDisplayContent,
    myListsRowContent: ContentDetailRowContent,
    scope: CoroutineScope,
    composeAtTop: Boolean = true
)
{
    // Initialize rowLazyListState
    if(!myListsRowContent.isLazyListStateInitialized())
    {
        // The list state is created only on a pass where the row content has none yet; it is
        // stored on myListsRowContent so later passes read it back from there instead of creating
        // another.
        val rowLazyListState = rememberLazyListState()
        myListsRowContent.lazyListState = rowLazyListState
    }

    // The effect exists only while requiresRefresh is true; keyed on Unit, it runs once per entry
    // into composition, so a flag that drops and rises again starts a fresh refresh.
    if (viewModelComment.requiresRefresh) {
        LaunchedEffect(Unit) {
            // The refresh runs as a child coroutine of the effect on the main dispatcher, so it is
            // cancelled if the effect leaves composition.
            launch(Dispatchers.Main) {
                refreshComments(myListsRowContent, viewModelComment)
            }
        }
    }

    // The index is fixed at 0 and hideDummyComposeInput keeps its default of true, so this call
    // draws no compose box and composeAtTop has no visible effect here.
    ShowComments(
        modifier,
        viewModel,
        viewModelRepositories,
        viewModelComment,
        myListsRowContent.lazyPagingItems,
        myListsRowContent.lazyListState,
        0,
        viewModelIDisplayContent,
        composeAtTop
    )

    // Runs on every composition of CommentUI, after the list has been emitted.
    myListsRowContent.defaultLoadStateListener()
}

/**
 * Does the same job as the refresh in CommentUI, but within composition itself: when
 * requiresRefresh is set, it first refreshes the row's paging items and then reports
 * CommentsRefreshed(true) back to the editable, in that order.
 */
@Composable
private fun RefreshCommentsList(
    editable: ICommentEditable,
    content: ContentDetailRowContent
)
{
    if (editable.requiresRefresh) {
        content.refreshLazyPagingItems()
        editable.CommentsRefreshed(true)
    }
}

/**
 * Composable Function
 * Show Comments displays the comments associated with a post
 * @param viewModel: The Settings object for this SDK instance
 * @param lazyFeedItems: The lazy paging items fetched from the comment repository
 */
@Composable
fun ShowComments(
    modifier: Modifier,
    viewModel: IUsesMasterNavigationSettings,
    viewModelRepositories: IUsesCommentRepository,
    viewModelComment: ICommentEditable,
    lazyFeedItems: LazyPagingItems<ISourceItem>,
    rowLazyListState: LazyListState,
    index: Int,
    contentDisplay: IDisplayContent,
    composeAtTop: Boolean = true,
    hideDummyComposeInput: Boolean = true
)
{
    // The list's weight(1f) gives it whatever height remains after any compose box, so the box
    // stays pinned at the top or bottom while the list scrolls.
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The two box conditions differ only in composeAtTop, so at most one box appears, and none
        // at all while hideDummyComposeInput is true.
        if (composeAtTop && !hideDummyComposeInput)
            ComposeMessageBox(viewModelComment)

        // Comments
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = rowLazyListState
        )
        {

            // Only the count is read here; the whole paging items object is passed on to each row.
            items(lazyFeedItems.itemCount)
            {
                // CommentListItem returns a function that is called at once with the item scope
                // and the row position `it`; the outer index is the same for every row.
                CommentListItem(
                    lazyFeedItems,
                    index,
                    viewModel,
                    viewModelRepositories,
                    contentDisplay,
                    viewModelComment
                )(this, it)
            }
        }

        if (!composeAtTop && !hideDummyComposeInput)
            ComposeMessageBox(viewModelComment)
    }
}

@Composable
private fun ComposeMessageBox(editable: ICommentEditable)
{
    val template = LocalThemeTemplate.current.commentWidgetTemplate()

    if (!editable.editingComment) {
        Surface(
            // Overall surface for composing comments.
            // This is where users compose a new message to the comment.
            // Separate from the surface for comment repository view.
            color = template.commentEditSurfaceColor
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
                    .clickable { StartEditingAction(editable)() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The value is fixed as empty, so the field always shows its placeholder.
                val text = ""

                val modifierInputField = Modifier
                    .padding(horizontal = 2.dp, vertical = 2.dp)
                    .weight(1f)
                    .background(
                        template.commentEditInputBgColor, template.commentEditInputBgShape
                    )
                    .border(
                        2.dp, template.commentEditInputBgBorderColor, template.commentEditInputBgShape
                    )

                val keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    autoCorrect = true,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Send
                )

                val keyboardActions = KeyboardActions(
                    onSend = MessageBoxKeyboardAction
                )

                val colors = TextFieldDefaults.colors(
                    focusedTextColor = template.commentEditInputTextColor,
                    unfocusedTextColor = template.commentEditInputTextColor,
                    disabledTextColor = template.commentEditInputTextColor,
                    errorTextColor = template.commentEditInputTextColor,
                    focusedContainerColor = template.commentEditInputContainerColor,
                    unfocusedContainerColor = template.commentEditInputContainerColor,
                    disabledContainerColor = template.commentEditInputContainerColor,
                    errorContainerColor = template.commentEditInputContainerColor,
                    cursorColor = template.commentEditInputCursorColor,
                    focusedIndicatorColor = template.commentEditInputFocusedIndicatorColor,
                    unfocusedIndicatorColor = template.commentEditInputUnfocusedIndicatorColor,
                    disabledIndicatorColor = template.commentEditInputDisabledIndicatorColor,
                    errorIndicatorColor = template.commentEditInputErrorIndicatorColor
                )

                // The field is passed enabled = false and an empty value, so it only displays the
                // placeholder; the row's clickable is the tap handler defined in this box.
                AutoFocusTextField3(
                    modifierInputField,
                    text,
                    { text -> MessageBoxTextChange(text) },
                    enabled = false,
                    singleLine = true,
                    placeholder = { MessageBoxPlaceholder(template)() },
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    colors = colors
                )

                Box(
                    modifier = Modifier
                        .padding(10.dp)
                        .background(
                            color = Color.Transparent
                        ),
                    contentAlignment = Alignment.Center
                )
                {
                    // The Send label is always drawn at 40% alpha and has no click handler of its
                    // own, matching the dimmed look CommentEdit uses for empty text.
                    Text(
                        text = stringResource(id = R.string.send),
                        modifier = Modifier
                            .padding(10.dp),
                        color = template.commentEditInputSendTextColor.copy(alpha = 0.4f)
                    )
                }
            }
        }
    }
}

/**
 * Live editor for viewModelComment.commentText. Before drawing, it compares the current IME
 * visibility with the value remembered from earlier passes, so that a keyboard closing can be told
 * apart from a keyboard that was never open.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CommentEdit(
    modifier: Modifier = Modifier,
    viewModelComment: ICommentEditable,
    requester: FocusRequester,
    placeholderText: String = LocalThemeTemplate.current.commentWidgetTemplate().commentEditInputPlaceholderText
)
{

    val template = LocalThemeTemplate.current.commentWidgetTemplate()
    // The controller can be null; it is passed through unchanged to the submit action.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Remembered across recompositions; true means an earlier pass saw the keyboard open.
    val trackKeyboardOpen = remember { mutableStateOf(false) }
    val keyboardOpen = WindowInsets.isImeVisible

    // Trace: when the keyboard opens, visible=true and tracked=false, so tracked becomes true and
    // drawing continues. When it closes, visible=false and tracked=true, so tracked is reset,
    // focus is freed and this pass stops.
    if (!keyboardOpen && trackKeyboardOpen.value) // Keyboard closed
    {
        trackKeyboardOpen.value = false
        // Releases the focus held through requester once the keyboard has gone away.
        requester.freeFocus()
        // Nothing is emitted on this pass; on any later pass with the keyboard still closed, both
        // flags are false and the surface is drawn again.
        return
    }
    else if (keyboardOpen && !trackKeyboardOpen.value) // Keyboard open
    {
        trackKeyboardOpen.value = true
    }

    Surface(
        // Overall surface for composing comments.
        // This is where users compose a new message to the comment.
        // Separate from the surface for comment repository view.
        modifier = modifier,
        color = template.commentEditSurfaceColor
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The text is read from the editable on every composition, and edits go back through
            // CommentEditTextChange, so the editable holds the value.
            val text = viewModelComment.commentText

            // This shadows the modifier parameter: the parameter styles the Surface and this one
            // styles the text field. focusRequester ties requester to this field, which is what
            // the freeFocus call above acts on.
            val modifier = Modifier
                .padding(horizontal = 2.dp, vertical = 2.dp)
                .background(
                    template.commentEditInputBgColor, template.commentEditInputBgShape
                )
                .border(
                    2.dp, template.commentEditInputBgBorderColor, template.commentEditInputBgShape
                )
                .weight(1f)
                .focusRequester(requester)

            // Unlike the inactive box, this field is multi-line, turns autocorrect off and uses
            // ImeAction.Default rather than Send.
            val keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Default
            )

            val keyboardActions = KeyboardActions(
                onSend = CommentEditKeyboardAction
            )

            val colors = TextFieldDefaults.colors(
                focusedTextColor = template.commentEditInputTextColor,
                unfocusedTextColor = template.commentEditInputTextColor,
                disabledTextColor = template.commentEditInputTextColor,
                errorTextColor = template.commentEditInputTextColor,
                focusedContainerColor = template.commentEditInputContainerColor,
                unfocusedContainerColor = template.commentEditInputContainerColor,
                disabledContainerColor = template.commentEditInputContainerColor,
                errorContainerColor = template.commentEditInputContainerColor,
                cursorColor = template.commentEditInputCursorColor,
                focusedIndicatorColor = template.commentEditInputFocusedIndicatorColor,
                unfocusedIndicatorColor = template.commentEditInputUnfocusedIndicatorColor,
                disabledIndicatorColor = template.commentEditInputDisabledIndicatorColor,
                errorIndicatorColor = template.commentEditInputErrorIndicatorColor
            )

            AutoFocusTextField3(
                modifier,
                text,
                { text -> CommentEditTextChange(viewModelComment)(text) },
                singleLine = false,
                placeholder = { CommentEditPlaceholder(placeholderText, template)() },
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                colors = colors
            )

            // The context is captured during composition because the click lambda below runs
            // outside it.
            val localContext = LocalContext.current

            // The Send box is clickable whether or not any text has been entered;
            // CommentEditSubmitAction receives the editable, the context and the keyboard
            // controller.
            val buttonBackgroundModifier = Modifier
                .padding(10.dp)
                .background(
                    color = Color.Transparent
                )
                .clickable { CommentEditSubmitAction(viewModelComment, localContext, keyboardController)() }

            Box(
                modifier = buttonBackgroundModifier,
                contentAlignment = Alignment.Center
            )
            {
                // The alpha follows the text length: "hi" (length 2) gives full opacity 1.0, while
                // an empty string gives the dimmed 0.4.
                Text(
                    text = stringResource(id = R.string.send),
                    modifier = Modifier
                        .padding(10.dp),
                    color = template.commentEditInputSendTextColor.copy(
                        alpha = if(viewModelComment.commentText.length > 0 ) 1.0f else 0.4f
                    )
                )
            }
        }
    }
}
