/*
 * Lets an item be blocked by delegating to an IWorksOnBlockable and recording the outcome.
 */
package com.altazo.app_common.datamodel.interfaces

interface IBlockable {
    val blockableId: Long
    val blockableType: String
    var isBlocked: Boolean

    suspend fun performBlock(worksOnBlockable: IWorksOnBlockable): Boolean{
        val result = worksOnBlockable.performBlockOnUser(this)
        // A failed call leaves isBlocked unchanged.
        if (result) {
            isBlocked = true
        }
        return result
    }
}
