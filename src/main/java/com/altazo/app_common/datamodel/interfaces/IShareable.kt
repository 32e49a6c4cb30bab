/*
 * Exposes a share id, type, slug and a mutable count; sharing goes through a passed
 * IWorksOnShareable.
 */
package com.altazo.app_common.datamodel.interfaces

interface IShareable {
    val shareId: Long
    val shareType: String
    val shareSlug: String
    var shareCount: Long
    /**
     * Returns the URL as received, even when it is null or empty; a count of 4 becomes 5 only for
     * a non-empty URL.
     */
    suspend fun performShare(worksOnShareable: IWorksOnShareable):String? {
        val shareUrl: String? = worksOnShareable.performShareOn(this)
        // Only a successful share counts
        if (!shareUrl.isNullOrEmpty()) {
            shareCount++
        }
        return shareUrl
    }
}
