/*
 * Keeps the device orientation in a Compose state held in the companion object, so composables
 * that read orientationState or its two flags recompose when it changes. Each activity's onCreate
 * writes the current orientation; until then it reads as portrait.
 */
package com.altazo.common.compose

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf

open class BaseComponentActivity: ComponentActivity() {

    /**
     * Late-initialised, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var baseViewModel: BaseComponentViewModel
    companion object {
        private var orientationStateHolder = mutableStateOf(Configuration.ORIENTATION_PORTRAIT)

        var orientationState: Int
            get() = orientationStateHolder.value
            set(value) { orientationStateHolder.value = value }

        val isPortraitOrientation: Boolean get() = orientationState == Configuration.ORIENTATION_PORTRAIT
        val isLandscapeOrientation: Boolean get() = orientationState == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orientationState = resources.configuration.orientation
    }


}
