/*
 * Hilt-injectable concrete form of the leaderboard list ViewModel. It passes the injected
 * repositories, user provider and SavedStateHandle unchanged to BaseLeaderboardListViewModel,
 * which holds all loading, refresh and navigation behaviour. @HiltViewModel with an @Inject
 * constructor lets Hilt's ViewModel factory build it.
 */
package com.altazo.views.ui.leaderboard

import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LeaderboardListViewModel @Inject constructor(
    adRepository: AdRepository?,
    applicationRepository: ApplicationRepository?,
    rankingRepository: RankingRepository?,
    loggedInUserProvider: ILoggedInUserProvider?,
    savedStateHandle: SavedStateHandle?
) : BaseLeaderboardListViewModel(
    adRepository,
    applicationRepository,
    rankingRepository,
    loggedInUserProvider,
    savedStateHandle
)
