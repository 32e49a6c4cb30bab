/*
 * Gathers all of a profile's stat counters and their click handlers, plus more-options, into one
 * contract. It adds refresh calls for the stats and the user, per-stat visibility flags, and block
 * and flag actions.
 */
package com.altazo.views.ui.profile.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.interfaces.IBlockable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IUser
import com.altazo.views.ui.content_detail.interfaces.IMoreOptions

interface IUserStatsValues : IUserFriendsCounts, IUserFollowersCount, IUserFollowingCounts, IUserGroupsCounts, IUserPointsCounts, IMoreOptions {
    fun getUpdatedStats(userId: Long)
    val user: IUser?
    fun getUpdatedUser(userId: Long, continueWith: () -> Unit = {})
    /**
     * Each show flag governs one stat independently of whether its value is null.
     */
    val showFollowersCount: Boolean
    val showFollowingCount: Boolean
    val showFriendsCount: Boolean
    val showGroupsCount: Boolean
    val showRankValue: Boolean
    fun performBlockUser(context: Context, user: IBlockable)
    fun performFlagUser(context: Context, user: IFlagable)
}
