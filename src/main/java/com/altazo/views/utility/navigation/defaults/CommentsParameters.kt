package com.altazo.views.utility.navigation.defaults

import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.utility.navigation.ICommentsParameters

/**
 * Callers pass the section before the type.
 */
class CommentsParameters(
    override val contentId: Long,
    override val section: Section,
    override val type: Type
) : ICommentsParameters
