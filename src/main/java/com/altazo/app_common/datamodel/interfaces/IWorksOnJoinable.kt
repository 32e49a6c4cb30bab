/*
 * Declares suspend membership operations on an IJoinable: joining, leaving, removing members, and
 * accepting or rejecting pending requests. Most of these take an acting accountId plus a list of
 * target accountIds, with optional audience and other ids.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.AudienceOperator

@ExperimentalUnsignedTypes
interface IWorksOnJoinable {
    /**
     * accountId defaults to AccountHelp.accountId() and location to
     * AppCommonApplication.lastLocation, both read at call time. audienceOperator defaults to
     * AudienceOperator.OR, and audienceId and otherId default to null.
     */
    suspend fun performAcceptPending(
        accountId: Long = AccountHelp.accountId(),
        accountIds: List<Long>,
        joinable: IJoinable,
        audienceId: Long? = null,
        audienceOperator: AudienceOperator? = AudienceOperator.OR,
        otherId: Long? = null,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean

    /**
     * Same parameters as performAcceptPending, plus isAdmin and pending, which have no defaults
     * and must always be passed.
     */
    suspend fun performJoinGroup(
        accountId: Long = AccountHelp.accountId(),
        accountIds: List<Long>,
        isAdmin: Boolean,
        pending: Boolean,
        joinable: IJoinable,
        audienceId: Long? = null,
        audienceOperator: AudienceOperator? = AudienceOperator.OR,
        otherId: Long? = null,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean

    /**
     * Unlike its siblings, this requires an explicit accountId and takes neither a list of
     * accountIds nor an audienceOperator.
     */
    suspend fun performLeaveGroup(
        accountId: Long,
        joinable: IJoinable,
        audienceId: Long? = null,
        otherId: Long? = null,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean

    /**
     * Shares performAcceptPending's parameters and defaults, so a caller can switch between
     * accepting and rejecting without changing its arguments.
     */
    suspend fun performRejectPending(
        accountId: Long = AccountHelp.accountId(),
        accountIds: List<Long>,
        joinable: IJoinable,
        audienceId: Long? = null,
        audienceOperator: AudienceOperator? = AudienceOperator.OR,
        otherId: Long? = null,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean

    suspend fun performRemoveFromGroup(
        accountId: Long = AccountHelp.accountId(),
        accountIds: List<Long>,
        joinable: IJoinable,
        audienceId: Long? = null,
        audienceOperator: AudienceOperator? = AudienceOperator.OR,
        otherId: Long? = null,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean
}
