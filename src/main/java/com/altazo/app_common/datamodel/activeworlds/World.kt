package com.altazo.app_common.datamodel.activeworlds

import androidx.compose.ui.graphics.Color

/**
 * One world of the world list: its name, its state (public or not), its content rating and the
 * number of users in it.
 */
data class World(
    val name: String = "",
    val state: Int = STATE_PRIVATE,
    val rating: Int = -1,
    val users: Int = 0,
) {
    constructor(worldEntity: WorldEntity) : this(
        name = worldEntity.name,
        state = worldEntity.state,
        rating = worldEntity.rating,
        users = worldEntity.users,
    )

    fun isPublic(): Boolean = state == STATE_PUBLIC

    /**
     * The rating's label, e.g. 2 gives "PG-13"; a rating outside the known ones gives "".
     */
    fun ratingString(): String = RATINGS.getOrElse(rating) { "" }

    /**
     * Green for all-ages ratings, yellow for PG-13, red for restricted ones and gray when unknown.
     */
    fun ratingColor(): Color = when (rating) {
        0, 1 -> Color.Green
        2 -> Color.Yellow
        3, 4 -> Color.Red
        else -> Color.Gray
    }

    companion object {
        const val STATE_PRIVATE = 0
        const val STATE_PUBLIC = 1
        val RATINGS = listOf("G", "PG", "PG-13", "R", "X")
    }
}
