package com.altazo.views.ui.video

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/**
 * Keeps the loading state of a Vimeo web player across the page's loading effects.
 */
class VimeoPlayerViewModel(val videoUrl: String) : ViewModel() {

    /** True once a loading state reported progress above zero. */
    var beganLoading by mutableStateOf(false)

    /** True once the page finished loading after it began. */
    var isInitialized by mutableStateOf(false)
}
