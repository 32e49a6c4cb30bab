/*
 * Exposes a no-argument callback that navigates to profile editing.
 */
package com.altazo.views.utility.navigation

interface INavigateToEditProfile {
    val toEditProfile: () -> Unit
}
