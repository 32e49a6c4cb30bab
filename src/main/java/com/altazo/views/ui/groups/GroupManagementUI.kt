/*
 * Compose UI for editing a group: a scrolling management screen, a privacy switch, and a tappable
 * image that can be replaced by a cropped picture. GroupManagementUI keeps its scroll state on the
 * view model and builds its LazyColumn items through groupManagementContent, passing focus
 * requesters, the focus manager, the context and an optional member click callback.
 * GroupVisibility reads and writes the view model's editablePrivacy. EditableContentImage asks for
 * camera and storage permissions and then launches the cropper. A successful crop's file path goes
 * to updateContentImage along with a handler that wraps onUpdateContent. Colors and text styles
 * come from the templates supplied by LocalThemeTemplate.
 */
package com.altazo.views.ui.groups

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.altazo.app_common.datamodel.group.Group
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.groups.interfaces.IContentManagemementEditableImage

@Preview
@Composable
fun PreviewGroupManagementUI() {
    // The resources lambda is registered on IThemeTemplate before AppCommonTheme3 is entered; the
    // theme body is empty, so no screen content is previewed.
    val context = LocalContext.current
    IThemeTemplate.setResources{
        context.resources
    }
    AppCommonTheme3{
    }
}

@Composable
fun GroupManagementUI(viewModel: IGroupManagementViewModel) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    // remember keeps the same three requesters across recompositions, so the focus targets passed
    // into the list content stay stable.
    val (groupNameInput, groupAbout, handleInput) = remember {
        FocusRequester.createRefs()
    }

    // The list state is kept on the view model and only created when the view model has none yet.
    // That lets the scroll position last as long as the view model rather than this composition.
    if(!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }

    // When allowUserRowClick is false the callback is null, which groupManagementContent receives
    // as is. Otherwise a member's user id is forwarded to the profile navigation.
    val memberClickCallback: ((userId: Long) -> Unit)? = if(viewModel.allowUserRowClick) {
        {
            viewModel.navigationSettings.toProfile(it)
        }
    } else null

    Surface(color = LocalThemeTemplate.current.groupManagementTemplate().surfaceColor,
        contentColor = LocalThemeTemplate.current.groupManagementTemplate().contentColor) {
        // The item builder is whatever groupManagementContent returns for these arguments. It is
        // rebuilt on every recomposition of this function.
        LazyColumn(modifier = Modifier.fillMaxSize(),
            state = viewModel.lazyListState,
            content = groupManagementContent(viewModel,
                groupNameInput,
                groupAbout,
                focusManager,
                handleInput,
                context,
                memberClickCallback))
    }

}

@Composable
fun GroupVisibility(viewModel: IGroupManagementViewModel, modifier: Modifier) {
    // The caller's modifier is applied only to the inner Row. The outer Column always fills the
    // width and keeps 16dp of end padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp)
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
            verticalAlignment = Alignment.CenterVertically) {
            val availabilityWidgetTemplate = LocalThemeTemplate.current.availabilityWidgetTemplate()
            // weight(1f) gives the title and description all width left after the switch, so the
            // switch stays at the row's end.
            Column(modifier = Modifier
                .fillMaxSize()
                .weight(1f)) {
                Text(
                    text = stringResource(R.string.make_private),
                    color = availabilityWidgetTemplate.availabilityTitleTextColor,
                    style = availabilityWidgetTemplate.availabilityTitleTextStyle
                )
                Text(
                    text = stringResource(R.string.make_group_private_description),
                    color = availabilityWidgetTemplate.availabilityDescriptionTextColor,
                    style = availabilityWidgetTemplate.availabilityDescriptionTextStyle,
                    modifier = Modifier.padding(top = 9.dp),
                )
            }

            // checked is read back from editablePrivacy, so the shown position is whatever the
            // view model holds after the assignment in onCheckedChange.
            Switch(
                checked = viewModel.editablePrivacy,
                onCheckedChange = {
                    viewModel.editablePrivacy = it
                },
                modifier = Modifier.size(31.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = availabilityWidgetTemplate.availabilityCheckedThumbColor,
                    checkedTrackColor = availabilityWidgetTemplate.availabilityCheckedTrackColor,
                    uncheckedThumbColor = availabilityWidgetTemplate.availabilityUncheckedThumbColor,
                    uncheckedTrackColor = availabilityWidgetTemplate.availabilityUncheckedTrackColor)
            )
        }
    }
}

@Composable
fun EditableContentImage(modifier: Modifier = Modifier,
                  viewModel: IContentManagemementEditableImage,
                  groupContent: Group,
                  shape: Shape = CircleShape,
                  onUpdateContent: (Group) -> Unit,
                  content: @Composable () -> Unit = {}
) {
    val context = LocalContext.current
    val state = rememberScaffoldState()

    // Both strings are resolved here because stringResource is composable and cannot be called
    // inside the launcher callback.
    val generalErrorString = stringResource(R.string.error)
    val couldnotLoadImage = stringResource(R.string.error_could_not_load_image)

    // Every failure shows the same alert: a successful crop without a file path, or an
    // unsuccessful result. Only a success with a path reaches updateContentImage.
    val cropImage = rememberLauncherForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            val imagePath = result.getUriFilePath(context)
            if(imagePath != null) {
                viewModel.updateContentImage(context,
                    groupContent,
                    imagePath,
                    EditableContentImageCropImageHandler(onUpdateContent)
                )
            } else {
                Utility.showBasicAlertDialog(context, generalErrorString, couldnotLoadImage)
            }
        } else {
            val exception = result.error
            Utility.showBasicAlertDialog(context, generalErrorString, couldnotLoadImage)
        }
    }

    // While this flag is true, PermissionsUI stays in the composition. Its permission action
    // clears the flag, so the request is not repeated, and then opens the cropper with guidelines
    // on and no preset image.
    var clickedProfileImage by remember { mutableStateOf(false) }
    if(clickedProfileImage) {
        PermissionsUI(
            context = context,
            permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            , permissionRationale = "",
            scaffoldState = state,
            permissionAction = {
                clickedProfileImage = false
                cropImage.launch(CropImageContractOptions(null, CropImageOptions(guidelines = CropImageView.Guidelines.ON)))
            })
    }

    // clip comes before clickable, so both the drawn image and the touch area are bounded by
    // shape; the default is a circle.
    Box(
        modifier = modifier
            .clip(shape)
            .clickable(onClick = {
                clickedProfileImage = true
            }), contentAlignment = Alignment.TopStart
    )
    {
        // Coil loads editableImageUrl with a crossfade and crops it to fill the clipped box.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(viewModel.editableImageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
        // content is drawn after the image, so it overlays the image from the top-start corner.
        content()
    }
}
