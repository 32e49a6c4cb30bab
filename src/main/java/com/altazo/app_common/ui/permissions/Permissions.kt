/*
 * Asks the user for a set of Android runtime permissions from Compose and reports the outcome
 * through a PermissionAction callback. Each composable first checks every permission and reports a
 * grant at once if none is missing. Otherwise it registers a multiple-permission launcher and
 * launches it, either straight away or after an indefinite snackbar with the rationale and a
 * grant-access action. PermissionsUI reads its snackbar host from a Material ScaffoldState, while
 * PermissionsUI3 takes a Material 3 SnackbarHostState; the flow is otherwise the same.
 */
package com.altazo.app_common.ui.permissions

import android.content.Context
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.altazo.app_common.R

/**
 * Reports OnPermissionGranted or OnPermissionDenied through permissionAction, which may run during
 * composition, from the launcher result or from the snackbar coroutine.
 */
@Composable
fun PermissionsUI(
    context: Context,
    permissions: Array<String>,
    permissionRationale: String,
    scaffoldState: ScaffoldState,
    permissionAction: (PermissionAction) -> Unit
) {

    // Starts true, so an empty permissions array counts as fully granted and reports a grant
    // without any request.
    var allPermissionsGranted = true
    for (permission in permissions) {
        if (!Permissions.checkIfPermissionGranted(context, permission)) {
            allPermissionsGranted = false
        }
    }

    if (allPermissionsGranted) {
        Log.d(Permissions.TAG, "Permission already granted, exiting..")
        // Returning here skips registering the launcher and showing any snackbar when nothing is
        // missing.
        return permissionAction(PermissionAction.OnPermissionGranted)
    }


    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { isGranted ->
            if (isGranted.values.all { it }) {
                Log.d(Permissions.TAG, "Permission provided by user")
                permissionAction(PermissionAction.OnPermissionGranted)
            } else {
                Log.d(Permissions.TAG, "Permission denied by user")
                permissionAction(PermissionAction.OnPermissionDenied)
            }
        }
    )

    // The last permission that needs a rationale is the one named in the logs
    var showRational = false
    var permissionToShowRationaleFor = ""
    // Any one permission that needs a rationale is enough to show the snackbar, and that snackbar
    // then covers the whole set.
    for (permission in permissions) {
        if (Permissions.shouldShowPermissionRationale(context, permission)) {
            permissionToShowRationaleFor = permission
            showRational = true
        }
    }

    if (showRational) {
        Log.d(Permissions.TAG, "Showing permission rationale for $permissionToShowRationaleFor")
        // The key is always true in this branch, so the snackbar coroutine starts once when the
        // branch enters composition and is not restarted on recomposition.
        LaunchedEffect(showRational) {
            // With an indefinite duration, showSnackbar suspends until the user taps the action or
            // the snackbar is dismissed, and its result picks the branch below.
            val result = scaffoldState.snackbarHostState.showSnackbar(
                message = permissionRationale,
                actionLabel = context.resources.getString(R.string.grant_access),
                duration = SnackbarDuration.Indefinite
            )
            when (result) {
                SnackbarResult.Dismissed -> {
                    Log.d(
                        Permissions.TAG,
                        "User dismissed permission rationale for $permissionToShowRationaleFor"
                    )
                    // Dismissing the rationale reports a denial without ever launching the system
                    // request.
                    permissionAction(PermissionAction.OnPermissionDenied)
                }

                SnackbarResult.ActionPerformed -> {
                    Log.d(
                        Permissions.TAG,
                        "User granted permission for $permissionToShowRationaleFor rationale. Launching permission request..",
                    )
                    // The whole array is requested again, not only the permission named in the
                    // logs.
                    permissionLauncher.launch(permissions)
                }
            }
        }
    } else {
        // Reached when no permission needs a rationale, so the system request is shown with no
        // snackbar first.
        Log.d(
            Permissions.TAG,
            "Requesting permission for ${permissions.joinToString(",")} again"
        )
        // LaunchedEffect runs once when this branch enters composition, so recomposition does not
        // repeat the launch.
        LaunchedEffect(Unit) { permissionLauncher.launch(permissions) }
    }


}

/**
 * Runs the same flow as PermissionsUI, but takes the Material 3 snackbar host directly instead of
 * reading it from a ScaffoldState.
 */
@Composable
fun PermissionsUI3(
    context: Context,
    permissions: Array<String>,
    permissionRationale: String,
    snackbarHostState: SnackbarHostState,
    permissionAction: (PermissionAction) -> Unit
) {

    var allPermissionsGranted = true
    for (permission in permissions) {
        if (!Permissions.checkIfPermissionGranted(context, permission)) {
            allPermissionsGranted = false
        }
    }

    if (allPermissionsGranted) {
        Log.d(Permissions.TAG, "Permission already granted, exiting..")
        return permissionAction(PermissionAction.OnPermissionGranted)
    }


    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { isGranted ->
            if (isGranted.values.all { it }) {
                Log.d(Permissions.TAG, "Permission provided by user")
                permissionAction(PermissionAction.OnPermissionGranted)
            } else {
                Log.d(Permissions.TAG, "Permission denied by user")
                permissionAction(PermissionAction.OnPermissionDenied)
            }
        }
    )
    // The last permission that needs a rationale is the one named in the logs
    var showRational = false
    var permissionToShowRationaleFor = ""
    for (permission in permissions) {
        if (Permissions.shouldShowPermissionRationale(context, permission)) {
            permissionToShowRationaleFor = permission
            showRational = true
        }
    }

    if (showRational) {
        Log.d(Permissions.TAG, "Showing permission rationale for $permissionToShowRationaleFor")
        LaunchedEffect(showRational) {
            val result = snackbarHostState.showSnackbar(
                message = permissionRationale,
                actionLabel = context.resources.getString(R.string.grant_access),
                duration = androidx.compose.material3.SnackbarDuration.Indefinite
            )
            when (result) {
                androidx.compose.material3.SnackbarResult.Dismissed -> {
                    Log.d(
                        Permissions.TAG,
                        "User dismissed permission rationale for $permissionToShowRationaleFor"
                    )
                    permissionAction(PermissionAction.OnPermissionDenied)
                }

                androidx.compose.material3.SnackbarResult.ActionPerformed -> {
                    Log.d(
                        Permissions.TAG,
                        "User granted permission for $permissionToShowRationaleFor rationale. Launching permission request..",
                    )
                    permissionLauncher.launch(permissions)
                }
            }
        }
    } else {
        Log.d(Permissions.TAG, "Requesting permission for ${permissions.joinToString(",")} again")
        LaunchedEffect(Unit) { permissionLauncher.launch(permissions) }
    }
}
