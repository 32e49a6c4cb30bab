/*
 * Describes something users can join, with read-only flags for the caller's role and permissions,
 * a member count, a join state and ids. It also has suspend operations to join, leave, and accept
 * or reject pending requests. Each operation hands its work to a passed IWorksOnJoinable and
 * reports the outcome as a Boolean.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.sdk.enums.AudienceOperator

interface IJoinable {

    val isJoinableOwner: Boolean
    val isJoinablePrivate: Boolean
    val isJoinableAdmin: Boolean
    val isJoinableMember: Boolean
    val memberCount: Int
    val joinState: JoinState
    val canUserReadJoinable: Boolean
    val canUserWriteJoinable: Boolean
    val canUserAddJoinable: Boolean
    val canUserDeleteJoinable: Boolean
    val joinableId: Long
    val joinableOwnerId: Long
    /**
     * Because worksOnJoinable follows parameters that have defaults, callers must name it unless
     * they pass every earlier argument. Location defaults to AppCommonApplication.lastLocation,
     * read again at each call, and audienceOperator defaults to OR.
     */
    suspend fun performJoinJoinable(accountIds: List<Long>,
                                    isAdmin: Boolean,
                                    pending: Boolean,
                                    audienceId: Long? = null,
                                    audienceOperator: AudienceOperator = AudienceOperator.OR,
                                    otherId: Long? = null,
                                    location: Location? = AppCommonApplication.lastLocation,
                                    worksOnJoinable: IWorksOnJoinable
    ): Boolean




    /**
     * Takes no audience operator and puts location last, so worksOnJoinable still has to be named
     * unless both optional ids are given before it.
     */
    suspend fun performLeaveJoinable(accountId: Long,
                                     audienceId: Long? = null,
                                     otherId: Long? = null,
                                     worksOnJoinable: IWorksOnJoinable,
                                     location: Location? = AppCommonApplication.lastLocation
    ): Boolean


    suspend fun performAcceptPending(accountId: Long,
                                     audienceId: Long? = null,
                                     audienceOperator: AudienceOperator = AudienceOperator.OR,
                                     otherId: Long? = null,
                                     location: Location? = AppCommonApplication.lastLocation,
                                     worksOnJoinable: IWorksOnJoinable


    ): Boolean


    /**
     * Has the same parameters as performAcceptPending, but location comes after worksOnJoinable,
     * so the argument order differs between the two.
     */
    suspend fun performRejectPending(accountId: Long,
                                     audienceId: Long? = null,
                                     audienceOperator: AudienceOperator = AudienceOperator.OR,
                                     otherId: Long? = null,
                                     worksOnJoinable: IWorksOnJoinable,
                                     location: Location? = AppCommonApplication.lastLocation
    ): Boolean

    val joinableAudienceIds: List<Long>

}
