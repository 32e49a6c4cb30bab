package com.altazo.views.ui.profile.utility

import android.Manifest
import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.defaultProfileImage
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.profile.edit.interfaces.IProfileImageSaveable

/**
 * # EditableProfileImage
 * Use this composable to make a profile image editable. When clicked, it checks the needed
 * permissions and launches an image cropper so that a user may select a new
 * image to use as their profile image.
 *
 * @param modifier modifier applied to the clickable image area
 * @param viewModel holds the editable image URL. See generic [IProfileImageSaveable] interface
 * for more details
 * @param shape optional param to define clipping shape of outlined clickable area
 * @param onUpdateUser callback for updating the user's data model
 * @param content composable drawn over the profile image
 */
@Composable
fun EditableProfileImage(
    modifier: Modifier = Modifier,
    viewModel: IProfileImageSaveable,
    user: User,
    shape: Shape = CircleShape,
    onUpdateUser: (User) -> Unit,
    content: @Composable () -> Unit = { CenteredProgressBar() }
) {
    // stringResource only works during composition, so both alert texts are read here for use
    // inside the result callback.
    val context = LocalContext.current
    // This scaffold state is only handed to PermissionsUI.
    val scaffoldState = rememberScaffoldState()
    val generalErrorString = stringResource(id = R.string.error)
    val couldntLoadImage = stringResource(id = R.string.error_could_not_load_image)
    val cropImage = rememberLauncherForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // Use the returned uri.
            val uriContent = result.uriContent
            // A null path shows the same alert as a failed crop, and the current image stays
            // unchanged.
            val uriFilePath = result.getUriFilePath(context, true)
            if(uriFilePath != null) {
                // reset the URL before setting the new one
                viewModel.editableImageUrl = ""
                viewModel.editableImageUrl = uriFilePath
            } else Utility.showBasicAlertDialog(
                    context,
                    generalErrorString,
                    couldntLoadImage
                )
        } else {
            // An error occurred.
            val exception = result.error
            // Every unsuccessful result gets the same generic alert, with no detail from the
            // error.
            Utility.showBasicAlertDialog(
                context,
                generalErrorString,
                couldntLoadImage
            )
        }
    }

    // Clicking sets this flag, which brings PermissionsUI into composition. onPermissionsChecked
    // clears it before launching, so one click launches the cropper only once.
    var clickedProfileImage by remember {
        mutableStateOf(false)
    }

    if(clickedProfileImage) {
        // Passing uri = null gives the cropper no source image, so it obtains one itself. Camera
        // and storage permissions are requested first for that.
        PermissionsUI(
            context = context,
            permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ),
            permissionRationale = "",
            scaffoldState = scaffoldState,
            permissionAction = {
                clickedProfileImage = false
                cropImage.launch(
                    CropImageContractOptions(
                        uri = null,
                        cropImageOptions = CropImageOptions(
                            guidelines = CropImageView.Guidelines.ON,
                            outputCompressFormat = Bitmap.CompressFormat.PNG
                        )
                    )
                )
            }
        )
    }

    // Clipping before clickable keeps the click ripple inside the shape.
    Box(
        modifier = modifier
            .clip(shape)
            .clickable { clickedProfileImage = true },
        contentAlignment = Alignment.TopStart,
    ) {
        // Content comes after the image, so it draws on top of it. By default this is a progress
        // bar.
        RenderProfileImage(imageUrl = viewModel.editableImageUrl)
        content()
    }
}

@Composable
fun RenderProfileImage(imageUrl: String) {
    val context = LocalContext.current
    // Placeholder, error and fallback all use the default image, so a failed load only logs and
    // never leaves the area blank.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        placeholder = painterResource(defaultProfileImage),
        error = painterResource(defaultProfileImage),
        fallback = painterResource(defaultProfileImage),
        onError = { LogCat.d("Error", "Error loading profile image") },
        contentScale = ContentScale.Crop,
        alignment = Alignment.Center
    )
}
