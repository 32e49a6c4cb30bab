/*
 * Immutable value holding one user's account id, name, handle and photo URL.
 */
package com.altazo.views.ui.follow

data class FollowUserContent(
    val accountId: Long,
    val name: String,
    val handle: String,
    val photoUrl: String
)
