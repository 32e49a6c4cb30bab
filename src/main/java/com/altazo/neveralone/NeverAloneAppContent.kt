package com.altazo.neveralone

import android.Manifest
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.common.compose.BaseComponentViewModel
import com.altazo.neveralone.navigation.navgraph.NavGraph

/**
 * The app's screens: the outer navigation graph from startDestination, with the deep link handed
 * to the splash screen, and over it the dialogs that baseViewModel shows. Each dialog slides in
 * from half its height while its flag is set. While the view model asks for location, the
 * location permission is requested and its result starts or stops the location updates.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun NeverAloneAppContent(
    finishActivity: () -> Unit,
    navController: NavHostController,
    startDestination: String,
    deepLinkString: String?,
    baseViewModel: BaseComponentViewModel,
    context: Context,
    scaffoldState: ScaffoldState
) {
    NavGraph(
        finishActivity = finishActivity,
        navController = navController,
        startDestination = startDestination,
        deepLinkString = deepLinkString
    )

    AnimatedVisibility(
        visible = baseViewModel.showBasicDialog,
        enter = slideInVertically(initialOffsetY = HalfSizeFirst),
        exit = slideOutVertically(targetOffsetY = HalfSizeSecond)
    ) {
        BasicDialogContent(context, baseViewModel).invoke(this)
    }

    AnimatedVisibility(
        visible = baseViewModel.showListSelectionDialog,
        enter = slideInVertically(initialOffsetY = HalfSizeFirst),
        exit = slideOutVertically(targetOffsetY = HalfSizeSecond)
    ) {
        BasicListSelectionContent(context, baseViewModel).invoke(this)
    }

    AnimatedVisibility(
        visible = baseViewModel.showAdvancedListSelectionDialog,
        enter = slideInVertically(initialOffsetY = HalfSizeFirst),
        exit = slideOutVertically(targetOffsetY = HalfSizeSecond)
    ) {
        AdvancedListSelectionContent(context, baseViewModel).invoke(this)
    }

    AnimatedVisibility(
        visible = baseViewModel.showOptionsDialog,
        enter = slideInVertically(initialOffsetY = HalfSizeFirst),
        exit = slideOutVertically(targetOffsetY = HalfSizeSecond)
    ) {
        ActionSheetContent(context, baseViewModel).invoke(this)
    }

    if (baseViewModel.requestLocation) {
        LocationPermission(context, baseViewModel, scaffoldState)
    }
}

/**
 * Kept in its own scope, so the permission check runs when the request starts and not on every
 * recomposition of the content above.
 */
@Composable
private fun LocationPermission(
    context: Context,
    baseViewModel: BaseComponentViewModel,
    scaffoldState: ScaffoldState
) {
    PermissionsUI(
        context = context,
        permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ),
        permissionRationale = stringResource(R.string.location_permission_rationale),
        scaffoldState = scaffoldState,
        permissionAction = PermissionResultHandler(baseViewModel)
    )
}
