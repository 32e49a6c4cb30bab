/*
 * Maps numeric album type ids to a closed set of singleton activity kinds, with NotSet as the
 * fallback. Each object holds its id. activityTypeFor turns a raw id into its object by matching
 * it against each object's id. equals treats two activity types with the same id as equal, and
 * also treats a raw Long with that id as equal.
 */
package com.altazo.common.compose.datamodel.activity

sealed class ActivityType(val albumTypeId: Long = 0L) {


    /**
     * NotSet keeps the default id 0, which no lookup branch matches, so activityTypeFor(0) also
     * reaches NotSet through the else case.
     */
    object NotSet : ActivityType()
    object Watched : ActivityType(albumTypeId = 1L)
    object Liked : ActivityType(albumTypeId = 2L)
    object Favorited : ActivityType(albumTypeId = 3L)
    object Shared : ActivityType(albumTypeId = 4L)
    object Commented : ActivityType(albumTypeId = 5L)
    object Rated : ActivityType(albumTypeId = 6L)
    object AddedToWatchlist : ActivityType(albumTypeId = 7L)
    object Created : ActivityType(albumTypeId = 8L)
    object Joined : ActivityType(albumTypeId = 9L)
    object Post : ActivityType(albumTypeId = 10L)
    object Message : ActivityType(albumTypeId = 11L)
    object Completed : ActivityType(albumTypeId = 12L)
    object WentLive : ActivityType(13L)


    companion object {
        /**
         * Any id outside 1..13, such as 0, -1 or 14, falls through to else and yields NotSet.
         */
        fun activityTypeFor(albumTypeId: Long): ActivityType =
            when (albumTypeId) {
                Watched.albumTypeId -> Watched
                Liked.albumTypeId -> Liked
                Favorited.albumTypeId -> Favorited
                Shared.albumTypeId -> Shared
                Commented.albumTypeId -> Commented
                Rated.albumTypeId -> Rated
                AddedToWatchlist.albumTypeId -> AddedToWatchlist
                Created.albumTypeId -> Created
                Joined.albumTypeId -> Joined
                Post.albumTypeId -> Post
                Message.albumTypeId -> Message
                Completed.albumTypeId -> Completed
                WentLive.albumTypeId -> WentLive
                else -> NotSet
            }


    }

    // Also equal to a raw Long holding the same album type id.
    override fun equals(other: Any?): Boolean {
        // For example, Liked equals 2L is true, but Liked equals the Int 2 is false, because only
        // a Long is matched.
        return when (other) {
            is ActivityType -> (albumTypeId == other.albumTypeId)
            is Long -> other == albumTypeId
            else -> false
        }
    }

}
