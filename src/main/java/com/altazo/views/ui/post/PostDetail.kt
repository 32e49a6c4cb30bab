package com.altazo.views.ui.post

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * A null content description makes accessibility services skip this icon.
 */
private val postDetailMoreIconLambda : @Composable () -> Unit = {
	Icon(
		imageVector = Icons.Filled.MoreVert,
		contentDescription = null,
	)
}

/**
 * Draws nothing. Use it where a slot must be given but nothing should appear.
 */
private val postDetailEmptyLambda : @Composable () -> Unit = {}
