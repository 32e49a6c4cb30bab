package com.altazo.common.compose

import android.app.Application
import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.LocationRequest
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.services.location.LocationFlow
import com.altazo.sdk.services.location.LocationStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class BaseComponentViewModel @Inject constructor(
    private val application: Application
): ViewModel(), IBasicListSelectionDialogViewModel, IAdvancedListSelectionDialogViewModel {

    var loading by mutableStateOf(false)
    var loadingCount by mutableStateOf(0)
    var loadingText by mutableStateOf(application.getString(R.string.loading))

    var showBasicDialog by mutableStateOf(false)
    var basicDialogTitle by mutableStateOf("")
    var basicDialogMsg by mutableStateOf("")
    /**
     * These fields are plain vars, not Compose state, so set them before showBasicDialog becomes
     * true; changing them alone does not recompose.
     */
    var basicDialogConfirmText: String? = null
    var basicDialogConfirmAction: (() -> Unit)? = null
    var basicDialogDismissText: String? = null
    var basicDialogDismissAction: (() -> Unit)? = null
    // Set a default value
    var basicDialogDismissRequest: (() -> Unit)? = {}

    // Basic options dialog
    var showOptionsDialog by mutableStateOf(false)
    var basicOptionsButtons: (@Composable () -> Unit)? = null
    var basicOptionsDismissText: String? = null
    var basicOptionsDismissAction: (() -> Unit)? = null
    // Set a default value
    var basicOptionsDismissRequest: (() -> Unit)? = {}

    // Basic List selection dialog
    override var showListSelectionDialog by mutableStateOf(false)
    override var basicListSelectionIsMultiSelect = false
    override var basicListSelectionOptions: List<Int> = arrayListOf()
    override var basicListSelectionConfirmTextRes = R.string.apply
    override var basicListSelectionConfirmAction: (Set<Int>) -> Unit = {}
    override var basicListSelectionDismissAction: () -> Unit = {}
    /**
     * mutableStateListOf lets adding or removing a selected index recompose the dialog.
     */
    override var basicListSelectionSelectedIndicies: MutableList<Int> = mutableStateListOf()

    // Advanced List selection dialog
    override var showAdvancedListSelectionDialog by mutableStateOf(false)
    override var advancedListSelectionIsMultiSelect = false
    override var advancedListSelectionOptions: List<Any> = arrayListOf()
    override var advancedListSelectionConfirmTextRes = R.string.done
    override var advancedListSelectionConfirmAction: (Set<Any>) -> Unit = {}
    override var advancedListSelectionDismissAction: () -> Unit = {}
    override var advancedListSelectionSelectedIndicies: MutableList<Any> = mutableStateListOf()
    override var advancedElementComposable: (@Composable (Any) -> Unit)? = null

    // Location fields
    // Last known location.
    var lastLocation: Location?
        get() = ComposeApplication.lastLocation
        set(value) { ComposeApplication.lastLocation = value }
    var locationRequest: LocationRequest? = null
    var locationFlow: LocationFlow? = null
    private var locationJob: Job? = null

    var requestLocation by mutableStateOf(false)
    /**
     * Each call replaces locationRequest and locationFlow and launches a new collector, cancelling
     * the collector from an earlier call.
     */
    fun requestLocation() {
        // Updates are asked for every 30 s (30000 ms), but may arrive as often as every 3 s.
        locationRequest = LocationRequest.create()
            .setInterval(30000)
            .setFastestInterval(3000)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

        locationFlow = LocationFlow(application, locationRequest!!)

        // requestLocation must already be true when this coroutine starts, or the takeIf and the
        // !! throw a NullPointerException. The flag is read only once; collection then runs until
        // the flow ends, stopLocationRequest() is called or viewModelScope is cancelled.
        locationJob?.cancel()
        locationJob = viewModelScope.launch {
            // Requires requestLocation to be enabled.
            locationFlow!!.takeIf { requestLocation }!!.get()
                .collectLatest { status ->
                when(status) {
                    LocationStatus.Init -> {
                        LogCat.d(TAG, "LocationStatus.Init")
                    }
                    LocationStatus.Loading -> {
                        LogCat.d(TAG, "LocationStatus.Loading")
                    }
                    is LocationStatus.Error -> {
                        LogCat.d(TAG, "LocationStatus.Error: {0}", status.locationError.name)
                    }
                    is LocationStatus.Success -> {
                        // This writes to ComposeApplication.lastLocation, so every view model
                        // reading lastLocation sees this fix.
                        lastLocation = status.location
                        LogCat.d(TAG, "LocationStatus.Success: {0},{1}",
                            lastLocation?.latitude ?: "NaN",
                            lastLocation?.longitude ?: "NaN",
                        )
                    }
                }
            }
        }
    }

    /**
     * This only sets the observable flag; it does not call requestLocation(). The permission check
     * shown while the flag is set calls requestLocation() once access is granted.
     */
    fun startLocationRequest() { requestLocation = true }
    fun stopLocationRequest() {
        requestLocation = false
        locationJob?.cancel()
    }


    companion object {
        val TAG = BaseComponentViewModel::class.java.simpleName
    }
}
