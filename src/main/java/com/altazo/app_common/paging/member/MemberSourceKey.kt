/*
 * Holds a member query plus a row offset; plus and minus return new keys that copy every field and
 * shift only start.
 */
package com.altazo.app_common.paging.member

class MemberSourceKey(
    var accountId : Long = -1L,
    val contentId : Long = -1L,
    var start : Int = 0,
    val pending : Boolean = false,
    val filters : List<String> = listOf()
){
    fun plus(increment: Int) : MemberSourceKey {
        return MemberSourceKey(
            accountId,
            contentId,
            start + increment,
            pending,
            filters
        )
    }

    /**
     * No floor at zero: start 10 minus 15 gives -5.
     */
    fun minus(decrement: Int) : MemberSourceKey{
        return MemberSourceKey(
            accountId,
            contentId,
            start - decrement,
            pending,
            filters
        )
    }


    /**
     * Leaves out start and contentId, so keys for different pages of one query give the same
     * string.
     */
    override fun toString(): String {
        val parts = listOf(
            "${accountId}",
            filters,
            "Pending: ",
            "${pending}"
        )
        return parts.joinToString(",")
    }
}
