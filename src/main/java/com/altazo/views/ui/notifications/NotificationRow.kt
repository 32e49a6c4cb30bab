/*
 * Renders one notification entry as a horizontal Compose row, with two layouts chosen by
 * compactMode. In compact mode the row builds its own layout: a Coil AsyncImage avatar, a column
 * with the name, the handle and the notification text, then ShowTimestamp. In the default mode the
 * avatar, name and handle are handed to UserRow, the notification text goes in as its slot
 * content, and a plain Text shows the time. Colors, shapes and text styles come from
 * LocalThemeTemplate's notification template, so the row has to be composed where that local
 * provides a template.
 */
package com.altazo.views.ui.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * The color defaults are read from LocalThemeTemplate.current at the call site when the caller
 * leaves them out. Explicit arguments replace them one by one. In compact mode, iconHeight sets
 * both the avatar box and the height of the text column.
 */
@Composable
fun NotificationRow(
    photoUrl:String,
    userName:String,
    userHandle:String,
    notificationText:String,
    timeText:String,
    modifier:Modifier = Modifier,
    backgroundColor:Color = LocalThemeTemplate.current.notificationTemplate().notificationRowBgColor,
    iconHeight:Dp = 46.dp,
    contentPadding:PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 5.dp),
    nameFontColor:Color = LocalThemeTemplate.current.notificationTemplate().notificationRowNameTextColor,
    fontSize:TextUnit = 11.sp,
    handleFontColor:Color = LocalThemeTemplate.current.notificationTemplate().notificationRowHandleTextColor,
    notificationTextFontColor:Color = LocalThemeTemplate.current.notificationTemplate().notificationRowNotificationTextColor,
    timeTextFontColor:Color = LocalThemeTemplate.current.notificationTemplate().notificationRowTimeTextColor,
    compactMode:Boolean = false
){
    // Both branches wrap their content in the same outer Row modifier chain, so only the inner
    // content differs.
    if(compactMode){
        // The caller's modifier goes first and this chain is added after it. Background comes
        // before padding, so the background color also fills the contentPadding area.
        Row(
            modifier = modifier.then(
                Modifier
                    .background(backgroundColor)
                    .padding(contentPadding)
                    .fillMaxWidth()
            ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ){

            // The request is built from the current Context with crossfade enabled, so a loaded
            // image fades in. contentDescription is null, so the avatar has no accessibility
            // label.
            AsyncImage(
                LocalContext.current.let {
                    ImageRequest.Builder(it)
                        .data(photoUrl)
                        .crossfade(true)
                        .build()
                },
                contentDescription = null,
                modifier= Modifier
                    .size(iconHeight)
                    .padding(horizontal = 2.dp, vertical = 2.dp)
                    .clip(
                        LocalThemeTemplate.current.notificationTemplate().notificationRowNotificationImageShape
                    ),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )
            // Padding comes before height, so the content area is iconHeight tall inside 5dp
            // padding on each side. With the 46dp default, the column is 56dp tall in total.
            // weight(1f) gives it the width left over after the avatar and the timestamp.
            Column(
                modifier= Modifier
                    .padding(horizontal = 5.dp, vertical = 5.dp)
                    .weight(1f)
                    .height(iconHeight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // The Spacer always adds 5dp after the name, even when no handle follows it.
                Row() {
                    Text(
                        modifier= Modifier.padding(bottom = 3.dp),
                        text = userName,
                        color = nameFontColor,
                        fontSize = fontSize,
                        maxLines = 1,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = LocalThemeTemplate.current.notificationTemplate().notificationRowNameTextStyle
                    )
                    Spacer(modifier = Modifier.width(5.dp))

                    // With an empty handle no Text is composed, so the name stands alone on its
                    // line.
                    if(userHandle.isNotEmpty()){
                        Text(
                            text = userHandle,
                            color = handleFontColor,
                            fontSize = fontSize,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = LocalThemeTemplate.current.notificationTemplate().notificationRowHandleTextStyle

                        )
                    }
                }
                // The notification text is cut to two lines and ends with an ellipsis when it is
                // longer.
                Text(
                    text = notificationText,
                    color = notificationTextFontColor,
                    fontSize = fontSize,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = LocalThemeTemplate.current.notificationTemplate().notificationRowNotificationTextStyle
                )
            }
            // The timestamp gets the same 5dp padding as the text column, which keeps its top
            // aligned with the name.
            ShowTimestamp(Modifier.padding(horizontal = 5.dp, vertical = 5.dp), timeText)
        }
    }else{
        Row(
            modifier = modifier.then(
                Modifier
                    .background(backgroundColor)
                    .padding(contentPadding)
                    .fillMaxWidth()
            ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ){
            // Weight 1f makes UserRow take all the width not needed by the time text. The trailing
            // lambda supplies the notification text as UserRow's content. In this branch only that
            // text and the time use this function's color and style parameters.
            UserRow(
                Modifier.weight(1f),
                -1L,
                photoUrl,
                userName,
                userHandle,
                contentLocation = UserRowContentLocation.UnderTextNoHeightConstrait
            ) {
                Text(
                    modifier= Modifier,
                    text = notificationText,
                    color = notificationTextFontColor,
                    fontSize = fontSize,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = LocalThemeTemplate.current.notificationTemplate().notificationRowNotificationTextStyle
                )
            }
            // The time is drawn directly on a single line, with timeTextFontColor and the
            // template's time style.
            Text(
                text = timeText,
                color = timeTextFontColor,
                fontSize = fontSize,
                maxLines = 1,
                modifier = Modifier
                    .padding(horizontal = 5.dp, vertical = 5.dp),
                overflow = TextOverflow.Ellipsis,
                style = LocalThemeTemplate.current.notificationTemplate().notificationRowTimeTextStyle
            )
        }
    }

}

/**
 * This composable runs only in the IDE preview.
 */
@Preview
@Composable
private fun PreviewNotificationRow(){
    val context = LocalContext.current
    // The theme resources are set from the preview Context before the theme wrapper is composed.
    // The lambda reads context.resources when setResources calls it.
    IThemeTemplate.setResources { context.resources }

    // The theme content is empty, so the preview shows no NotificationRow.
    AppCommonTheme3 {

    }
}
