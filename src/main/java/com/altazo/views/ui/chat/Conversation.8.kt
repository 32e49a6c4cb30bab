package com.altazo.views.ui.chat

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.views.ui.main.MainFullScreenImageBackground

@Preview
@Composable
fun ConversationPreview() {
    val context = LocalContext.current
    // Gives IThemeTemplate a lambda that reads this preview's resources, and sets it before the
    // content below is composed. The other previews repeat this step first.
    IThemeTemplate.setResources { context.resources }
    MainFullScreenImageBackground { ConversationContent() }
}

@Preview
@Composable
fun ChannelBarPrev(){
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
        ChannelChooser("")
    }
}

@Preview
@Composable
fun DayHeaderPrev(){
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    DayHeader("Aug 6")
}

// Scroll position 0 counts as the bottom of the message list
private fun ScrollState.atBottom() = value == 0
