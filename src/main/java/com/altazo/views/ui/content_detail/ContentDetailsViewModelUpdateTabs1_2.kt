/*
 * A predicate that is true only for the Related tab type.
 */
package com.altazo.views.ui.content_detail

object ContentDetailsViewModelUpdateTabs1_2 : (ContentDetailTabType) -> Boolean {
    override fun invoke(it: ContentDetailTabType) = it == ContentDetailTabType.Related
}
