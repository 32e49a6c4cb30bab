/*
 * Renders ContentDetailHeader in the IDE preview. The header is driven by a
 * PreviewContentDetailHeaderViewModel, passed in as the IContentDetailHeader interface.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.SavedStateHandle

import com.altazo.views.ui.content_detail.di.PreviewContentDetailContentProvider
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeader
import com.altazo.views.ui.utility.PreviewStringResourceProvider

/**
 * Shows a preview of the Header of a piece of content.
 */
@Preview(showBackground = true)
@Composable
fun ContentDetailHeaderPreviewHeader(){
    val savedStateHandle = SavedStateHandle()

    savedStateHandle[IContentDetailsViewModel.CONTENT_KEY] = 0L

    val contentProvider = PreviewContentDetailContentProvider()
    val context = LocalContext.current
    val stringProvider = PreviewStringResourceProvider(context)

    // The cast fixes the static type to IContentDetailHeader. If
    // PreviewContentDetailHeaderViewModel does not implement that interface, the cast throws
    // ClassCastException when the preview runs.
    ContentDetailHeader(viewModel = PreviewContentDetailHeaderViewModel() as IContentDetailHeader)
}
