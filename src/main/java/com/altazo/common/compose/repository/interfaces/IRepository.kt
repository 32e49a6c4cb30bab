/*
 * Base repository contract: a clearCache that does nothing unless overridden, and a helper that
 * appends one cached page to a list.
 */
package com.altazo.common.compose.repository.interfaces

interface IRepository {
    fun clearCache(){

    }

    fun <T> addFromCache(
        cache: MutableMap<String, ArrayList<T>>,
        key: String,
        start: Int,
        limit: Int,
        items: MutableList<T>
    ) {
        cache[key]?.let { cachedItems ->
            val end = (start + limit).coerceAtMost(cachedItems.size)
            cache[key]?.subList(start.coerceAtMost(end), end)?.let {
                items.addAll(it)
            }
        }
    }
}
