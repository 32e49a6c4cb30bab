package com.altazo.views.ui.leaderboard

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.ranking.RankingRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Leaderboard view model.
 *
 * @param adRepository         ad repository
 * @param rankingRepository ranking repository
 * @param application         application
 */
@HiltViewModel
class LeaderboardViewModel @Inject constructor(
    adRepository: AdRepository,
    applicationRepository: ApplicationRepository,
    rankingRepository: RankingRepository,
    loggedInUserProvider: ILoggedInUserProvider,
    savedStateHandle: SavedStateHandle,
    application: Application
) : BaseLeaderboardViewModel(
    adRepository = adRepository,
    applicationRepository = applicationRepository,
    rankingRepository = rankingRepository,
    loggedInUserProvider = loggedInUserProvider,
    savedStateHandle = savedStateHandle,
    application = application
)
