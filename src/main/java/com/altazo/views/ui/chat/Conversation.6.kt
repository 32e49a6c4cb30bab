package com.altazo.views.ui.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFrom
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
private fun AuthorNameTimestamp(
    isUserMe: Boolean,
    msg: Message,
    showAuthorName: Boolean,
    showTimestamps: Boolean,
    isGroupChat: Boolean = false
) {
    // Combine author and timestamp for a11y.
    Row(modifier = Modifier.semantics(mergeDescendants = true) {},
        horizontalArrangement = if (isUserMe) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // Own messages align to the end and others to the start, matching the row arrangement.
        val textAlign = if (isUserMe) TextAlign.End else TextAlign.Start
        // Show author name if needed
        if (!isUserMe && isGroupChat && showAuthorName) {
            // Both the name and the timestamp use alignBy(LastBaseline), so they line up on their
            // text baselines and ignore the Row's Top alignment. The name also gets 8dp below its
            // baseline.
            Text(
                text = msg.owner.fullname(),
                style = MaterialTheme.typography.bodySmall.copy(shadow = LocalThemeTemplate.current.chatConversationTemplate().conversationMessageShadow),
                color = LocalThemeTemplate.current.chatConversationTemplate().conversationMessageAuthorNameTextColor,
                textAlign = textAlign,
                modifier = Modifier
                    .alignBy(LastBaseline)
                    .paddingFrom(LastBaseline, after = 8.dp)
            )
            // The gap is added only together with the name, so when the name is hidden the
            // timestamp sits flush against the row edge.
            Spacer(modifier = Modifier.width(8.dp))
        }

        //Timestamp
        AnimatedVisibility(showTimestamps, modifier = Modifier
            .alignBy(LastBaseline)
            .paddingFrom(LastBaseline, before = 8.dp),
        ) {
            // Group chats show the relative time, other chats the creation time
            val timeString = if (isGroupChat) msg.timeAgoCreated(LocalContext.current) else msg.timeCreated()
            ShowTimestamp(
                timeString = timeString,
                style = MaterialTheme.typography.bodySmall.copy(shadow = LocalThemeTemplate.current.chatConversationTemplate().conversationMessageShadow)
            )
        }
    }
}

@Composable
fun DayHeader(dayString: String) {
    // With the fixed 16dp height, the lines centre on that band while the text stays top-aligned.
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp, horizontal = 16.dp)
            .height(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        DayHeaderLine()
        Text(
            text = dayString,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        DayHeaderLine()
    }
}

@Composable
private fun RowScope.DayHeaderLine() {
    // Both lines take weight(1f) and share the leftover width equally, which keeps the day text
    // centred. This is why the function needs a RowScope receiver.
    Divider(
        modifier = Modifier
            .weight(1f)
            .align(Alignment.CenterVertically),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)
    )
}
