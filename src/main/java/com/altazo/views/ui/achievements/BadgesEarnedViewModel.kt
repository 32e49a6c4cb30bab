package com.altazo.views.ui.achievements

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.views.ui.utility.RandomImageProvider
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Badges earned view model. The screen's builder sets detailView and navigationSettings and hands
 * in the badges through updateBadgesEarnedList.
 *
 * @param loggedInUserProvider logged in user provider
 */
@HiltViewModel
class BadgesEarnedViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider
) : ViewModel(), IBadgesEarnedViewModel {

    var detailView: Boolean = false

    lateinit var navigationSettings: MasterNavigationSettings

    override var badgeList: List<AchievementBadgeDataModel> by mutableStateOf(listOf())
        private set

    override var currentBadge: AchievementBadgeDataModel by mutableStateOf(AchievementBadgeDataModel())

    override val randomImageGenerator: RandomImageProvider = RandomImageProvider()

    override fun isDetailView(): Boolean = detailView

    /**
     * Replaces the earned badges and shows the first one. Handing in the same list again keeps the
     * badge the user picked.
     */
    fun updateBadgesEarnedList(badges: List<AchievementBadgeDataModel>) {
        if (badges != badgeList) {
            badgeList = badges
            currentBadge = badges.firstOrNull() ?: AchievementBadgeDataModel()
        }
    }
}

/**
 * Preview stand-in with one empty badge.
 */
internal val placeholderIBadgesEarnedViewModel: IBadgesEarnedViewModel
    get() = BadgesEarnedViewModel(PreviewLoggedInUserProvider()).apply {
        updateBadgesEarnedList(listOf(AchievementBadgeDataModel()))
    }
