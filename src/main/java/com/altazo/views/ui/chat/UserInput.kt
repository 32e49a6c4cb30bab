/*
 * Builds the message input of a conversation and the pieces around it: attachment previews with
 * remove and crop buttons, the jump-to-newest button, a formatter that annotates links and
 * mentions, and a picker contract for images and videos. UserInput keeps the typed text and focus
 * flags in remembered state and registers the picker and crop launchers. It hands these, with the
 * text state, to action objects that the row's buttons, keyboard and focus callbacks invoke.
 * Sending is enabled only while the view model is not already sending and there is non-blank text
 * or at least one selected attachment.
 */
package com.altazo.views.ui.chat

import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Crop
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.canhub.cropper.CropImageContract
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper

/**
 * The message input of a conversation: the picked attachments, the attachment button (when the
 * view model enables it), the text field and the send button. [sendMessage] gets the typed text;
 * [onMessageSent] runs after each send and when the field gains focus (it scrolls the messages
 * back to the newest).
 */
@Composable
fun UserInput(
    conversationViewModel: BaseConversationViewModel,
    sendMessage: (String) -> Unit,
    modifier: Modifier = Modifier,
    focusedElevatedColor: Color = LocalThemeTemplate.current.chatConversationTemplate().conversationUserInputContainerColor,
    onMessageSent: () -> Unit = EmptyAction,
) {
    // Read during composition because composition locals are only available there; the context
    // goes to the picked-contents action.
    val context = LocalContext.current
    // This can be null, so hiding the keyboard below uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // CurrentInputSelectorFactory is the remember calculation, so it runs once and its result is
    // kept across recompositions.
    val currentInputSelector = remember(calculation = CurrentInputSelectorFactory)
    // Holding a TextFieldValue rather than a String keeps the cursor and selection across
    // recompositions.
    val textState = remember { mutableStateOf(TextFieldValue()) }
    // Passed to the focus handler, and read below to set the surface's tonal elevation.
    val textFieldFocusState = remember { mutableStateOf(false) }
    // Kept apart from textFieldFocusState and passed only to FocusChangeObserver.
    val lastFocusState = remember { mutableStateOf(false) }

    // Opens the system picker for several items at once; the chosen uris go to
    // AddPickedContentsAction. With GetMultipleContents, a cancelled pick yields an empty list.
    val pickContentsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetMultipleContents(),
        AddPickedContentsAction(conversationViewModel, context)
    )
    // Any unsuccessful crop, failed or cancelled, is reported as null so the view model closes the
    // crop it started.
    val cropImage = rememberLauncherForActivityResult(CropImageContract()) { result ->
        conversationViewModel.finishCropAttachment(if (result.isSuccessful) result.uriContent else null)
    }

    // Used by the send button, and bound to the same textState that the field edits.
    val send = SendMessageAction(sendMessage, onMessageSent, textState)
    // Used by the keyboard's send key. The extra lambda hides the soft keyboard, which the button
    // path does not do.
    val sendAndDismiss = SendMessageAndDismissAction(
        sendMessage,
        onMessageSent,
        { keyboardController?.hide() },
        textState
    )
    // Example: blank text with one selected attachment gives true, while any text during
    // isSendingMessage gives false. Because of isNotBlank, whitespace-only text cannot be sent on
    // its own.
    val canSend = !conversationViewModel.isSendingMessage &&
            (textState.value.text.isNotBlank() || conversationViewModel.selectedAttachments.isNotEmpty())

    // The surface gains 2 dp of tonal elevation while the field has focus and lies flat otherwise.
    Surface(
        modifier = modifier,
        color = focusedElevatedColor,
        tonalElevation = if (textFieldFocusState.value) 2.dp else 0.dp
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // When nothing is selected the row is left out entirely, not just emptied, so it takes
            // no height.
            if (conversationViewModel.selectedAttachments.isNotEmpty()) {
                LazyRow(modifier = Modifier.fillMaxWidth()) {
                    // Each attachment gets an AttachmentItemContent holding the crop launcher, so
                    // its crop button can start a crop whose result returns through
                    // finishCropAttachment above.
                    items(conversationViewModel.selectedAttachments) { attachment ->
                        with(AttachmentItemContent(conversationViewModel, attachment, cropImage)) {
                            invoke()
                        }
                    }
                }
            }
            // The attachment button, the text field and the send button share one vertically
            // centred row.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Rather than being greyed out, the attachment button animates in and out as the
                // view model enables it.
                AnimatedVisibility(visible = conversationViewModel.isAttachmentButtonEnabled) {
                    with(AttachmentButtonContent(pickContentsLauncher)) { invoke() }
                }
                // weight(1f) gives the field all the width left by the two buttons. Focus changes
                // pass through FocusChangeObserver, and the keyboard's send key runs
                // sendAndDismiss.
                TextField(
                    value = textState.value,
                    onValueChange = UpdateTextStateAction(textState),
                    modifier = Modifier
                        .weight(1f)
                        .onFocusChanged(
                            FocusChangeObserver(
                                InputFocusChangeHandler(onMessageSent, currentInputSelector, textFieldFocusState),
                                lastFocusState
                            )
                        ),
                    placeholder = { Text(text = stringResource(R.string.message)) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                    keyboardActions = KeyboardActions(onSend = KeyboardSendAction(sendAndDismiss)),
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent
                    )
                )
                // Disabled whenever canSend is false, so a tap cannot start a second send or send
                // an empty message.
                IconButton(onClick = send, enabled = canSend) {
                    Icon(imageVector = Icons.Filled.Send, contentDescription = stringResource(R.string.send))
                }
            }
        }
    }
}

