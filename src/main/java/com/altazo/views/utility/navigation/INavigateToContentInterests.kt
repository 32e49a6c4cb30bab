/*
 * Exposes a callback that opens content interests from its parameters.
 */
package com.altazo.views.utility.navigation

interface INavigateToContentInterests {
    val toContentInterests: (IContentInterestsParameters) -> Unit
}
