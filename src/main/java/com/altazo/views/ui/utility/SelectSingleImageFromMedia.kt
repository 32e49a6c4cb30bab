/*
 * Opens the cropper's crop screen once and hands its result to cropImageAction. On the first
 * composition the remembered flag is true, so notifyCaller runs, the flag is cleared and the
 * launch is queued in a SideEffect. When the crop activity returns, the launcher callback forwards
 * the CropResult.
 */
package com.altazo.views.ui.utility

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

@Composable
fun SelectSingleImageFromMediaviewModel(
    notifyCaller: ( ) -> Unit = {},
    cropImageAction: (CropImageView.CropResult) -> Unit = {}
){

    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()

    // remembered so the crop screen is launched only once, not on every recomposition
    val launched = remember { mutableStateOf<Boolean>(true) }
    val contract = CropImageContract()
    val launcher =rememberLauncherForActivityResult(contract) { result -> cropImageAction(result) }
    // The flag is cleared during composition, so later recompositions skip both the notification
    // and the launch.
    if(launched.value){
        notifyCaller() // tell caller launched is happening
        launched.value = false
        // SideEffect runs after the composition commits, so the activity starts only once the
        // launcher is registered.
        SideEffect { // since launch is a side effect
            launcher.launch( CropImageContractOptions(uri = null, cropImageOptions = CropImageOptions(guidelines = CropImageView.Guidelines.ON)) )
        }
    }
}
