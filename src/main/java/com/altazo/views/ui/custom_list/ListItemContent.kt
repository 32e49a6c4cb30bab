/*
 * Renders one editable row of a lazy list, padded horizontally and shifted by its drag offset,
 * reading the item from the view model by index.
 */
package com.altazo.views.ui.custom_list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.drag_reorder.draggedItem

internal class ListItemContent(
	private val viewModel: BaseCustomListManagementViewModel,
	private val headerNumber: Int,
) : @Composable (LazyItemScope, Int) -> Unit {

	@Composable
	override fun invoke(scope: LazyItemScope, index: Int) {
		ListItemItem(
			modifier = Modifier
				.padding(horizontal = 16.dp)
				.draggedItem(viewModel.lazyListState.offsetOf(headerNumber + index)),
			viewModel = viewModel,
			listItem = viewModel.editableListItems[index],
		)
	}
}
