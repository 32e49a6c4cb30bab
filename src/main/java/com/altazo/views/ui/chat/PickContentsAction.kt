package com.altazo.views.ui.chat

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal class PickContentsAction(private val pickContentsLauncher: ManagedActivityResultLauncher<String, List<Uri>>) :
    () -> Unit {
    override fun invoke() {
        pickContentsLauncher.launch("*/*")
    }
}
