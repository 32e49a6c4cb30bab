/*
 * Exposes a no-argument callback that navigates to app info.
 */
package com.altazo.views.utility.navigation

interface INavigateToAppInfo {
    val toAppInfo: () -> Unit
}
