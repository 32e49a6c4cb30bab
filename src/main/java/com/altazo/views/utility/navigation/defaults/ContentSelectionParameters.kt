package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IContentSelectionParameters

/**
 * In the order the selection route takes them: owner, ids already selected, task type, content
 * types and filter types.
 */
class ContentSelectionParameters(
    override val contentOwnerId: Long,
    override val contentIds: List<Long>,
    override val selectionTaskType: String,
    override val selectionContentTypes: List<String>,
    override val selectionFilterTypes: List<String>
) : IContentSelectionParameters
