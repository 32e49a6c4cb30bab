/*
 * Shows a full-width button in the theme's background colors that starts list editing, visible
 * only while the view model reports that no editing is in progress. The button animates in and out
 * as that flag changes.
 */
package com.altazo.views.ui.custom_list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

internal class NotEditingItem(
	private val viewModel: BaseCustomListManagementViewModel
) : @Composable (LazyItemScope) -> Unit {

	@Composable
	override fun invoke(scope: LazyItemScope) {
		// The negated flag makes the button show only while isEditingListItems is false and
		// animate away once it turns true.
		AnimatedVisibility(!viewModel.isEditingListItems,) {
			Column(
				modifier = Modifier,
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				Button(
					onClick = viewModel::onStartListEditing,
					modifier = Modifier.fillMaxWidth(),
					shape = RectangleShape,
					colors = ButtonDefaults.buttonColors(
						containerColor = MaterialTheme.colorScheme.background,
						contentColor = MaterialTheme.colorScheme.onBackground,
					),
					contentPadding = PaddingValues(horizontal = 16.dp, vertical = 5.dp),
				) {
					Text(
						text = viewModel.editListLabel.text,
						style = MaterialTheme.typography.labelMedium,
					)
				}
			}
		}
	}
}
