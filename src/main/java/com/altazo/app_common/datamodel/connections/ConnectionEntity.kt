/*
 * Holds a flat copy of a Connection's profile, relationship flags and one set of permission flags,
 * built through fromConnection, which maps each field by name and puts the connection's own id
 * into connectionId.
 */
package com.altazo.app_common.datamodel.connections

data class ConnectionEntity(
    val connectionId: Long,
    val connectionAccountId: Long,
    val name: String,
    val handle: String,
    val photoUrl: String,
    val isFollowing: Boolean,
    val isFollower: Boolean,
    val isBlocked: Boolean,
    val isAdmin: Boolean,
    val isPending: Boolean,
    val permissionableType: String,
    val permissionableId: Long,
    val permissionAdd: Boolean,
    val permissionDelete: Boolean,
    val permissionRead: Boolean,
    val permissionWrite: Boolean
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it; it starts at 0 and fromConnection never sets it.
     */
    var id = 0L
    companion object {
        /**
         * Connection.id lands in connectionId, not in id, so two entities made from the same
         * connection compare equal whatever id each is later given.
         */
        fun fromConnection(connection: Connection): ConnectionEntity {
            return ConnectionEntity(
                connectionId = connection.id,
                connectionAccountId = connection.connectionAccountId,
                name = connection.name,
                handle = connection.handle,
                photoUrl = connection.photoUrl,
                isFollowing = connection.isFollowing,
                isFollower = connection.isFollower,
                isBlocked = connection.isBlocked,
                isAdmin = connection.isAdmin,
                isPending = connection.isPending,
                permissionableType = connection.permissionableType,
                permissionableId = connection.permissionableId,
                permissionAdd = connection.permissionAdd,
                permissionDelete = connection.permissionDelete,
                permissionRead = connection.permissionRead,
                permissionWrite = connection.permissionWrite
            )
        }
    }
}
