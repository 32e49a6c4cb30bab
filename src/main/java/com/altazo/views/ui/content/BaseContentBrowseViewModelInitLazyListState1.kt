/*
 * Holds the model and the changed bits from the first call, and on invoke reruns InitLazyListState
 * through the given composer with changed or 1, ignoring changedFlags.
 */
package com.altazo.views.ui.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable

// Restarts InitLazyListState on recomposition
internal class BaseContentBrowseViewModelInitLazyListState1(
	private val model: BaseContentBrowseViewModel,
	private val changed: Int
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changedFlags: Int) {
		val restart: @Composable () -> Unit = { model.InitLazyListState() }
		@Suppress("UNCHECKED_CAST")
		(restart as (Composer, Int) -> Unit)(composer, changed or 1)
	}
}
