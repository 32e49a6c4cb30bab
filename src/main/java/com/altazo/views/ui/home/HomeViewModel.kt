/*
 * Holds the home tab name as Compose state, filled once from the settings DataStore when the view
 * model is created.
 */
package com.altazo.views.ui.home

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.Utility.settingsDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(application: Application) : ViewModel() {

    /**
     * Empty until the load finishes; Compose readers of homeTabItemName recompose when it changes.
     */
    private val homeTabItemNameState = mutableStateOf("")
    var homeTabItemName: String
        get() = homeTabItemNameState.value
        set(value) { homeTabItemNameState.value = value }

    init {
        // Load the saved home tab name from the settings store
        viewModelScope.launch {
            val dataStore = application.settingsDataStore
            // first() reads one snapshot and stops, so later store writes are not picked up, and a
            // name set before this runs is overwritten.
            this@HomeViewModel.homeTabItemName = dataStore.data.first().homeTabItemName
        }
    }
}