/**
 * The button that opens the attachment picker.
 */
@Composable
fun AttachmentButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    openAttachmentAction: () -> Unit
) {
    // The caller's modifier applies to the button itself; with enabled false, taps are ignored.
    IconButton(onClick = openAttachmentAction, enabled = enabled, modifier = modifier) {
        Icon(imageVector = Icons.Filled.AttachFile, contentDescription = "Attach")
    }
}

/**
 * A picked attachment waiting to be sent: its preview with remove and crop buttons, which are
 * hidden while [isCreatingPost] (the message or post is being sent). An upload in progress shows a
 * spinner.
 */
@Composable
fun AttachmentItem(
    item: AttachmentWrapper,
    isCreatingPost: Boolean,
    removeAttachmentAction: () -> Unit,
    cropAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each preview is a fixed 80 dp square inside 5 dp of padding, and its overlays are aligned to
    // the square's corners and centre.
    Box(modifier = modifier.padding(5.dp).size(80.dp)) {
        // Loaded from the wrapper's current uri value, then cropped to fill the square with 8 dp
        // rounded corners.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(item.uri.value)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        // Drawn over the image, so the preview stays visible while it uploads.
        if (item.isUploading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center).size(24.dp))
        }
        // Remove sits at the top right and crop at the bottom right, which leaves the centre free
        // for the spinner.
        if (!isCreatingPost) {
            AttachmentItemAction(Icons.Filled.Close, "Remove", removeAttachmentAction, Modifier.align(Alignment.TopEnd))
            AttachmentItemAction(Icons.Filled.Crop, "Crop", cropAction, Modifier.align(Alignment.BottomEnd))
        }
    }
}

/**
 * A small round icon button on a translucent surface-coloured circle, so it stays legible over any
 * image.
 */
@Composable
private fun AttachmentItemAction(
    icon: ImageVector,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Padding comes before size, so the 24 dp circle is inset 2 dp from the corner it is aligned
    // to.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .padding(2.dp)
            .size(24.dp)
            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.7f), CircleShape)
    ) {
        // The 16 dp icon is centred in the 24 dp button.
        Icon(imageVector = icon, contentDescription = description, modifier = Modifier.size(16.dp))
    }
}

/**
 * The button that scrolls the messages back to the newest; shown while [enabled].
 */
@Composable
fun JumpToBottom(
    enabled: Boolean,
    onClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier gets 16 dp of bottom padding, and the whole button animates in and out
    // with enabled.
    AnimatedVisibility(visible = enabled, modifier = modifier.padding(bottom = 16.dp)) {
        SmallFloatingActionButton(onClick = onClicked) {
            Icon(imageVector = Icons.Filled.ArrowDownward, contentDescription = "Jump to bottom")
        }
    }
}

private val linkPattern = Regex("""(https?://|www\.)\S+""")
private val personPattern = Regex("""@[\w.]+""")

/**
 * The message [text] with its links (tag "LINK", the url to open) and mentions (tag "PERSON", the
 * mention) annotated and styled; own messages use the inverse link colour.
 */
@Composable
fun messageFormatter(text: String, isUserMe: Boolean): AnnotatedString {
    // Links and mentions use the same colour; only the underline tells them apart.
    val linkColor = if (isUserMe) MaterialTheme.colorScheme.inversePrimary else MaterialTheme.colorScheme.primary
    // Both patterns scan the whole text, and their matches are merged into one sequence ordered by
    // start index.
    val tokens = (linkPattern.findAll(text).map { it to "LINK" } + personPattern.findAll(text).map { it to "PERSON" })
        .sortedBy { it.first.range.first }
    return buildAnnotatedString {
        // Index just past the last annotated token; all text before it has already been appended.
        var cursor = 0
        for ((match, tag) in tokens) {
            // A mention inside a link is part of the link.
            if (match.range.first < cursor) continue
            // Appends the plain text between the previous token and this one.
            append(text.substring(cursor, match.range.first))
            val annotation = if (tag == "LINK" && !match.value.startsWith("http")) "https://${match.value}" else match.value
            // This pushes the string annotation; withStyle below pushes and pops only its own
            // style.
            pushStringAnnotation(tag = tag, annotation = annotation)
            withStyle(SpanStyle(color = linkColor, textDecoration = if (tag == "LINK") TextDecoration.Underline else null)) {
                append(match.value)
            }
            // Closes the string annotation right after the styled text, so it covers exactly the
            // token.
            pop()
            // Example: a token spanning 6..20 moves the cursor to 21.
            cursor = match.range.last + 1
        }
        // Appends everything after the last token, or the whole text when nothing matched.
        append(text.substring(cursor))
    }
}

/**
 * Picks one image or video; the launch input is the mime type filter.
 */
class GetSingleImageVideo : ActivityResultContracts.GetContent() {
    /**
     * Keeps GetContent's intent, whose type is the given input, and adds EXTRA_MIME_TYPES so
     * pickers that honour it offer both images and videos.
     */
    override fun createIntent(context: Context, input: String): Intent {
        return super.createIntent(context, input)
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
    }
}
