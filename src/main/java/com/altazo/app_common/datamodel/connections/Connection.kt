/*
 * Holds one account connection as UI-observable state and runs follow and friendship actions on
 * it. Instances are built from a stored ConnectionEntity, a permissions response, a
 * ConnectionResponse or the signed-in User, and each constructor copies only the fields its source
 * carries, leaving the rest at their defaults. Follow and unfollow run on a scope the caller
 * passes in, and they change isFollowing only when the IWorksOnFollowable call succeeds.
 * Friendship calls suspend and pass this object to IWorksOnFriendable without changing any local
 * field.
 */
package com.altazo.app_common.datamodel.connections

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.datamodel.interfaces.IFollowable
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFollowable
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.responses.ConnectionResponse
import com.altazo.sdk.responses.UserPermissionsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * As a data class whose only primary-constructor property is id, its equals, hashCode, copy and
 * toString use only id, so two connections with the same id compare equal even when every other
 * field differs.
 */
data class Connection(val id: Long = -1): Parcelable, IFollowable, IFriendable {


    /**
     * These properties are Compose state, so composables that read them recompose when they
     * change. The value -1 marks an unset account; see isValid.
     */
    override var connectionAccountId by mutableStateOf(-1L)

    override var name by mutableStateOf("")

    var handle by mutableStateOf("")

    override var photoUrl by mutableStateOf("")

    override var isFollowing by mutableStateOf(false)

    var isFollower by mutableStateOf(false)

    var isBlocked by mutableStateOf(false)

    var isPending by mutableStateOf(false)  // Connection Request Pending (Friendship Requests)

    /**
     * The permission fields from here down are plain properties, not Compose state, so changing
     * them does not trigger recomposition.
     */
    var isAdmin: Boolean = false

    /**
     * Stored as an enum name string and defaults to the name of the NULL entry.
     */
    var permissionableType: String = PermissionableType.NULL.name

    var permissionableId: Long = -1

    var permissionAdd: Boolean = false

    var permissionDelete: Boolean = false

    var permissionRead: Boolean = false

    var permissionWrite: Boolean = false

    /**
     * Copies all fifteen mutable fields this class declares, so it is the only constructor that
     * fills every one of them.
     */
    constructor(connectionEntity: ConnectionEntity) : this(connectionEntity.connectionId) {
        connectionAccountId = connectionEntity.connectionAccountId
        name = connectionEntity.name
        handle = connectionEntity.handle
        photoUrl = connectionEntity.photoUrl
        isFollowing = connectionEntity.isFollowing
        isFollower = connectionEntity.isFollower
        isBlocked = connectionEntity.isBlocked
        isAdmin = connectionEntity.isAdmin
        isPending = connectionEntity.isPending
        permissionableId = connectionEntity.permissionableId
        permissionableType = connectionEntity.permissionableType
        permissionAdd = connectionEntity.permissionAdd
        permissionDelete = connectionEntity.permissionDelete
        permissionRead = connectionEntity.permissionRead
        permissionWrite = connectionEntity.permissionWrite
    }

    /**
     * First runs the constructor that matches userPermissionsResponse.connection. Then it sets the
     * blocking, admin and pending flags, and the four permission flags from canAdd, canDelete,
     * canRead and canWrite.
     */
    constructor(userPermissionsResponse: UserPermissionsResponse) : this(userPermissionsResponse.connection) {
        isBlocked = userPermissionsResponse.isBlocked
        isAdmin = userPermissionsResponse.isAdmin
        isPending = userPermissionsResponse.isPending
        permissionableId = userPermissionsResponse.permissionableId
        permissionableType = userPermissionsResponse.permissionableType
        permissionAdd = userPermissionsResponse.permissions.canAdd()
        permissionDelete = userPermissionsResponse.permissions.canDelete()
        permissionRead = userPermissionsResponse.permissions.canRead()
        permissionWrite = userPermissionsResponse.permissions.canWrite()
    }

    /**
     * Name comes from display and handle from personalAudienceName. The blocking, admin, pending
     * and permission fields keep their defaults.
     */
    constructor(connection: ConnectionResponse) : this(connection.connectionId) {
        connectionAccountId = connection.connectionAccountId
        name = connection.display
        handle = connection.personalAudienceName
        photoUrl = connection.profileImage
        isFollowing = connection.isFollowing
        isFollower = connection.isFollowing //TODO check
    }

