/*
 * Exposes a friends list callback that takes a Long, an Int and a Boolean.
 */
package com.altazo.views.utility.navigation

interface INavigateToFriendsList {
    val toFriendsList: (Long, Int, Boolean) -> Unit
}
