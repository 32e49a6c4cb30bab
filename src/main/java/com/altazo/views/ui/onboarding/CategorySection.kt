/*
 * Renders one category block: a fixed gap, the category title, then the category's top-level tags
 * as tag views whose selection is handled by the manager.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.views.ui.interests.IInterestsViewModel

class CategorySection(
    private val viewModel: IInterestsViewModel,
    private val category: TagsGroupedByCategory,
    private val manager: ITagSelectedManager
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The 20 dp spacer keeps this category apart from whatever is drawn above it.
        Spacer(modifier = Modifier.height(20.dp))
        showCategoryTitle(viewModel, category)
        buildTagView(manager, category.topLevelTags)
    }
}
