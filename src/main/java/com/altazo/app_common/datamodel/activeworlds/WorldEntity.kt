package com.altazo.app_common.datamodel.activeworlds

/**
 * Room row for one world. The name is unique, so storing a world again replaces its row.
 */
data class WorldEntity(
    val name: String,
    val state: Int,
    val rating: Int,
    val users: Int
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var id: Long = 0

    companion object {
        fun fromWorld(world: World): WorldEntity {
            return WorldEntity(
                name = world.name,
                state = world.state,
                rating = world.rating,
                users = world.users
            )
        }
    }
}
