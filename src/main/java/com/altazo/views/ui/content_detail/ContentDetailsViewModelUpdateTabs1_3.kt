/*
 * A predicate that is true for the SubGroups and Related tab types and false for every other tab
 * type.
 */
package com.altazo.views.ui.content_detail

object ContentDetailsViewModelUpdateTabs1_3 : (ContentDetailTabType) -> Boolean {
    override fun invoke(it: ContentDetailTabType) =
        it == ContentDetailTabType.SubGroups || it == ContentDetailTabType.Related
}
