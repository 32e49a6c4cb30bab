/*
 * Renders one tag group: its grouping title, then tag views for the container's children, with
 * selection handled through the shared manager.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composable
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.views.ui.interests.IInterestsViewModel

class GroupSection(
    private val viewModel: IInterestsViewModel,
    private val tag: TagContainer,
    private val manager: ITagSelectedManager
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        showGroupingTitle(viewModel, tag)
        buildTagView(manager, tag.getChildren())
    }
}
