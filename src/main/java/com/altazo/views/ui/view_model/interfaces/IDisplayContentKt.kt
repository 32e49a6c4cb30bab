/*
 * Builds an IDisplayContent on a bare ViewModel with empty values, so content screens can render
 * without real data. Every image URL and list is empty, subtitles always show, the application
 * comes from the global instance, and coroutines run on that ViewModel's own scope.
 */
package com.altazo.views.ui.view_model.interfaces

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Section

import kotlinx.coroutines.CoroutineScope

/**
 * Each call creates a new anonymous ViewModel, so each result has its own viewModelScope.
 */
fun IPreviewDisplayContent() : IDisplayContent = object: ViewModel(), IDisplayContent {
    override var section: Section = Section.Undefined
    override var hideAudienceIdsSubtitle: List<Long> = listOf()
    override var brandBackgroundImageAssetUrl: String = ""
    override var charityBackgroundImageAssetUrl: String = ""
    override val optionalCoverImages: List<String> = listOf()
    override val optionalActivityCoverImages: List<String> = listOf()

    // Overrides the default so that Brand and Charity content also get an empty URL.
    override fun getBackgroundImageUrl(content: Content?): String = ""

    override fun shouldShowSubtitle(content: Content?): Boolean { return true }
    override val application: Application get() = AppCommonApplication.instance
    override val scope: CoroutineScope get() = viewModelScope


}
