/*
 * Exposes a callback that opens custom list management from its parameters.
 */
package com.altazo.views.utility.navigation

interface INavigateToCustomListManagement {
    val toCustomListManagement: (ICustomListManagementParameters) -> Unit
}
