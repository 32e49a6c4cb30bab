/*
 * Lets an item be flagged through an IWorksOnFlagable; isFlagged is set only after that call
 * reports success.
 */
package com.altazo.app_common.datamodel.interfaces

interface IFlagable {
    val flagableId: Long
    val flagableType: String
    var isFlagged: Boolean

    suspend fun performFlag(worksOnFlagable: IWorksOnFlagable): Boolean{
        val result = worksOnFlagable.performFlagOn(this)
        if (result) {
            isFlagged = true
        }
        return result
    }
}
