/*
 * Exposes a callback that navigates to earned badges from their parameters.
 */
package com.altazo.views.utility.navigation

interface INavigateToBadgeEarned {
    val toBadgesEarned: (IBadgesEarnedParameters) -> Unit
}
