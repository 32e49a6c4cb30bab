/*
 * Basic profile identity for a user, with a mutable user and analytics section and nullable name,
 * handle and image fields.
 */
package com.altazo.views.ui.profile.interfaces

import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.datamodel.analytics.Section

interface IProfileUserBasicInfo {
    var user: User
    var section: Section
    val userId: Long
    val userFirstName: String?
    val userLastName: String?
    val userVerified: Boolean
    val userHandle: String?
    val userImageUrl: String?
}
