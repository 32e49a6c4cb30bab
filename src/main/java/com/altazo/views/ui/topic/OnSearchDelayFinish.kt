package com.altazo.views.ui.topic

/** Called when the search delay finishes — re-loads the topic list. */
internal suspend fun BaseTopicDetailViewModel.onSearchDelayFinish() {
    // Reloads the whole topic list; no search term is passed here.
    loadTopics()
}
