/*
 * Declares a navigation action that passes the caller's showAdd Boolean to the implementer.
 */
package com.altazo.views.utility.navigation

interface INavigateToXiFYEntry {
    val toXiFYEntry: (showAdd: Boolean) -> Unit
}
