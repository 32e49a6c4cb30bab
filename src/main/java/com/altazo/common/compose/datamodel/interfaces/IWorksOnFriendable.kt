/*
 * Runs friendship actions for the account myAccountId against a given IFriendable; each action
 * suspends and returns a Boolean.
 */
package com.altazo.common.compose.datamodel.interfaces

interface IWorksOnFriendable {
    /**
     * These names match IFriendable's methods, so a friendable can pass itself here as the target.
     */
    suspend fun performAcceptFriendshipRequest(myAccountId: Long, friendable: IFriendable): Boolean
    suspend fun performRejectFriendshipRequest(myAccountId: Long, friendable: IFriendable): Boolean
    suspend fun performRemoveFriendshipRequest(myAccountId: Long, friendable: IFriendable): Boolean
    suspend fun performRequestFriendship(myAccountId: Long, friendable: IFriendable): Boolean
    suspend fun performUnfriend(myAccountId: Long, friendable: IFriendable): Boolean
}
