/*
 * Exposes a no-argument callback that navigates to the favorites list.
 */
package com.altazo.views.utility.navigation

interface INavigateToFavoritesList {
    val toFavoritesList: () -> Unit
}
