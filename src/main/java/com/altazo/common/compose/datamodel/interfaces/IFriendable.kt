/*
 * An account that friendship actions can target; each action suspends, takes the caller's account
 * id and an IWorksOnFriendable, and returns a Boolean.
 */
package com.altazo.common.compose.datamodel.interfaces

interface IFriendable : IHasPhotoUrl {
    val connectionAccountId: Long
    val name: String

    /**
     * These five methods match IWorksOnFriendable's, which take the friendable as an argument
     * instead.
     */
    suspend fun performAcceptFriendshipRequest(myAccountId: Long, worksOnFriendable: IWorksOnFriendable): Boolean
    suspend fun performRejectFriendshipRequest(myAccountId: Long, worksOnFriendable: IWorksOnFriendable): Boolean
    suspend fun performRemoveFriendshipRequest(myAccountId: Long, worksOnFriendable: IWorksOnFriendable): Boolean
    suspend fun performRequestFriendship(myAccountId: Long, worksOnFriendable: IWorksOnFriendable): Boolean
    suspend fun performUnfriend(myAccountId: Long, worksOnFriendable: IWorksOnFriendable): Boolean
}
