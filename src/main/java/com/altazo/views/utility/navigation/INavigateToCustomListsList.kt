/*
 * Exposes a callback that opens custom lists from profile my lists parameters.
 */
package com.altazo.views.utility.navigation

interface INavigateToCustomListsList {
    val toCustomListsList: (IProfileMyListsParameters) -> Unit
}
