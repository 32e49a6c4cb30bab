package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.help.AppHelp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ViewModel for Welcome screen that manages Log In / Sign Up toggle and delegates to sub-ViewModels.
 */
@HiltViewModel
class WelcomeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val accountRepository: AccountRepository? = null
) : ViewModel() {
    
    /**
     * Sub-ViewModels for phone and email entry
     */
    lateinit var emailEntryViewModel: EmailEntryViewModel
    /**
     * Both sub-ViewModels stay uninitialized until InitializeSubViewModels runs, so onClickSwitch
     * must not be called before that composable.
     */
    lateinit var phoneEntryViewModel: PhoneEntryViewModel
    // Navigation callbacks
    var onGuest: (Boolean) -> Unit = {}
    
    /**
     * Whether a third-party login or sign-up is in progress in the account repository.
     */
    var isAfterTPCLoginOrSignUp by mutableStateOf(accountRepository?.tpcLoginOrSignUpInProgress ?: false)
    // Navigation callbacks
    var onBack: (Boolean) -> Unit = {}
    var onSignedIn: (Boolean) -> Unit = {}
    var onSignedInEmail: (Boolean) -> Unit = {}
    var onSignedInPhone: (Boolean) -> Unit = {}
    var onPhone: (Boolean) -> Unit = {}
    var onEmail: (Boolean) -> Unit = {}
    var onXiFY: (Boolean) -> Unit = {}
    var onGoogle: (Boolean) -> Unit = {}
    
    // UI State - Toggle between Log In and Sign Up
    var showLogIn by mutableStateOf(savedStateHandle.get<Boolean>("isLogIn") ?: true)

    var errorMsg by mutableStateOf("")

    
    /**
     * Composable function to initialize sub-ViewModels with Hilt support
     */
    @Composable
    internal fun InitializeSubViewModels() {
        // Initialize EmailEntryViewModel with Hilt
        emailEntryViewModel = hiltViewModel<EmailEntryViewModel>()
        // Seeding each sub-ViewModel with the current mode keeps all three in step, because
        // onClickSwitch flips each of them rather than setting a value.
        emailEntryViewModel.showLogIn = showLogIn

        // Initialize PhoneEntryViewModel with Hilt
        phoneEntryViewModel = hiltViewModel<PhoneEntryViewModel>()
        phoneEntryViewModel.isLogIn = showLogIn
    }
    
    /**
     * Handle toggle between Log In and Sign Up
     */
    fun onClickSwitch(): () -> Unit= {
        showLogIn = !showLogIn
        emailEntryViewModel.onClickSwitch()()
        phoneEntryViewModel.onClickSwitch()()
    }

    //region Facebook Sign In

    fun loginWithFacebook(context: Context) {
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context)
            // The context must be a LifecycleOwner, such as an Activity, or this cast throws; the
            // observer is then removed when that owner is destroyed. The repository is optional in
            // the constructor, so this call requires it to have been provided.
            accountRepository!!.loginWithFacebook(context, viewModelScope).observe(context as LifecycleOwner,
                Observer { result ->
                    if (result.success) {
                        onSignedIn(false)
                    } else {
                        // Falls back to a generic message when the failed result carries none.
                        errorMsg = result.errorMsg ?: AppHelp.string(R.string.unexpected_error_occurred)
                    }
                })
        }
    }

    //endregion
}
