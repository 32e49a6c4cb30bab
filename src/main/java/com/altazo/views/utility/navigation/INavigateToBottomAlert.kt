/*
 * Exposes a callback that opens a bottom alert from its parameters.
 */
package com.altazo.views.utility.navigation

interface INavigateToBottomAlert {
    val toBottomAlert: (INavigateToBottomAlertParameters) -> Unit
}
