/*
 * Read-only profile tab data: the owner and privacy flags, the starting tab index and the user's
 * identity and display fields.
 */
package com.altazo.views.ui.profile.interfaces

interface IProfileTabInfoProvider : IProfileTabAboutInfoProvider {
    val isLoggedInUserProfile: Boolean
    val isPrivate: Boolean
    val initialTabIndex: Int
    val userDescription: String
    val userHandle: String
    val userId: Long
    val imageContent: String
    val websiteLink: String
}
