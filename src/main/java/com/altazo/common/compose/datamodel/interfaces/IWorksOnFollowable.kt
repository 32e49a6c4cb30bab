/*
 * Suspending follow and unfollow actions applied to a given IFollowable.
 */
package com.altazo.common.compose.datamodel.interfaces

interface IWorksOnFollowable {
    suspend fun performFollowOn(followable: IFollowable): Boolean
    suspend fun performUnFollowOn(followable: IFollowable): Boolean
}
