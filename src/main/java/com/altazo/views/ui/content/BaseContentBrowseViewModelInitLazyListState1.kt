package com.altazo.views.ui.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts InitLazyListState on recomposition
internal class BaseContentBrowseViewModelInitLazyListState1(
	private val model: BaseContentBrowseViewModel,
	private val changed: Int
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changedFlags: Int) {
		// Bit 0 forces the restarted call to run; the incoming changedFlags are ignored.
		model.InitLazyListState(composer, updateChangedFlags(changed or 1))
	}
}
