package com.altazo.views.ui.onboarding

import android.app.Application
import androidx.lifecycle.ViewModel
import com.altazo.app_common.repository.user.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel of the landing screen. The screen itself only navigates; both dependencies may be null
 * in previews.
 */
@HiltViewModel
class LandingViewModel @Inject constructor(
    private val accountRepository: AccountRepository?,
    private val application: Application?
) : ViewModel()