    /**
     * Stands for the signed-in user, with id 0 rather than -1 and admin set to true. isValid is
     * true unless user.id is -1.
     */
    constructor(user: User) : this(0) {
        connectionAccountId = user.id
        name = user.fullname()
        handle = user.handle
        photoUrl = user.photoUrl
        isFollowing = false
        isFollower = false
        isAdmin = true
    }

    /**
     * Connection() alone returns false, because connectionAccountId is still -1 until a
     * constructor sets it.
     */
    fun isValid(): Boolean {
        return connectionAccountId != -1L
    }

    /**
     * Returns the LiveData at once; it holds no value until the launched coroutine posts the
     * result. isFollowing is set before postValue, so observers that receive true already see the
     * updated flag.
     */
    override fun performFollow(
        scope: CoroutineScope,
        worksOnFollowable: IWorksOnFollowable
    ): MutableLiveData<Boolean> {
        val _followComplete = MutableLiveData<Boolean>()

        scope.launch {
            val result = worksOnFollowable.performFollowOn(this@Connection)
            if (result) isFollowing = true
            _followComplete.postValue(result)
        }

        return _followComplete
    }

    /**
     * On a failed call isFollowing keeps its value, and false is still posted.
     */
    override fun performUnFollow(
        scope: CoroutineScope,
        worksOnFollowable: IWorksOnFollowable
    ): MutableLiveData<Boolean> {
        val _unFollowComplete = MutableLiveData<Boolean>()

        scope.launch {
            val result = worksOnFollowable.performUnFollowOn(this@Connection)
            if (result) isFollowing = false
            _unFollowComplete.postValue(result)
        }

        return _unFollowComplete
    }

    /**
     * Only the returned boolean reports the outcome. This object's pending and follow flags stay
     * as they were.
     */
    override suspend fun performRequestFriendship(
        myAccountId: Long,
        worksOnFriendable: IWorksOnFriendable
    ): Boolean {
        return worksOnFriendable.performRequestFriendship(myAccountId, this)
    }

    override suspend fun performAcceptFriendshipRequest(
        myAccountId: Long,
        worksOnFriendable: IWorksOnFriendable
    ): Boolean {
        return worksOnFriendable.performAcceptFriendshipRequest(myAccountId, this)
    }

    override suspend fun performRejectFriendshipRequest(
        myAccountId: Long,
        worksOnFriendable: IWorksOnFriendable
    ): Boolean {
        return worksOnFriendable.performRejectFriendshipRequest(myAccountId, this)
    }


    override suspend fun performRemoveFriendshipRequest(
        myAccountId: Long,
        worksOnFriendable: IWorksOnFriendable
    ): Boolean {
        return worksOnFriendable.performRemoveFriendshipRequest(myAccountId, this)
    }

    override suspend fun performUnfriend(
        myAccountId: Long,
        worksOnFriendable: IWorksOnFriendable
    ): Boolean {
        return worksOnFriendable.performUnfriend(myAccountId, this)
    }

    /**
     * A value of 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads in the same order writeToParcel writes: id first, then connectionAccountId. Changing
     * one order without the other swaps the two values.
     */
    constructor(parcel: Parcel) : this(parcel.readLong()) {
        connectionAccountId = parcel.readLong()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only id and connectionAccountId go into the parcel; no other field is written, so
        // createFromParcel restores none of them.
        parcel.writeLong(id)
        parcel.writeLong(connectionAccountId)
    }

    /**
     * Android's Parcelable machinery looks up the creator by the name CREATOR, and naming the
     * companion that way exposes it under that name on Connection.
     */
    companion object CREATOR : Parcelable.Creator<Connection> {
        override fun createFromParcel(parcel: Parcel): Connection {
            return Connection(parcel)
        }

        /**
         * Gives the framework a null-filled array of the requested size for unparceling typed
         * arrays.
         */
        override fun newArray(size: Int): Array<Connection?> {
            return arrayOfNulls(size)
        }
    }


}
