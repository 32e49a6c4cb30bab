/*
 * Fixed IProfileTabInfoProvider for previews: the four text fields default to empty strings, the
 * first tab (index 0) opens, and the profile reads as the viewer's own and public.
 */
package com.altazo.views.ui.profile

import com.altazo.views.ui.profile.interfaces.IProfileTabInfoProvider

class PreviewProfileTabInfoProvider (
    override val imageContent: String = "",
    override val websiteLink: String = "",
    override val userHandle: String = "",
    override val userDescription: String = "",
): IProfileTabInfoProvider{
    override val userId: Long
        get() = TODO("Not yet implemented")
    override val initialTabIndex: Int
        get() = 0
    override val isLoggedInUserProfile: Boolean
        get() = true
    override val isPrivate: Boolean
        get() = false

}
