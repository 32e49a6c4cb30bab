/*
 * Lets the user turn a ReadyPlayerMe avatar render into a cropped profile image. When the 3D
 * avatar picker holds a URL that differs from the user's saved avatar asset URL or user id, the
 * code fetches the avatar's renders and downloads the first render image. It then stores that
 * image in renderImageUri and sets clickedProfileImage, which makes the next recomposition show
 * PermissionsUI for camera and storage. Once the permissions are granted, the action launches the
 * cropper on the downloaded image. A successful crop writes the file path into
 * viewModel.editableImageUrl, and any failure shows an alert dialog.
 */
package com.altazo.views.ui.readyplayerme

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.views.ui.profile.edit.interfaces.IProfileImageSaveable
import com.altazo.views.utility.media.interfaces.IProfile3dAvatarPickable
import kotlinx.coroutines.launch

@Composable
fun DownloadAvatarRenderAndOpenSelector(
    modifier: Modifier = Modifier,
    viewModel: IProfileImageSaveable,
    viewModelReadyPlayerMe: IProfile3dAvatarPickable,
    user: User
) {
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    //Permissions
    val strPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    val generalErrorString = stringResource(id = R.string.error)
    val couldntLoadImage = stringResource(id = R.string.error_could_not_load_image)

    // The launcher is registered once per composition so the permission action below can start the
    // crop activity and receive its result here.
    val cropImage = rememberLauncherForActivityResult(
        contract = CropImageContract()
    ) { result ->
        if (result.isSuccessful) {
            // use the returned uri
            val uriContent = result.uriContent
            val uriFilePath = result.getUriFilePath(context, true) // optional usage
            // A successful crop with no resolvable file path is treated the same as a failed crop.
            if(uriFilePath != null) {
                // The property is set to an empty value before the path, so it passes through a
                // different value even when the new path equals the old one.
                viewModel.editableImageUrl = ""
                viewModel.editableImageUrl = uriFilePath
            } else {
                Utility.showBasicAlertDialog(context, generalErrorString, couldntLoadImage)
            }
        } else {
            // an error occurred
            val exception = result.error
            Utility.showBasicAlertDialog(context, generalErrorString, couldntLoadImage)
        }
    }
    // This flag gates the permission and crop flow; the action resets it to false so a later
    // recomposition does not launch the cropper again.
    var clickedProfileImage by remember { mutableStateOf(false) }
    // Holds the downloaded render used as the cropper's source; it stays null until a render image
    // download succeeds.
    var renderImageUri by remember { mutableStateOf<Uri?>(null) }
    if(clickedProfileImage) {
        PermissionsUI(context, strPermissions, "", scaffoldState, permissionAction = {
            clickedProfileImage = false
            // start picker to get image for cropping and then use the image in cropping activity
            cropImage.launch(
                CropImageContractOptions(
                    renderImageUri,
                    CropImageOptions(
                        imageSourceIncludeCamera = false,
                        guidelines = CropImageView.Guidelines.ON,
                    )
                )
            )
        })
    }

    // Only download when a new avatar or a different avatar user was picked
    if(viewModelReadyPlayerMe.editable3dAvatarUrl != ""
        && (user.appBlobObject.avatar.assetFullUrl != viewModelReadyPlayerMe.editable3dAvatarUrl || user.appBlobObject.avatar.rpmUserId != viewModelReadyPlayerMe.editable3dAvatarUserId)
        ) {
        val downloadingAvatarString = stringResource(id = R.string.downloading_avatar)
        val savingString = stringResource(id = R.string.saving)
        // Keyed on the avatar URL, so the download runs again only when that URL changes. The work
        // is launched in viewModel.scope, so cancelling this effect does not cancel it.
        LaunchedEffect(viewModelReadyPlayerMe.editable3dAvatarUrl) {
            viewModel.scope.launch {
                viewModelReadyPlayerMe.get3dAvatarRenders(
                    context = context,
                    progressText = downloadingAvatarString
                ) {
                    Utility.showIndeterminateProgress(context = context, text = savingString)
                    // Only the first render is used; if renders is null or empty, no cropper
                    // opens, but the progress indicator is still hidden below.
                    val renderUrl = it.renders?.firstOrNull()
                    if(renderUrl != null) {
                        //3a. Get the render image
                        val renderImageUrl = viewModelReadyPlayerMe.get3dAvatarRenderImage(context, renderUrl)
                        if(renderImageUrl != null) {
                            renderImageUri = Uri.parse(renderImageUrl.toString())
                            // Setting both states triggers a recomposition that enters the
                            // permission branch above with the new image.
                            clickedProfileImage = true
                        }
                    }
                    Utility.hideIndeterminateProgress(context = context)
                }
            }
        }
    }
}
