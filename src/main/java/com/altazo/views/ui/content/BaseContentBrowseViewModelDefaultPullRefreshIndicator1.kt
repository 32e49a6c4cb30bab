/*
 * Recomposition restart lambda for DefaultPullRefreshIndicator. It keeps the box scope, the
 * indicator arguments and the changed bits from the first call, and when Compose invokes it with a
 * composer, it reruns the indicator on the model inside that same box scope.
 */
package com.altazo.views.ui.content

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Restarts DefaultPullRefreshIndicator with its original arguments on recomposition
internal class BaseContentBrowseViewModelDefaultPullRefreshIndicator1(
	private val model: BaseContentBrowseViewModel,
	private val scope: BoxScope,
	private val modifier: Modifier,
	private val pullRefreshState: PullRefreshState,
	private val backgroundColor: Color,
	private val contentColor: Color,
	private val scale: Boolean,
	private val changed: Int,
	private val defaultFlags: Int
) : (Composer, Int) -> Unit {
	/**
	 * The changedFlags handed in here are ignored, and changed or 1 sets bit 0 so the rerun is
	 * forced instead of skipped.
	 */
	override fun invoke(composer: Composer, changedFlags: Int) {
		val boxScope = scope
		// Casting the composable lambda to (Composer, Int) -> Unit is what lets this composer and
		// flag value be passed in directly.
		val restart: @Composable () -> Unit = {
			with(model) {
				boxScope.DefaultPullRefreshIndicator(modifier, pullRefreshState, backgroundColor, contentColor, scale)
			}
		}
		@Suppress("UNCHECKED_CAST")
		(restart as (Composer, Int) -> Unit)(composer, changed or 1)
	}
}
