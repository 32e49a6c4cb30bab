/*
 * Exposes a callback that opens comments from comments parameters.
 */
package com.altazo.views.utility.navigation

interface INavigateToComments {
    val toComments: (ICommentsParameters) -> Unit
}
