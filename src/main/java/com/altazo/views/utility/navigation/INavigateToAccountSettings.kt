/*
 * Exposes a no-argument callback that navigates to account settings.
 */
package com.altazo.views.utility.navigation

interface INavigateToAccountSettings {
    val toAccountSettings: () -> Unit
}
