package com.altazo.views.ui.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds a [VideoPlayerViewModel] for [videoUrl]. The viewModel() callers key the result, so each key
 * keeps the model built for its first url.
 */
class VideoPlayerViewModelFactory(private val videoUrl: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = VideoPlayerViewModel(videoUrl) as T
}
