/*
 * Builds the create-post screen around a CreatePostViewModel that holds the post text, the
 * selected attachments and the posting flags. CreatePostView gets the view model from Hilt and
 * gives it navigation settings. It then draws the content and shows or hides a progress indicator
 * based on loadingContent. CreatePostViewContent first fills the optional app bar composer with
 * back, title and post actions, then lays out an attachment strip, a text field that takes the
 * free height, and an upload button. Picking and cropping run through activity-result launchers,
 * and their results are fed back into the view model.
 */
package com.altazo.views.ui.post

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.implementations.DefaultLoggedInUserProvider
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.chat.AttachmentItem
import com.altazo.views.ui.chat.GetSingleImageVideo
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

/**
 * Placeholder for the empty text field. It is a top-level value, so every recomposition passes the
 * same lambda instance, and it reads its colour and style from LocalThemeTemplate when it is
 * drawn.
 */
private val createPostPlaceholderLambda : @Composable () -> Unit = {
	Text(
		text = stringResource(R.string.whats_new),
		color = LocalThemeTemplate.current.createPostTemplate().createPostTextPostPlaceholderColor,
		style = LocalThemeTemplate.current.createPostTemplate().createPostPostButtonTextPostPlaceholderTextStyle
	)
}

private val createPostButtonLambda : @Composable () -> Unit = {
	Text(
		text = stringResource(R.string.create_post).uppercase(),
		modifier = Modifier,
	)
}

/**
 * Preview entry point. It builds the view model by hand from a default logged-in user provider and
 * an empty SavedStateHandle instead of through Hilt.
 */
@Preview
@Composable
fun PreviewCreatePostView() {
    val context = LocalContext.current
    // Theme templates look up resources through this lambda, so it is set before AppCommonTheme3
    // and the template reads below.
    IThemeTemplate.setResources { context.resources }
    val viewModel: CreatePostViewModel =
        CreatePostViewModel(
            loggedInUserProvider = DefaultLoggedInUserProvider(),
            savedStateHandle = SavedStateHandle()
        )
    val navController = rememberAnimatedNavController()
    // Assigned before CreatePostViewContent, which reads the view model's navigation settings. The
    // null app bar composer passed below means no app bar actions are set in the preview.
    viewModel.assignNavigationSettings(navigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(navController, null, LocalContext.current))
    AppCommonTheme3 {
        CreatePostViewContent(viewModel = viewModel, appBarComposer = null)
    }
}

@Composable
fun CreatePostView(navigationSettings: MasterNavigationSettings, appBarComposer: AppBarComposer?) {
    // assignNavigationSettings runs on every recomposition, so the view model always holds the
    // settings from the latest call.
    val viewModel: CreatePostViewModel = hiltViewModel()
    viewModel.assignNavigationSettings(navigationSettings = navigationSettings)
    CreatePostViewContent(viewModel, appBarComposer)
    // Checked after the content on each run of this composable. While loadingContent is true the
    // indeterminate progress is shown, otherwise it is hidden, so the show or hide call repeats on
    // every recomposition.
    if (viewModel.loadingContent) {
        Utility.showIndeterminateProgress(LocalContext.current)
    } else {
        Utility.hideIndeterminateProgress(LocalContext.current)
    }
}

@Composable
fun CreatePostViewContent(
    viewModel: CreatePostViewModel, appBarComposer: AppBarComposer? = null
) {
    // The app bar is filled before the body, so its back and post actions act on the same view
    // model instance as the screen.
    AssignAppBarComposer(viewModel, appBarComposer)
    CreatePostViewUi(viewModel)
}

@Composable
private fun AssignAppBarComposer(
    viewModel: CreatePostViewModel,
    appBarComposer: AppBarComposer? = null
) {
    val context = LocalContext.current
    // Each assignment is skipped when appBarComposer is null. Otherwise these lambdas replace
    // whatever the composer's slots held before.
    appBarComposer?.leftActions = {
        backNavigationIcon(viewModel.navigationSettings.onBack)
    }
    // An empty Text keeps the title slot filled while showing nothing.
    appBarComposer?.title = {
        Text(text = "")
    }
    // The post button's text colour follows viewModel.canPost. The click handler calls createPost
    // with the Context captured when this composable ran.
    appBarComposer?.rightActions = {
        TopAppBarTextButton3(
            modifier = Modifier.padding(end = 12.dp),
            text = stringResource(R.string.create_post_post_button).uppercase(),
            containerColor = LocalThemeTemplate.current.createPostTemplate().createPostPostButtonBgColor,
            textColor = if (viewModel.canPost) LocalThemeTemplate.current.createPostTemplate().createPostPostButtonTextColor else LocalThemeTemplate.current.createPostTemplate().createPostPostButtonDisabledTextColor,
            shape = LocalThemeTemplate.current.createPostTemplate().createPostPostButtonShape,
            style = LocalThemeTemplate.current.createPostTemplate().createPostPostButtonTextStyle,
            onClickAction = {
                viewModel.createPost(context)
            },
        )
    }
}

@Composable
fun CreatePostViewUi(viewModel: CreatePostViewModel) {
    Surface(
        color = LocalThemeTemplate.current.createPostTemplate().createPostSurfaceColor,
        contentColor = LocalThemeTemplate.current.createPostTemplate().createPostContentColor
    ) {
        Column {
            ShowAttachments(
                modifier = Modifier.fillMaxWidth(),
                viewModel = viewModel
            )
            // weight(1f) gives this row all the height left after the attachment strip and the
            // upload button are measured, which keeps the button at the bottom.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                ShowPostText(viewModel)
            }
            ShowAddAttachments(
                viewModel = viewModel
            )
        }
    }
}

