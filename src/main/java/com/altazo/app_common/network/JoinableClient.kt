/*
 * Drives membership changes on an album-type joinable: joining, accepting or rejecting pending
 * requests, leaving, and removing members. Each operation first makes one permission call on
 * joinable.joinableId. If an audience id or a second album id is supplied (neither null nor -1),
 * it then updates each account's audiences and makes a matching change on that second album. The
 * calls run one after another inside the suspend function. Only the first call decides the Boolean
 * result; follow-up failures are logged under TAG and otherwise ignored.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable
import com.altazo.common.api.IAccountClient
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IUserPermissionClient
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.helpers.LogCat
import javax.inject.Inject

/**
 * The permission, account and album calls used below are not defined here; they come from the
 * client interfaces this class implements.
 */
open class JoinableClient @Inject constructor(
    override val altazo: Altazo
) : IWorksOnJoinable, IAltazoClient, IUserPermissionClient, IAccountClient, IAlbumClient {

    companion object {
        /**
         * Log tag for the follow-up failures, taken from the class's simple name.
         */
        val TAG: String = JoinableClient::class.java.simpleName
    }

    /**
     * Turns pending requests for accountIds into full membership. This is the same grant as
     * performJoinGroup, but with pending and admin forced to false.
     */
    override suspend fun performAcceptPending(
        accountId: Long,
        accountIds: List<Long>,
        joinable: IJoinable,
        audienceId: Long?,
        audienceOperator: AudienceOperator?,
        otherId: Long?,
        location: Location?
    ): Boolean {
        // Grants read, write and add, but never delete. An empty accountIds still sends the
        // request, and the loop below then does nothing.
        val response = addUsersToPermissionable(
            accountId = accountId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = joinable.joinableId,
            read = true,
            write = true,
            delete = false,
            add = true,
            connectionAccountIds = accountIds,
            pending = false,
            admin = false,
            location = location
        )
        // A missing audience (null or -1) skips both the audience update and the album sync
        if (audienceId != null && audienceId != -1L) {
            // Makes one sequential profile update per account. For example, three ids and
            // audienceId 5 give three calls, each adding [5].
            accountIds.forEach {
                val profileResult = updateAccountShort(
                    accountId = it,
                    audienceIdsToAdd = listOf(audienceId),
                )
                if (!profileResult.isValid()) {
                    LogCat.e(TAG, "Failed to add audienceId to user: $it")
                }
            }
            // The second album is only synced when an audience is present. With audienceId 5 and
            // otherId -1, accounts get audience 5, but no album is updated.
            if (otherId != null && otherId != -1L) {
                val albumResult = updateAlbum(
                    accountId = accountId,
                    albumId = otherId,
                    audienceIds = listOf(audienceId),
                    includeAudiencesAsMembers = true,
                    audienceOperator = audienceOperator
                )
                if (!albumResult.isValid()) {
                    LogCat.e(TAG, "Failed to sync members to other album: $otherId")
                }
            }
        }
        // True means only that the album grant succeeded, even if every audience or second-album
        // step failed.
        return response.isValid()
    }

    /**
     * Adds accountIds to the joinable. The caller chooses whether they are pending and whether
     * they are admins.
     */
    override suspend fun performJoinGroup(
        accountId: Long,
        accountIds: List<Long>,
        isAdmin: Boolean,
        pending: Boolean,
        joinable: IJoinable,
        audienceId: Long?,
        audienceOperator: AudienceOperator?,
        otherId: Long?,
        location: Location?
    ): Boolean {
        // Same rights as an accepted request (read, write and add; no delete), with the caller's
        // pending and admin flags passed through.
        val response = addUsersToPermissionable(
            accountId = accountId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = joinable.joinableId,
            read = true,
            write = true,
            delete = false,
            add = true,
            connectionAccountIds = accountIds,
            pending = pending,
            admin = isAdmin,
            location = location
        )
        // A missing audience (null or -1) skips both the audience update and the album sync
        if (audienceId != null && audienceId != -1L) {
            accountIds.forEach {
                val profileResult = updateAccountShort(
                    accountId = it,
                    audienceIdsToAdd = listOf(audienceId),
                )
                if (!profileResult.isValid()) {
                    LogCat.e(TAG, "Failed to add audienceId to user: $it")
                }
            }
            // The audience is passed as a one-element list whose users count as members, together
            // with the given operator, which may be null.
            if (otherId != null && otherId != -1L) {
                val albumResult = updateAlbum(
                    accountId = accountId,
                    albumId = otherId,
                    audienceIds = listOf(audienceId),
                    includeAudiencesAsMembers = true,
                    audienceOperator = audienceOperator
                )
                if (!albumResult.isValid()) {
                    LogCat.e(TAG, "Failed to sync members to other album: $otherId")
                }
            }
        }
        return response.isValid()
    }

    /**
     * Removes only the calling account, accountId, from the joinable. It then removes that account
     * from the audience and from the second album.
     */
    override suspend fun performLeaveGroup(
        accountId: Long,
        joinable: IJoinable,
        audienceId: Long?,
        otherId: Long?,
        location: Location?
    ): Boolean {
        // Leaving is a single call keyed on the caller; no list of accounts is involved.
        val response = leaveFromPermissionable(
            accountId = accountId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = joinable.joinableId,
            location = location
        )
        // Unlike join and accept, the audience step and the second-album step here are
        // independent. Either one runs without the other.
        if (audienceId != null && audienceId != -1L) {
            val profileResult = updateAccountShort(
                accountId = accountId,
                audienceIdsToRemove = listOf(audienceId),
            )
            if (!profileResult.isValid()) {
                LogCat.e(TAG, "Failed to remove audienceId from user: $accountId")
            }
        }
        // Runs even when audienceId is null or -1. For example, audienceId null and otherId 9
        // still leaves album 9.
        if (otherId != null && otherId != -1L) {
            val leaveResult = leaveFromPermissionable(
                accountId = accountId,
                permissionableType = PermissionableType.ALBUM,
                permissionableId = otherId,
                location = location
            )
            if (!leaveResult.isValid()) {
                LogCat.e(TAG, "Failed to leave from otherId: $otherId")
            }
        }
        return response.isValid()
    }

    /**
     * Declines pending requests for accountIds. It undoes them on the joinable, in the audience
     * and on the second album.
     */
    override suspend fun performRejectPending(
        accountId: Long,
        accountIds: List<Long>,
        joinable: IJoinable,
        audienceId: Long?,
        audienceOperator: AudienceOperator?,
        otherId: Long?,
        location: Location?
    ): Boolean {
        // Passes removeFriendGroup = false for the joinable. The second-album call below does not
        // set this flag.
        val response = removeUsersFromPermissionable(
            accountId = accountId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = joinable.joinableId,
            connectionAccountIds = accountIds,
            removeFriendGroup = false,
            location = location
        )
        // Each listed account loses the audience in its own call; failures are logged per account
        // and the loop continues.
        if (audienceId != null && audienceId != -1L) {
            accountIds.forEach {
                val profileResult = updateAccountShort(
                    accountId = it,
                    audienceIdsToRemove = listOf(audienceId),
                )
                if (!profileResult.isValid()) {
                    LogCat.e(TAG, "Failed to remove audience from user: $it")
                }
            }
        }
        // Checked separately from the audience, so otherId alone is enough to strip the same
        // accounts from the second album.
        if (otherId != null && otherId != -1L) {
            val removeResult = removeUsersFromPermissionable(
                accountId = accountId,
                permissionableType = PermissionableType.ALBUM,
                permissionableId = otherId,
                connectionAccountIds = accountIds,
                location = location
            )
            if (!removeResult.isValid()) {
                LogCat.e(TAG, "Failed to remove list of accountIds from otherId: $otherId")
            }
        }
        return response.isValid()
    }

    /**
     * Removes existing members the same way as performRejectPending, except that no
     * removeFriendGroup value is passed for the joinable.
     */
    override suspend fun performRemoveFromGroup(
        accountId: Long,
        accountIds: List<Long>,
        joinable: IJoinable,
        audienceId: Long?,
        audienceOperator: AudienceOperator?,
        otherId: Long?,
        location: Location?
    ): Boolean {
        val response = removeUsersFromPermissionable(
            accountId = accountId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = joinable.joinableId,
            connectionAccountIds = accountIds,
            location = location
        )
        if (audienceId != null && audienceId != -1L) {
            accountIds.forEach {
                val profileResult = updateAccountShort(
                    accountId = it,
                    audienceIdsToRemove = listOf(audienceId),
                )
                if (!profileResult.isValid()) {
                    LogCat.e(TAG, "Failed to remove audienceId from user: $it")
                }
            }
        }
        // The same accountIds are removed from the second album whether or not an audience was
        // given.
        if (otherId != null && otherId != -1L) {
            val removeResult = removeUsersFromPermissionable(
                accountId = accountId,
                permissionableType = PermissionableType.ALBUM,
                permissionableId = otherId,
                connectionAccountIds = accountIds,
                location = location
            )
            if (!removeResult.isValid()) {
                LogCat.e(TAG, "Failed to remove list of accountIds from otherId: $otherId")
            }
        }
        // As in every operation here, only the first removal decides the result; the audience and
        // second-album steps affect only the log.
        return response.isValid()
    }
}
