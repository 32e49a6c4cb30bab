/*
 * Identifies the content whose comments are opened, along with its analytics type and section.
 */
package com.altazo.views.utility.navigation

import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type

interface ICommentsParameters {
    val contentId : Long
    val type : Type
    val section : Section
}
