package com.altazo.views.ui.post

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * The colour and style come from the current theme template, so a different theme changes this
 * text without code edits here.
 */
private val createPostPlaceholderLambda : @Composable () -> Unit = {
	Text(
		text = stringResource(R.string.whats_new),
		color = LocalThemeTemplate.current.createPostTemplate().createPostTextPostPlaceholderColor,
		style = LocalThemeTemplate.current.createPostTemplate().createPostPostButtonTextPostPlaceholderTextStyle
	)
}

/**
 * Kotlin's uppercase() does not depend on the device locale, so the label is capitalised the same
 * way in every language setting.
 */
private val createPostButtonLambda : @Composable () -> Unit = {
	Text(
		text = stringResource(R.string.create_post).uppercase(),
		modifier = Modifier,
	)
}
