package com.altazo.views.ui.content

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable

// Restarts DefaultPullRefreshBox with its original arguments on recomposition
internal class BaseContentBrowseViewModelDefaultPullRefreshBox1(
	private val model: BaseContentBrowseViewModel,
	private val modifier: Modifier,
	private val viewModel: IViewModelRefreshable,
	private val content: @Composable (BoxScope.() -> Unit),
	private val changed: Int,
	private val defaultFlags: Int
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changedFlags: Int) {
		// The incoming changedFlags are not used. Setting bit 0 of the stored flags forces the
		// restarted call to run instead of skipping. Kotlin source cannot hand a composer to a
		// composable, so the call runs inside a composable lambda invoked with it.
		val restart: @Composable () -> Unit = { model.DefaultPullRefreshBox(modifier, viewModel, content) }
		@Suppress("UNCHECKED_CAST")
		(restart as (Composer, Int) -> Unit)(composer, changed or 1)
	}
}
