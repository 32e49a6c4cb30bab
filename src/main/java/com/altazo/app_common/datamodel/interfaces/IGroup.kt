package com.altazo.app_common.datamodel.interfaces

import android.location.Location
import com.google.common.collect.Sets
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.enums.AudienceOperator

/**
 * A groupId of -1 means the group has no id yet. delete, getAdminList, getMemberList and
 * performUpdate check for it before calling worksOnGroups.
 */
interface IGroup {

    //    A group without an id has nothing to delete
    suspend fun delete(worksOnGroups: IWorksOnGroups,
                       location: Location? = AppCommonApplication.lastLocation
    ): Boolean {
        // With no id this returns false and worksOnGroups is never called.
        return if (-1L == groupId) {
            false
        } else worksOnGroups.delete(this)
    }

    //    Admins are only fetched for a group that has an id
    suspend fun getAdminList(worksOnGroups: IWorksOnGroups,
                             location: Location? = AppCommonApplication.lastLocation,
    ): IGroup {
        // With no id, the group itself is returned unchanged.
        var iGroup: IGroup = this
        if (-1L != groupId) {
            iGroup = worksOnGroups.getAllAdmins(iGroup)
        }

        iGroup.isValidGroup()
        return iGroup
    }

    val groupName: String

    val groupAbout: String

    /**
     * The teleport url of the group
     */
    var teleportUrl: String?

    /**
     * The group audiences
     */
    var groupAudiences: List<Long>

    /**
     * @return a list of all the audiences to add when the group is added or updated
     */
    val audiencesToAdd: MutableList<Long>

    /**
     * A list of all the audiences that should be removed when the group is added or updated
     * @return a list of all the audiences to remove when the group is added or updated
     */
    val audiencesToRemove: MutableList<Long>

    /**
     * The associated audience
     */
    var groupAudienceId: Long

    /**
     * The audience operator used when the group has more than one audience
     */
    var groupAudienceOperator: AudienceOperator
    /**
     * The admin list for the group
     */


    var adminList: List<User>

    /**
     * A list of admins to be added when the group is added or updated
     */
    var adminListAdd: MutableList<User>

    /**
     * A list of admins to be removed when the group is added or updated
     */
    var adminListRemove: MutableList<User>


    //    Members are only fetched for a group that has an id
    suspend fun getMemberList(worksOnGroups: IWorksOnGroups, location: Location? = AppCommonApplication.lastLocation
    ): IGroup {
        var iGroup: IGroup = this
        if (-1L != groupId) {
            iGroup = worksOnGroups.getAllMembers(iGroup)
        }
        iGroup.isValidGroup()
        return iGroup
    }

    /**
     * The member list of the group
     */
    var memberList: List<User>

    /**
     * A list of all the members that need to be added
     */
    var memberListAdd: MutableList<User>

    /**
     * A list of all the members that need to be removed
     */
    var memberListRemove: MutableList<User>

    /**
     * An optional group multiverse association
     */
    var groupMultiverse: MultiverseProviderResponse

    /**
     * The group chat id
     */
    var groupChatId: Long

    /**
     * The group id associated with the group
     */
    var groupId: Long

    val groupPrivate: Boolean

    /**
     * The group owner id associated with the group
     */
    var groupOwnerId: Long

    /**
     * The content type used for the group
     */
    var contentType: String

    /**
     * The url where the image for the group can be obtained
     */
    var groupImageUrl: String

    /**
     * The group image id associated with the group
     */
    var groupImageId: Long


    suspend fun performUpdate(worksOnGroups: IWorksOnGroups,
                              location: Location? = AppCommonApplication.lastLocation,
                              categoryFilterIds: List<Long>? = null
    ): IGroup {
        // An existing id means update and -1 means create. Only the create call gets
        // categoryFilterIds; both calls get location.
        return (if (-1L != groupId) {
            worksOnGroups.performUpdateGroup(this, location)
        } else {
            worksOnGroups.performCreateGroup(this, location, categoryFilterIds)
        }).apply {
            // Pending audience changes are cleared on the returned group, and only when it has an
            // id. If the result still has no id, they remain.
            if (isValidGroup()) {
                audiencesToAdd.clear()
                audiencesToRemove.clear()
            }
        }

    }

    /**
     * @param imageFilePath An absolute path to the image on the filesystem
     * @param worksOnGroups The implementation of the DAO
     * @param location The location to use if location is required
     */
    suspend fun performUploadGroupImage(imageFilePath: String,
                                        worksOnGroups: IWorksOnGroups,
                                        location: Location? = AppCommonApplication.lastLocation
    ): IGroup {
        // There is no id check here, so this call is made even when groupId is -1.
        return worksOnGroups.performUpdateGroupImage(this, imageFilePath, location)
    }


    /**
     * Use this to compare two groups and see if they are equivalent in values
     * @param other The other group to compare to
     * @return true if they have the same values for group id, group image id, image url, name, about, privacy, audiences, admins, members, multiverse association, and teleport url
     */
    fun isEquivalent(other: IGroup): Boolean {
        if (!this.groupId.equals(other.groupId)) {
            return false
        }
        if (!this.groupImageId.equals(other.groupImageId)) {
            return false
        }
        if (!this.groupImageUrl.equals(other.groupImageUrl)) {
            return false
        }
        if (!this.groupName.equals(other.groupName)) {
            return false
        }
        if (!this.groupAbout.equals(other.groupAbout)) {
            return false
        }
        if (!this.groupPrivate.equals(other.groupPrivate)) {
            return false
        }
        // Audiences are compared as sets of ids, so order does not matter.
        val audienceChanges = Sets.symmetricDifference(
                this.groupAudiences.toSet(),
                other.groupAudiences.toSet()
        )
        if (!audienceChanges.isEmpty()) {
            return false
        }
        // Admins are compared as sets, as audiences are, so order does not matter.
        val adminChanges = Sets.symmetricDifference(
                this.adminList.toSet(),
                other.adminList.toSet()
        )
        if (!adminChanges.isEmpty()) {
            return false
        }
        // Members are compared as sets too, as with audiences and admins.
        val memberChanges = Sets.symmetricDifference(
                this.memberList.toSet(),
                other.memberList.toSet()
        )
        if (!memberChanges.isEmpty()) {
            return false
        }
        if (this.groupMultiverse != other.groupMultiverse) {
            return false
        }
        // A null and a non-null teleport url count as different, while two nulls count as equal.
        if (this.teleportUrl != other.teleportUrl) {
            if (this.teleportUrl == null || !this.teleportUrl!!.equals(other.teleportUrl)) {
                return false
            }
        }
        return true
    }

    /**
     * @return true if the groupId is not -1
     */
    fun isValidGroup(): Boolean {
        // Every other id, including 0, counts as valid.
        return groupId != -1L
    }

    /**
     * By default a group has no subgroups, and implementations may override this.
     */
    fun hasSubGroups(): Boolean {
        return false
    }
}
