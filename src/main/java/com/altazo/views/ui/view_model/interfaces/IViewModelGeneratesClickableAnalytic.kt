/*
 * Records a content click as usage analytics: an implementing view model supplies its section, and
 * generateClickedAnalytics sends two Clicked events through AppCommonApplication.addAnalytic, both
 * carrying the same content id, slug and content type.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type

/**
 * IViewModelGeneratesClickableAnalytic defines the contract for generating clicked types of events
 */
interface IViewModelGeneratesClickableAnalytic {

    /**
     * Reference to the primary section for the view model
     */
    val section: Section

    /**
     * Generates analytics of type Clicked
     */
    fun generateClickedAnalytics(title: String, contentId: Long, type: Type, contentSlug: String, contentType: String) {
        // The first event has no items list, so it identifies the click only by section, type, id,
        // slug and content type.
        AppCommonApplication.addAnalytic(
            Analytic(
                Category.Usage,
                section,
                type = type,
                action = Action.Clicked,
            ),
            customId = contentId,
            customMessage = contentSlug,
            customType = contentType
        )
        // The second event repeats the first and adds the title as its single item, so each call
        // records two analytics.
        AppCommonApplication.addAnalytic(
            Analytic(
                Category.Usage,
                section,
                type = type,
                action = Action.Clicked,
                items = listOf(title),
            ),
            customId = contentId,
            customMessage = contentSlug,
            customType = contentType
        )
    }
}
