package com.altazo.views.ui.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds a [AudioPlayerViewModel] for [audioUrl]. The viewModel() callers key the result, so each key
 * keeps the model built for its first url.
 */
class AudioPlayerViewModelFactory(private val audioUrl: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AudioPlayerViewModel(audioUrl) as T
}
