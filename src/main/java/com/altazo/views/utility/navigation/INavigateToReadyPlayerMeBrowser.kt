/*
 * Declares a navigation action with no parameters, which implementers supply as a lambda.
 */
package com.altazo.views.utility.navigation

interface INavigateToReadyPlayerMeBrowser {
    val toReadyPlayerMeBrowser: () -> Unit
}
