package com.altazo.views.ui.topic

import com.altazo.app_common.Utility.settingsDataStore
import kotlinx.coroutines.flow.first

/**
 * Loads the hide-stat-counts setting and the optional activity cover images from the
 * settings store, then loads the topics.
 */
internal suspend fun BaseTopicDetailViewModel.loadSettingsAndTopics() {
    this.hideStatCounts = application.settingsDataStore.data.first().hideStatCounts
    this.optionalActivityCoverImages =
        application.settingsDataStore.data.first().textPostAssetsList
    // Runs only after both settings are assigned, so topic loading sees the values just read.
    loadTopics()
}
