/*
 * Holds the view model, selection manager and category list, so the portrait tag screen can be
 * passed as a plain composable content lambda, as SurfaceContent does with Surface.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composable
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.views.ui.interests.IInterestsViewModel

class TagListContent(
    private val viewModel: IInterestsViewModel,
    private val viewModelTagManager: ITagSelectedManager,
    private val tags: List<TagsGroupedByCategory>
): @Composable () -> Unit {
    @Composable
    override fun invoke() = ShowViewPortrait(
        viewModel,
        viewModelTagManager,
        tags
    )
}
