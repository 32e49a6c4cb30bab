/*
 * Shows a full-width transparent button, with a delete icon and a red Delete label, that asks the
 * view model to delete the custom list and passes it the Context given at construction. Like the
 * editing button, it is shown only while isEditingListItems is false and animates in and out as
 * that flag changes. The icon and the label sit in one vertically centered row.
 */
package com.altazo.views.ui.custom_list

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.altazo.views.R

internal class NotEditingItemWithContext(
	private val viewModel: BaseCustomListManagementViewModel,
	private val context: Context,
) : @Composable (LazyItemScope) -> Unit {

	@Composable
	override fun invoke(scope: LazyItemScope) {
		AnimatedVisibility(!viewModel.isEditingListItems,) {
			Column(
				modifier = Modifier,
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				Button(
					onClick = { viewModel.onDeleteCustomList(context) },
					modifier = Modifier.fillMaxWidth(),
					shape = RectangleShape,
					colors = ButtonDefaults.buttonColors(
						containerColor = Color.Transparent,
					),
					contentPadding = PaddingValues(horizontal = 16.dp, vertical = 5.dp),
				) {
					Row(
						verticalAlignment = Alignment.CenterVertically
					) {
						Image(
							painter = painterResource(R.drawable.ic_baseline_delete),
							contentDescription = "delete"
						)

						// Keeps a 10 dp gap between the icon and the label.
						Spacer(Modifier.width(10.dp))

						Text(
							text = "Delete",
							style = MaterialTheme.typography.labelLarge.copy(
								color = Color.Red,
							),
						)
					}
				}
			}
		}
	}
}
