/*
 * Supplies fixed profile statistics to a UI that consumes IUserStatsValues, with every stat
 * visible and each count given as a ready-made display string. Each visibility flag and count is
 * held in Compose mutable state and exposed through a read-only getter, so composables that read
 * these properties are tracked by Compose. Click callbacks start as no-ops and can be reassigned.
 * The refresh methods fetch nothing, so the values shown stay at their initial settings.
 */
package com.altazo.views.ui.profile

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.altazo.app_common.datamodel.interfaces.IBlockable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IUser
import com.altazo.views.ui.profile.interfaces.IUserStatsValues

internal class PreviewUserStats : IUserStatsValues {

    /**
     * Backing the flag with mutableStateOf means a composable reading showFriendsCount subscribes
     * to it, and a write through the private setter would trigger recomposition; the same pattern
     * repeats for each stat below.
     */
    private val showFriendsCountState = mutableStateOf(true)
    private fun setShowFriendsCount(show: Boolean) {
        this.showFriendsCountState.value = show
    }

    override val showFriendsCount: Boolean
        get() = showFriendsCountState.value
    /**
     * The default empty lambda lets the stat be clicked without effect, and var allows a caller to
     * attach a real handler after construction.
     */
    override var onClickFriendsCounts: () -> Unit = {}

    private val showFollowersCountState = mutableStateOf(true)
    private fun setShowFollowersCount(show: Boolean) {
        this.showFollowersCountState.value = show
    }

    override val showFollowersCount: Boolean
        get() = showFollowersCountState.value
    override var onClickFollowersCount: () -> Unit = {}

    private val showFollowingCountState = mutableStateOf(true)
    private fun setShowFollowingCount(show: Boolean) {
        this.showFollowingCountState.value = show
    }

    override val showFollowingCount: Boolean
        get() = showFollowingCountState.value
    override var onClickFollowingCount: () -> Unit = {}

    private val showGroupsCountState = mutableStateOf(true)
    private fun setShowGroupsCount(show: Boolean) {
        this.showGroupsCountState.value = show
    }

    override val showGroupsCount: Boolean
        get() = showGroupsCountState.value
    override var onClickGroupsCount: () -> Unit = {}

    private val showRankValueState = mutableStateOf(true)
    private fun setShowRankValue(show: Boolean){
        this.showRankValueState.value = show
    }
    override val showRankValue: Boolean
        get() = showRankValueState.value
    override var onClickUserRank: () -> Unit = {}

    /**
     * No lookup happens here, so every count keeps its initial value no matter which userId is
     * passed.
     */
    override fun getUpdatedStats(userId: Long) {}

    /**
     * The continuation runs at once on the calling thread, so code chained after an update
     * proceeds immediately and sees unchanged values.
     */
    override fun getUpdatedUser(userId: Long, continueWith: () -> Unit) {
        continueWith()
    }

    override fun performFlagUser(context: Context, user: IFlagable) {
        TODO("Not yet implemented")
    }

    override fun performBlockUser(context: Context, user: IBlockable) {
        TODO("Not yet implemented")
    }

    override val user: IUser
        get() = TODO("Not yet implemented")

    /**
     * Counts are stored as already-formatted strings, such as "1.2K" for followers, so the UI
     * displays them as given rather than formatting numbers itself.
     */
    private val userFriendsCountState = mutableStateOf("999")
    private fun setUserFriendsCount(value: String) {
        this.userFriendsCountState.value = value
    }
    override val userFriendsCount: String
        get() = userFriendsCountState.value

    private val userFollowersCountState = mutableStateOf("1.2K")
    private fun setUserFollowersCount(value: String) {
        this.userFollowersCountState.value = value
    }
    override val userFollowersCount: String
        get() = userFollowersCountState.value

    private val userFollowingCountState = mutableStateOf("12.59M")
    private fun setUserFollowingCount(value: String) {
        this.userFollowingCountState.value = value
    }
    override val userFollowingCount: String
        get() = userFollowingCountState.value

    private val userGroupsCountState = mutableStateOf("50")
    private fun setUserGroupsCount(value: String) {
        this.userGroupsCountState.value = value
    }
    override val userGroupsCount: String
        get() = userGroupsCountState.value

    /**
     * The rank uses the same string form as the counts, so it is shown exactly as stored.
     */
    private val userRankValueState = mutableStateOf("1.57B")
    private fun setUserRankValue(value: String) {
        this.userRankValueState.value = value
    }
    override val userRankValue: String
        get() = userRankValueState.value

    override val showMoreOptions: Boolean
        get() = TODO("Not yet implemented")
    override val onClickMoreOptions: () -> Unit
        get() = TODO("Not yet implemented")
}
