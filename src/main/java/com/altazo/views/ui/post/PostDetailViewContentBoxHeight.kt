package com.altazo.views.ui.post

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

/**
 * Stores the box's max height into the caller's FloatRef. When unbounded vertically, maxHeight is
 * Constraints.Infinity, and that value is stored.
 */
private class PostDetailViewContentBoxHeight(
    private val totalView: Ref.FloatRef
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {

        // The max height is taken in Dp; an unbounded height keeps the raw constraint value
        totalView.element = if (scope.constraints.hasBoundedHeight) scope.maxHeight.value else scope.constraints.maxHeight.toFloat()
    }
}
