/*
 * Navigation screen base: the route doubles as its format unless overridden, with no arguments or
 * deep links by default.
 */
package com.altazo.common.compose.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink

abstract class BaseScreen(val route: String) {
    open fun routeFormat(): String = route
    open fun arguments(): List<NamedNavArgument> = listOf()
    open fun deepLinks(): List<NavDeepLink> = listOf()
}
