/*
 * Runs group operations against the Altazo backend, where a group is an album tied to its own
 * audience and, when groupChatId is not -1, a second chat album that receives the same permission
 * changes. performCreateGroup and performUpdateGroup follow one path: build GroupMetaData JSON,
 * create or update the album, then call addAdmins, addMembers, removeFromGroup and
 * syncMembersWithChat in that order. Creation must make the audience first, because its id goes
 * into the metadata and the album's audience list. The permission helpers read groupOwnerId,
 * groupId and the add and remove lists from the IGroup, so those must be set before they run.
 * Successful update and delete wait a fixed delay before returning.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.group.Group
import com.altazo.app_common.datamodel.group.GroupMetaData
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.datamodel.interfaces.IWorksOnGroups
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.api.IAccountClient
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAssetClient
import com.altazo.common.api.IUserPermissionClient
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.loader.MimeUtils
import com.altazo.sdk.responses.AudienceResponse
import com.altazo.sdk.responses.WrappedAudienceResponse
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * The Altazo instance is injected, and the unqualified calls below (createAsset, createAlbum,
 * updateAlbum, searchPermissions and others) resolve through the implemented client interfaces.
 */
class GroupClient @Inject constructor(
    override val altazo: Altazo
) : IWorksOnGroups, IAltazoClient, IAccountClient, IAlbumClient, IAssetClient, IUserPermissionClient {

    companion object {
        val TAG = "GroupClient"
        /**
         * Create_Delete_Delay_In_Millis is 3 * 1000 = 3000 ms.
         */
        val MILLIS: Long = 1000
        // Delay in milliseconds applied after creating or deleting data
        val Create_Delete_Delay_In_Millis: Long = 3 * MILLIS
    }

    /**
     * Uploads the file at uri as an asset and returns a clone carrying the new image id and URL.
     * If the asset response is invalid, it returns the same group instance unchanged, and the
     * input group is never modified.
     */
    override suspend fun performUpdateGroupImage(group: IGroup, uri: String, location: Location?): IGroup {
        val file = File(uri)
        val ext = MimeUtils.getFileExtension(file.absolutePath)
        // The MIME type is guessed from the file extension, so a file whose extension is unknown
        // falls back to "image/png".
        val mimeType: String = MimeUtils.guessMimeTypeFromExtension(ext) ?: "image/png"
        val mediaType = mimeType.toMediaTypeOrNull()
        // toMediaTypeOrNull gives null for a string OkHttp cannot parse, and that case also falls
        // back to "image/png".
        val contentType = mediaType?.toString() ?: "image/png"

        val dto = createAsset(accountId = AccountHelp.accountIdSafe(),
            originalLocation = file.absolutePath,
            originalFileName = file.name,
            uploadRequestedContentType = contentType,
            uploadRequestedLatitude = location?.latitude,
            uploadRequestedLongitude = location?.longitude
        )

        var returnGroup = group
        // A valid dto is expected to carry both assetId and a full URL, because both are forced
        // non-null here.
        if (dto.isValid) {
            returnGroup = Group.clone(group)
            returnGroup.groupImageId = dto.assetId!!
            returnGroup.groupImageUrl = dto.getFullURL()!!
        }

        return returnGroup
    }

    /**
     * Mutates the passed group by setting groupAudienceId, groupOwnerId and groupId, and returns a
     * clone of it. On an audience or album failure it returns a new Group holding only
     * contentType, with no album created after an audience failure.
     */
    override suspend fun performCreateGroup(group: IGroup, location: Location?,categoryFilterIds : List <Long>?): IGroup {
        var returnGroup : IGroup = Group(contentType = group.contentType)
        val audienceIds : MutableList<Long> = mutableListOf()

        //create audience for group
        var groupAudResponse = createGroupAudience(group)

        // A null or -1 id means createGroupAudience failed or its call threw, so no album is
        // created.
        if (groupAudResponse.id == null || groupAudResponse.id == -1L) {
            return returnGroup
        }
        group.groupAudienceId = groupAudResponse.id!!

        // Built only after groupAudienceId has been assigned, so the stored metadata points at the
        // audience just created.
        val metaData = GroupMetaData(group.groupAudienceId,group.groupMultiverse,group.teleportUrl)
        val metaDataStr : String =  gson.toJson(metaData)

        //Group default audience
        audienceIds.add(group.groupAudienceId)

        //Add from group audiences
        audienceIds.addAll(group.groupAudiences)

        //Add from group audiences to add
        audienceIds.addAll(group.audiencesToAdd)

        //Temporary list for default audience ids
        var defaultAudienceIds : MutableList<Long>? = categoryFilterIds?.toMutableList()

        if (group.groupMultiverse.isValid) {
            audienceIds.add(group.groupMultiverse.audienceId)
            defaultAudienceIds?.add(group.groupMultiverse.audienceId)
        }

        //create group album
        var accountId = AccountHelp.accountIdSafe()
        // The album is linked to the chat album only when groupChatId is not -1, and the same rule
        // applies in performUpdateGroup.
        var albumResponse = createAlbum(
            accountId = accountId,
            title = group.groupName,
            description = group.groupAbout,
            assetId = group.groupImageId,
            publicWrite = !group.groupPrivate,
            albumType = group.contentType,
            latitude = location?.latitude,
            longitude = location?.longitude,
            audienceIds = audienceIds.takeIf { it.isNotEmpty() },
            categoryFilterIds = defaultAudienceIds,
            metaData = metaDataStr,
            visibility = Visibility.PUBLIC,
            linkedObjectType = if (group.groupChatId != -1L) "ALBUM" else null,
            linkedObjectId = if (group.groupChatId != -1L) group.groupChatId else null
        )

        if (!albumResponse.isValid) {
            return returnGroup
        }

        // These must be set before the permission helpers run, because each of them uses
        // groupOwnerId as the acting account and groupId as the album.
        group.groupOwnerId = albumResponse.owner.accountId
        group.groupId = albumResponse.albumId

        // The returned clone is taken before the permission steps, and the Boolean results of
        // those four calls are not checked.
        returnGroup = Group.clone(group)

        //apply admin permissions
        addAdmins(group)

        //apply member permissions
        addMembers(group)

        //remove permissions from group
        removeFromGroup(group)

        //sync the group audience with the group and chat albums
        syncMembersWithChat(group)

        return returnGroup
    }

    /**
     * Updates the existing album and, only when that succeeds, runs the same four permission steps
     * as creation and then waits Create_Delete_Delay_In_Millis. On failure it returns a Group
     * holding only contentType.
     */
    override suspend fun performUpdateGroup(group: IGroup, location: Location?): IGroup {
        val metaData = GroupMetaData(group.groupAudienceId,group.groupMultiverse,group.teleportUrl)
        val metaDataStr : String =  gson.toJson(metaData)

        val response = updateAlbum(
            accountId = AccountHelp.accountIdSafe(),
            albumId = group.groupId,
            title = group.groupName,
            description = group.groupAbout,
            assetId = group.groupImageId,
            publicWrite = !group.groupPrivate,
            albumType = group.contentType,
            metaData = metaDataStr,
            audienceIdsToAdd = (group.groupAudiences + group.audiencesToAdd).takeIf { it.isNotEmpty() },
            audienceIdsToRemove = group.audiencesToRemove.takeIf { it.isNotEmpty() },
            latitude = location?.latitude,
            longitude = location?.longitude,
            visibility = Visibility.PUBLIC,
            linkedObjectType = if (group.groupChatId != -1L) "ALBUM" else null,
            linkedObjectId = if (group.groupChatId != -1L) group.groupChatId else null
        )
        var returnGroup: IGroup = Group(contentType = group.contentType)
        if (response.isValid) {
            returnGroup = Group.clone(group)
            //apply admin permissions
            addAdmins(group)

            //apply member permissions
            addMembers(group)

            //remove permissions from group
            removeFromGroup(group)

            //sync the group audience with the group and chat albums
            syncMembersWithChat(group)

            //delay briefly to allow for server to catch up
            delay(Create_Delete_Delay_In_Millis)
        }

        return returnGroup
    }

    /**
     * Fetched admins are appended to whatever adminList the group already holds, on a clone, so
     * the input group is unchanged.
     */
    override suspend fun getAllAdmins(group: IGroup): IGroup {
        var returnGroup = Group.clone(group)
        val admins = getAllUsers(group, 0, true, false)
        returnGroup.adminList = returnGroup.adminList + admins
        return returnGroup
    }

    /**
     * Works like getAllAdmins but queries non-admin permissions and appends them to memberList.
     */
    override suspend fun getAllMembers(group: IGroup): IGroup {
        var returnGroup = Group.clone(group)
        val members = getAllUsers(group, 0, false, false)
        returnGroup.memberList = returnGroup.memberList + members
        return returnGroup
    }

    /**
     * Collects every non-pending user with the given admin flag by recursing page by page, 100 per
     * request, for as long as the response reports more results. For example, with 230 users the
     * start offsets are 0, 100 and 200, if each page's count matches what it returned.
     */
    private suspend fun getAllUsers(group: IGroup, start: Int = 0, isAdmin: Boolean = false, isPending: Boolean = false): List<User> {
        val retVal: MutableList<User> = mutableListOf<User>()
        val resp = searchPermissions(
            limit = 100,
            start = start ,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = group.groupId,
            accountId = AccountHelp.accountIdSafe(),
            pending = isPending,
            admin = isAdmin
        )
        val list = resp.items.map {
            val user = User.from(connection = it.connection)
            user
        }.toList()
        retVal.addAll(list)

        if (resp.hasMoreResults()) {
            retVal.addAll(getAllUsers(group, start + resp.count, isAdmin, isPending))
        }

        return retVal
    }

    /**
     * Marks every current admin and member for removal before removeFromGroup runs, so their group
     * audience and album permissions are stripped before the album is deleted.
     */
    override suspend fun delete(group: IGroup): Boolean {
        group.adminListRemove = group.adminList.toMutableList()
        group.memberListRemove = group.memberList.toMutableList()

        removeFromGroup(group)
        val deleteResponse = deleteAlbum(
            accountId = AccountHelp.accountIdSafe(),
            albumId = group.groupId
        )

        // A failed chat album delete is only logged, and the return value depends only on the main
        // album delete.
        if (group.groupChatId != -1L) {
            val chatDeleteResponse = deleteAlbum(
                accountId = AccountHelp.accountIdSafe(),
                albumId = group.groupChatId
            )
            if (!chatDeleteResponse.isValid) {
                LogCat.e(TAG, "Failed to delete chat album ${group.groupChatId} while deleting group ${group.groupId}")
            }
        }

        return if (deleteResponse.isValid) {
            //delay briefly to allow for server to catch up
            delay(Create_Delete_Delay_In_Millis)
            true
        } else {
            false
        }
    }


    /**
     * Gives each user the group audience (the reverse of the first step of removeFromGroup). The
     * result is true only when every user was updated.
     */
    override suspend fun addGroupAudienceToUsers(accountIds: List<Long>, audienceId: Long): Boolean = withContext(Dispatchers.IO) {
        // map runs every update before all is checked, so each account is attempted even after one
        // fails. For example, results [true, false, true] give false after all three calls.
        accountIds.map { userId ->
            updateAccountShort(accountId = userId, audienceIdsToAdd = listOf(audienceId)).isValid
        }.all { it }
    }

    /**
     * Grants admin permission to adminListAdd on the group album and, when there is a chat album,
     * on it too. The result is true only if every request made was valid.
     */
    suspend fun addAdmins(group: IGroup): Boolean {
        //add admin permissions to group
        val response = addUsersToPermissionable(
            accountId = group.groupOwnerId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = group.groupId,
            read = true,
            pending = false,
            connectionAccountIds = group.adminListAdd.map { it.id },
            admin = true
        )

        if (group.groupChatId == -1L) {
            return response.isValid
        }

        //add admin permissions to group chat
        val chatResponse = addUsersToPermissionable(
            accountId = group.groupOwnerId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = group.groupChatId,
            read = true,
            pending = false,
            connectionAccountIds = group.adminListAdd.map { it.id },
            admin = true
        )

        return response.isValid && chatResponse.isValid
    }

    /**
     * Works like addAdmins but uses memberListAdd with admin set to false.
     */
    suspend fun addMembers(group: IGroup): Boolean {
        //add members permissions to group
        val response = addUsersToPermissionable(
            accountId = group.groupOwnerId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = group.groupId,
            read = true,
            pending = false,
            connectionAccountIds = group.memberListAdd.map { it.id },
            admin = false
        )

        if (group.groupChatId == -1L) {
            return response.isValid
        }

        //add members permissions to group chat
        val chatResponse = addUsersToPermissionable(
            accountId = group.groupOwnerId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = group.groupChatId,
            read = true,
            pending = false,
            connectionAccountIds = group.memberListAdd.map { it.id },
            admin = false
        )

        return response.isValid && chatResponse.isValid
    }

    suspend fun removeFromGroup(group: IGroup): Boolean {
        // A set, so an id listed as both member and admin is removed only once.
        val allUsersToRemove: MutableSet<Long> = mutableSetOf<Long>()

        allUsersToRemove.addAll(group.memberListRemove.map { it.id })
        allUsersToRemove.addAll(group.adminListRemove.map { it.id })

        // With nobody to remove, it returns true without making any request.
        if (allUsersToRemove.size == 0) return true

        // First remove the group audience from each user
        if (group.groupAudienceId != -1L) {
            // Failures to strip the audience are only logged and do not change the return value,
            // which reflects only the permission removals.
            for (userId in allUsersToRemove) {
                val response = updateAccountShort(
                    accountId = userId,
                    audienceIdsToRemove = listOf(group.groupAudienceId)
                )

                if (!response.isValid) {
                    LogCat.e(TAG, "Failed to remove groupAudienceId from account: $userId")
                }
            }
        }

        // Remove users from group album
        val response = removeUsersFromPermissionable(
            accountId = group.groupOwnerId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = group.groupId,
            connectionAccountIds = allUsersToRemove.toList(),
            removeFriendGroup = false
        )

        if (group.groupChatId == -1L) {
            return response.isValid
        }

        // remove users from group chat album
        val chatResponse = removeUsersFromPermissionable(
            accountId = group.groupOwnerId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = group.groupChatId,
            connectionAccountIds = allUsersToRemove.toList(),
            removeFriendGroup = false
        )

        return response.isValid && chatResponse.isValid
    }

    /**
     * Both albums get this group's audience added, its users counted as members, combined using
     * the group's operator.
     */
    suspend fun syncMembersWithChat(group: IGroup): Boolean {
        // A failure on the group album is logged and the chat album is still updated.
        val response = updateAlbum(
            accountId = group.groupOwnerId,
            albumId = group.groupId,

            audienceIdsToAdd = listOf( group.groupAudienceId ),
            includeAudiencesAsMembers = true,
            // Set Operator
            audienceOperator = group.groupAudienceOperator,
        )

        if (!response.isValid) {
            LogCat.e(TAG, "Failed to sync members with group album: ${group.groupId}")
        }

        if (group.groupChatId == -1L) {
            return response.isValid
        }

        // now do same thing but for the chat album
        val chatResponse = updateAlbum(
            accountId = group.groupOwnerId,
            albumId = group.groupChatId,

            audienceIdsToAdd = listOf( group.groupAudienceId ),
            includeAudiencesAsMembers = true,
            // Set Operator
            audienceOperator = group.groupAudienceOperator,
        )

        if (!chatResponse.isValid) {
            LogCat.e(TAG, "Failed to sync members with group chat album: ${group.groupChatId}")
        }

        return response.isValid && chatResponse.isValid
    }

    /**
     * Builds the create request as a map and runs it synchronously on the IO dispatcher. Any
     * Throwable from the call is swallowed, so this never throws for a failed request.
     */
    suspend fun createGroupAudience(group: IGroup): AudienceResponse = withContext(Dispatchers.IO) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map.add("accountId", AccountHelp.accountIdSafe())
        map.add("appKey", altazo.appKey)
        map.add("name", group.groupName)
        map.add("audienceType", "GROUP")
        val call = altazo.api().audienceApi().createAudience(map)
        var dto: WrappedAudienceResponse? = null
        try {
            dto = call.executeSynchronously()
        } catch (ignored: Throwable) {
        }

        // A null or invalid response yields a default AudienceResponse instead of null, and
        // performCreateGroup treats a null or -1 id on it as failure.
        if (dto != null && dto.isValid()) dto.getItem() else  AudienceResponse()
    }



}
