/*
 * Exposes followers and following list callbacks, each taking a Long and an Int.
 */
package com.altazo.views.utility.navigation

interface INavigateToFollowerFollowing {
    val toFollowersList: (Long, Int) -> Unit
    val toFollowingList: (Long, Int) -> Unit
}
