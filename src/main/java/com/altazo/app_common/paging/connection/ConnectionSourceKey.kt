/*
 * Holds a paging position as account, item offset and filters; plus and minus return copies with
 * start shifted, keeping account and filters.
 */
package com.altazo.app_common.paging.connection

class ConnectionSourceKey(
    var accountId: Long = -1,
    var start: Int = 0,
    val filters: List<String> = emptyList(),
) {

    operator fun plus(increment: Int): ConnectionSourceKey {
        return ConnectionSourceKey(accountId = accountId, start = start + increment, filters = filters)
    }

    operator fun minus(decrement: Int): ConnectionSourceKey {
        return ConnectionSourceKey(accountId = accountId, start = start - decrement, filters = filters)
    }

    override fun toString(): String {
        // Start is left out, so accountId 5 with filters a and b gives "5,[a, b]" at any offset.
        return listOf(accountId.toString(), filters).joinToString(",")
    }
}