@Composable
private fun ShowAttachments(modifier: Modifier = Modifier, viewModel: CreatePostViewModel) {
    val context = LocalContext.current

    // Crop using image cropper library
    val cropImage = rememberLauncherForActivityResult(
        CropImageContract()
    ) { result ->
        if (result.isSuccessful) {
            // On success the cropped image's uriContent, which is nullable, goes to the view
            // model.
            val uriContent = result.uriContent
            viewModel.finishCropAttachment(uriContent)
        } else {
            result.error
            // A failed or cancelled crop still calls finishCropAttachment, with null, so every
            // crop launched after startCropAttachment gets a finishing call.
            viewModel.finishCropAttachment(null)
        }
    }

    LazyRow(modifier = modifier.fillMaxWidth()) {
        // Each selected attachment becomes one LazyRow item in list order. The remove and crop
        // actions capture that attachment object.
        viewModel.selectedAttachments.forEach { attachment ->
            item {
                // startCropAttachment is told of the attachment before the cropper launches, ahead
                // of the finishCropAttachment result. attachment.uri.value must hold a Uri, or the
                // cast throws. The cropper opens with guidelines on.
                AttachmentItem(
                    item = attachment,
                    isCreatingPost = viewModel.isCreatingPost,
                    removeAttachmentAction = { viewModel.removeSelectedAttachment(attachment) },
                    cropAction = {
                        viewModel.startCropAttachment(attachment)
                        val cropOptions = CropImageContractOptions(
                            attachment.uri.value as Uri,
                            CropImageOptions(
                                guidelines = CropImageView.Guidelines.ON
                            )
                        )
                        cropImage.launch(cropOptions)
                    }
                )
            }
        }
    }
}

@Composable
private fun ShowPostText(viewModel: CreatePostViewModel) {

    // The field is driven only by viewModel.content: each edit is written back, and the text shown
    // is whatever the view model holds. Text and container colours are the same in the focused,
    // unfocused, disabled and error states, so only the cursor and indicator colours change with
    // focus.
    TextField(
        value = viewModel.content,
        onValueChange = { newText ->
            viewModel.content = newText
        },
        modifier = Modifier.fillMaxWidth(),
        textStyle = LocalThemeTemplate.current.createPostTemplate().createPostPostButtonTextPostTextStyle,
        placeholder = createPostPlaceholderLambda,
        colors = TextFieldDefaults.colors(
            focusedTextColor = LocalThemeTemplate.current.createPostTemplate().createPostTextPostTextColor,
            unfocusedTextColor = LocalThemeTemplate.current.createPostTemplate().createPostTextPostTextColor,
            disabledTextColor = LocalThemeTemplate.current.createPostTemplate().createPostTextPostTextColor,
            errorTextColor = LocalThemeTemplate.current.createPostTemplate().createPostTextPostTextColor,
            focusedContainerColor = LocalThemeTemplate.current.createPostTemplate().createPostTextPostContainerColor,
            unfocusedContainerColor = LocalThemeTemplate.current.createPostTemplate().createPostTextPostContainerColor,
            disabledContainerColor = LocalThemeTemplate.current.createPostTemplate().createPostTextPostContainerColor,
            errorContainerColor = LocalThemeTemplate.current.createPostTemplate().createPostTextPostContainerColor,
            cursorColor = LocalThemeTemplate.current.createPostTemplate().createPostTextPostCursorColor,
            focusedIndicatorColor = LocalThemeTemplate.current.createPostTemplate().createPostTextPostFocusedIndicatorColor,
            unfocusedIndicatorColor = LocalThemeTemplate.current.createPostTemplate().createPostTextPostUnfocusedIndicatorColor,
        )
    )
}

@Composable
private fun ShowAddAttachments(viewModel: CreatePostViewModel) {
    val context = LocalContext.current
    val tryAgain = stringResource(R.string.cancel)
    val takePhoto = stringResource(R.string.take_photo)
    val chooseFromLibrary = stringResource(R.string.choose_from_library)
    val keyboardController = LocalSoftwareKeyboardController.current
    val permissionWarningTitle = stringResource(R.string.error)
    val permissionWarningText = stringResource(R.string.error_could_not_load_image)

    // Result of the single image/video picker. A null uri, as when the picker is dismissed, adds
    // nothing; otherwise the uri is added with the Context captured here.
    val pickContentsLauncher =
        rememberLauncherForActivityResult(
            contract = GetSingleImageVideo(),
            onResult = { uri: Uri? ->
                if (uri != null) {
                    viewModel.addSelectedAttachment(context, uri)
                }
            }
        )
        // A centred row with 20 dp padding on every side that holds the single upload button.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.Center) {

                val uploadButtonText = stringResource(R.string.upload)
                GenericPillButtonWithText(
                    modifier = Modifier,
                    text = uploadButtonText,
                    icon = LocalThemeTemplate.current.createPostTemplate().createPostUploadButtonIcon,
                    iconPadding = PaddingValues(top = 0.dp, end = 10.dp, bottom = 0.dp),
                    iconSize = 40.dp,
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                    shape = LocalThemeTemplate.current.createPostTemplate().createPostUploadButtonShape,
                    textStyle = LocalThemeTemplate.current.createPostTemplate().createPostUploadButtonTextStyle,
                    iconPlacement = Alignment.Start,
                    onClick = {
                        keyboardController?.hide()

                        // open the picker only while there is no user content yet
                        if (!viewModel.hasUserContent) {
                            pickContentsLauncher.launch("*/*")
                        }
                    },
                    contentColor = LocalThemeTemplate.current.createPostTemplate().createPostUploadButtonContentColor,
                    borderColor = LocalThemeTemplate.current.createPostTemplate().createPostUploadButtonBorderColor
                )
        }
}
