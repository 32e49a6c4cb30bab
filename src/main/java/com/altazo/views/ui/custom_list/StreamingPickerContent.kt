/*
 * Renders StreamingProviderPickerList as content that takes an AnimatedVisibilityScope, which it
 * does not use.
 */
package com.altazo.views.ui.custom_list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class StreamingPickerContent(
	private val viewModel: BaseCustomListManagementViewModel,
) : @Composable (AnimatedVisibilityScope) -> Unit {

	@Composable
	override fun invoke(scope: AnimatedVisibilityScope) {
		StreamingProviderPickerList(
			viewModel = viewModel,
		)
	}
}
