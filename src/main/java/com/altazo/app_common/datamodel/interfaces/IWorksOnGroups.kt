/*
 * Declares suspend operations on IGroup, covering creation, updates, deletion, member and admin
 * lookups, and audience assignment.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location
import com.altazo.app_common.AppCommonApplication

interface IWorksOnGroups {
    suspend fun addGroupAudienceToUsers(accountIds: List<Long>, audienceId: Long): Boolean
    suspend fun getAllAdmins(group: IGroup): IGroup
    suspend fun getAllMembers(group: IGroup): IGroup
    suspend fun delete(group: IGroup): Boolean
    /**
     * categoryFilterIds defaults to null, and unlike the image update, location must be passed
     * explicitly.
     */
    suspend fun performCreateGroup(
        group: IGroup,
        location: Location?,
        categoryFilterIds: List<Long>? = null
    ): IGroup
    
    /**
     * Location has no default here, so callers must supply one, even null.
     */
    suspend fun performUpdateGroup(group: IGroup, location: Location?): IGroup
    suspend fun performUpdateGroupImage(
        group: IGroup,
        uri: String,
        location: Location? = AppCommonApplication.lastLocation
    ): IGroup
}
