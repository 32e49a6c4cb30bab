/*
 * Groups the owner id, filter and content type lists, task type and content ids for a content
 * selection.
 */
package com.altazo.views.utility.navigation

interface IContentSelectionParameters {
    val contentOwnerId: Long
    val selectionFilterTypes: List<String>
    val selectionContentTypes: List<String>
    val selectionTaskType: String
    val contentIds: List<Long>
}
