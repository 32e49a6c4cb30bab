/*
 * Maps a permission result onto the view model's location calls, so an instance can serve as a
 * (PermissionAction) -> Unit callback.
 */
package com.altazo.neveralone

import com.altazo.app_common.ui.permissions.PermissionAction
import com.altazo.common.compose.BaseComponentViewModel

// Starts or stops location updates depending on the permission result.
internal class PermissionResultHandler(private val baseViewModel: BaseComponentViewModel) :
    Function1<PermissionAction, Unit> {
    override fun invoke(permissionAction: PermissionAction) {
        // Any other PermissionAction value falls to the empty else branch and changes nothing.
        when (permissionAction) {
            PermissionAction.OnPermissionDenied -> {
                baseViewModel.stopLocationRequest()
            }

            PermissionAction.OnPermissionGranted -> {
                baseViewModel.requestLocation()
            }

            else -> {}
        }
    }
}
