package com.altazo.views.ui.content_detail

import androidx.compose.runtime.Composable

/**
 * Empty header content.
 */
@Composable
fun ContentDetailHeaderEmptyPreview(){

}
