/*
 * Given the inner padding, lays out a full-size transparent Surface and fills it with the tag list
 * for the given categories. Content inside takes onPrimary from the current Material color scheme
 * as its default content color.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.views.ui.interests.IInterestsViewModel

class SurfaceContent(
    private val viewModel: IInterestsViewModel,
    private val viewModelTagManager: ITagSelectedManager,
    private val tags: List<TagsGroupedByCategory>
): @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) = Surface(
        modifier = Modifier
            .padding(top = innerPadding.calculateTopPadding())
            .fillMaxSize(),
        color = Color.Transparent,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        content = TagListContent(viewModel, viewModelTagManager, tags)
    )
}
