/*
 * Renders the full content detail screen in the IDE preview. It builds a ContentDetailsViewModel
 * from preview providers and a SavedStateHandle, then passes it to ContentDetailContent to fill
 * the whole preview area.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.views.ui.content_detail.di.PreviewContentDetailContentProvider
import com.altazo.views.ui.utility.PreviewStringResourceProvider

/**
 * Shows a preview of the Content detail UI
 */
@Preview(showBackground = true)
@Composable
fun ContentDetailPreviewScreen(){
    val savedStateHandle = SavedStateHandle()

    // Seeds the handle under the key "episode_album_id" with 0L before the view model is built
    // from it.
    savedStateHandle["episode_album_id"] = 0L

    val contentProvider = PreviewContentDetailContentProvider()
    val context = LocalContext.current
    val stringProvider = PreviewStringResourceProvider(context)
    val loggedInProvider = PreviewLoggedInUserProvider()
    // All four providers are preview or test classes, and the handle is passed by name after them.
    val viewModel= ContentDetailsViewModel(contentProvider, stringProvider, loggedInProvider, TestContentDetailAdInfoProvider(), savedStateHandle = savedStateHandle)
    ContentDetailContent(modifier = Modifier.fillMaxSize(), model = viewModel, null)
}
