/*
 * Exposes a callback that opens event search from its parameters.
 */
package com.altazo.views.utility.navigation

interface INavigateToEventSearch {
    val toEventSearch: (IEventSearchParameters) -> Unit
}
