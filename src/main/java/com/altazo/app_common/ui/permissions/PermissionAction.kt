/*
 * A closed set of the two outcomes a permission request reports.
 */
package com.altazo.app_common.ui.permissions

sealed class PermissionAction {
    object OnPermissionGranted: PermissionAction()
    object OnPermissionDenied: PermissionAction()
}
