package com.altazo.app_common.datamodel.group

import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.enums.AudienceOperator

/**
 * Ids default to -1 and text to an empty string, so callers test for those values to spot unset
 * fields. contentType has no default and must always be passed.
 */
data class Group (

    override var groupId: Long = -1, // The Group ID for Content
    override var groupOwnerId: Long = -1, // The group ownerId
    override var groupAudienceId: Long = -1, // The audience ID of the group
    override var groupAudienceOperator: AudienceOperator = AudienceOperator.OR, // The audience operator of the group
    override var groupChatId: Long = -1, // The chat ID of the group
    override var groupImageId: Long = -1, // The resource ID of the group image
    override var groupImageUrl: String = "", // The resource URL of the group image
    override var groupName: String = "", // The name of the group
    override var groupAbout: String = "", // The about description of the group
    override var groupAudiences: List<Long> = listOf(), // The audiences of the group content
    override val groupPrivate: Boolean = false, // Indicates if this is a private group

    override var adminList: List<User> = ArrayList(), // list of all users that are admin for this group
    override var memberList: List<User> = ArrayList(), // list of all users that are members for this group
    override var groupMultiverse: MultiverseProviderResponse = MultiverseProviderResponse(), // The multiverse configuration for this group

    override var teleportUrl: String? = null, // The teleport URL
    override var contentType: String,

): IGroup {

    /**
     * These pending-change lists sit outside the primary constructor, so data-class equals,
     * hashCode, toString and copy() ignore them, and a copy starts with empty lists.
     */
    override var audiencesToAdd: MutableList<Long> = ArrayList()
    override var audiencesToRemove: MutableList<Long> = ArrayList()
    override var adminListAdd: MutableList<User> = ArrayList()
    override var adminListRemove: MutableList<User> = ArrayList()
    override var memberListAdd: MutableList<User> = ArrayList()
    override var memberListRemove: MutableList<User> = ArrayList()


        companion object{

        // A null content gives a Group made entirely of defaults, with contentType set to
        // Constants.LIST_CONTENT_TYPE_GROUPS. teleportUrl stays null when absent.
        fun toGroup(content: Content?): Group {
            return Group(
                groupId = content?.groupId ?: -1,
                groupOwnerId = content?.groupOwnerId ?: -1,
                groupAudienceId = content?.groupAudienceId ?: -1,
                groupAudienceOperator = content?.groupAudienceOperator ?: AudienceOperator.OR,
                groupChatId = content?.groupChatId ?: -1,
                groupName = content?.groupName ?: "",
                groupAbout = content?.groupAbout ?: "",
                groupImageId = content?.groupImageId ?: -1,
                groupImageUrl = content?.groupImageUrl ?: "",
                groupAudiences = content?.groupAudiences ?: listOf(),
                groupPrivate = content?.groupPrivate ?: false,
                adminList = content?.adminList ?: ArrayList(),
                memberList = content?.memberList ?: ArrayList(),
                groupMultiverse = content?.groupMultiverse ?: MultiverseProviderResponse(),
                teleportUrl = content?.teleportUrl,
                contentType = content?.contentType ?: Constants.LIST_CONTENT_TYPE_GROUPS,
            )
        }

        // Audience, admin and member lists are copied into new lists, so editing them on the clone
        // leaves the source untouched. groupMultiverse and the User objects are still shared.
        // Pending add and remove lists start empty rather than being copied.
        fun clone(other: IGroup): IGroup {
            return Group(
                groupId = other.groupId,
                groupOwnerId = other.groupOwnerId,
                groupAudienceId = other.groupAudienceId,
                groupAudienceOperator = other.groupAudienceOperator,
                groupChatId = other.groupChatId,
                groupName = other.groupName,
                groupAbout = other.groupAbout,
                groupImageId = other.groupImageId,
                groupImageUrl = other.groupImageUrl,
                groupAudiences = other.groupAudiences.toMutableList(),
                groupPrivate = other.groupPrivate,
                groupMultiverse = other.groupMultiverse,
                adminList = other.adminList.toMutableList(),
                memberList = other.memberList.toMutableList(),
                teleportUrl = other.teleportUrl,
                contentType = other.contentType
            )
        }
    }
}
