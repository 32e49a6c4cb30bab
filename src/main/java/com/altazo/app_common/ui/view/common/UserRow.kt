/*
 * Compose list rows that show a remotely loaded picture beside one or two lines of text, either
 * for a user (photo, full name, handle) or for a content item (cover art, name, type). The two
 * UserRow overloads that take a User or a UserEntity unpack it and forward to the
 * id/url/name/handle overload, which does all of the layout. UserRowHorizontal and ContentRow are
 * separate layouts that share the same image-plus-text pattern. Most sizes, colors, shapes and
 * text styles default to values read from LocalThemeTemplate's row templates at composition time.
 * Each row reports its own id to onClick through a clickable on the outer row, and images load
 * through Coil's AsyncImage with crossfade.
 */
package com.altazo.app_common.ui.view.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.getDefaultProfileImage
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * IDE preview of UserRow. It hands IThemeTemplate.setResources a lambda that returns the preview
 * Context's resources before AppCommonTheme3 and the row are composed.
 */
@Preview
@Composable
fun PreviewUserRow(){
    val localContext = LocalContext.current
    IThemeTemplate.setResources { localContext.resources }

    AppCommonTheme3 {
        // The handle is empty, so when nameAboveHandle is true only the bold name line is drawn.
        UserRow(
            user = UserEntity(0, contactEmail = "preview@mail.example", firstName = "PreviewFN", lastName = "PreviewLN", handle = ""))
    }
}

/**
 * Unpacks a User into the core overload, using user.fullname() as the displayed name.
 * userProfileImageShape and nameAboveHandle are not exposed here, so the core overload's template
 * defaults always apply to them.
 */
@Composable
fun UserRow(
    modifier: Modifier = Modifier,
    user: User,
    iconHeight: Dp = LocalThemeTemplate.current.userRowTemplate().userRowIconSize,
    topNameHandleTextSize:TextUnit = LocalThemeTemplate.current.userRowTemplate().userRowTopNameHandleTextSize,
    bottomNameHandleTextSize:TextUnit = LocalThemeTemplate.current.userRowTemplate().userRowBottomNameHandleTextSize,
    userNameMaxLines:Int = 1,
    nameFontColor: Color = LocalThemeTemplate.current.userRowTemplate().userRowDefaultNameTextColor,
    handleFontColor: Color = LocalThemeTemplate.current.userRowTemplate().userRowDefaultHandleTextColor,
    contentPadding: PaddingValues = PaddingValues(vertical = 5.dp),
    onClick: ((accountId: Long)->Unit)? = null,
    contentLocation: UserRowContentLocation = UserRowContentLocation.None,
    content: @Composable () -> Unit = {}

){
    UserRow(
        modifier = modifier,
        accountId = user.id,
        photoUrl = user.photoUrl,
        userName = user.fullname(),
        userHandle = user.handle,
        iconHeight = iconHeight,
        topNameHandleTextSize = topNameHandleTextSize,
        bottomNameHandleTextSize = bottomNameHandleTextSize,
        userNameMaxLines = userNameMaxLines,
        nameFontColor = nameFontColor,
        handleFontColor = handleFontColor,
        contentPadding = contentPadding,
        onClick=onClick, contentLocation = contentLocation, content=content)
}

/**
 * Same forwarding as the User overload, but here the name and handle colors default to
 * Color.Unspecified. Text then takes its color from the passed userRowNameStyle or
 * userRowHandleStyle, or from the ambient content color, instead of from the template's default
 * text colors.
 */
@Composable
fun UserRow(
    modifier: Modifier = Modifier,
    user: UserEntity,
    iconHeight: Dp = LocalThemeTemplate.current.userRowTemplate().userRowIconSize,
    topNameHandleTextSize:TextUnit = LocalThemeTemplate.current.userRowTemplate().userRowTopNameHandleTextSize,
    bottomNameHandleTextSize:TextUnit = LocalThemeTemplate.current.userRowTemplate().userRowBottomNameHandleTextSize,
    userNameMaxLines:Int = 1,
    nameFontColor: Color = Color.Unspecified,
    handleFontColor: Color = Color.Unspecified,
    contentPadding: PaddingValues = PaddingValues(vertical = 5.dp),
    onClick: ((accountId: Long)->Unit)? = null,
    contentLocation: UserRowContentLocation = UserRowContentLocation.None,
    content: @Composable () -> Unit = {}

){
    UserRow(
        modifier = modifier,
        accountId = user.id,
        photoUrl = user.photoUrl,
        userName = user.fullname(),
        userHandle = user.handle,
        iconHeight = iconHeight,
        topNameHandleTextSize = topNameHandleTextSize,
        bottomNameHandleTextSize = bottomNameHandleTextSize,
        userNameMaxLines = userNameMaxLines,
        nameFontColor = nameFontColor,
        handleFontColor = handleFontColor,
        contentPadding = contentPadding,
        onClick=onClick,
        contentLocation = contentLocation,
        content=content
    )
}

/**
 * Core user row: an outer Column holds a Row (photo, text column, optional right-hand slot), then
 * an optional slot below that Row. contentLocation picks where content is composed: UnderText,
 * UnderTextNoHeightConstrait, RightOfRow or UnderRow. For any other value, including None and
 * None_Center_Identification, content is not composed at all.
 */
@Composable
fun UserRow(
    modifier: Modifier = Modifier,
    accountId: Long,
    photoUrl: String,
    userName: String,
    userHandle: String,
    iconHeight: Dp = LocalThemeTemplate.current.userRowTemplate().userRowIconSize,
    userProfileImageShape: Shape = LocalThemeTemplate.current.userRowTemplate().userRowProfileImageShape,
    topNameHandleTextSize:TextUnit = LocalThemeTemplate.current.userRowTemplate().userRowTopNameHandleTextSize,
    bottomNameHandleTextSize:TextUnit = LocalThemeTemplate.current.userRowTemplate().userRowBottomNameHandleTextSize,
    userNameMaxLines:Int = 1,
    nameFontColor: Color = LocalThemeTemplate.current.userRowTemplate().userRowDefaultNameTextColor,
    handleFontColor: Color = LocalThemeTemplate.current.userRowTemplate().userRowDefaultHandleTextColor,
    nameAboveHandle: Boolean = LocalThemeTemplate.current.userRowTemplate().userRowNameAboveHandle,
    contentPadding: PaddingValues = PaddingValues(vertical = 5.dp),
    onClick: ((accountId: Long)->Unit)? = null,
    contentLocation: UserRowContentLocation = UserRowContentLocation.None,
    content: @Composable () -> Unit = {}
){
    // The caller's modifier sits outside the width and padding added here. For example, a caller
    // padding of 8dp plus the default vertical contentPadding of 5dp leaves 13dp above the photo.
    Column(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .padding(contentPadding)
        )
    ) {
        // The click handler is attached to the inner Row only, so the UnderRow slot and the
        // contentPadding area are outside the click target.
        var rowModifier = Modifier.fillMaxWidth()
        if (onClick != null) {
            // Keying remember on onClick and accountId keeps the same lambda across recompositions
            // and builds a new one, capturing the new id, only when either key changes.
            rowModifier = rowModifier.clickable(onClick = remember(onClick, accountId) { { onClick?.invoke(accountId) } })
        }
        Row(
            modifier = rowModifier
        ) {
            // size comes before padding, so the 2dp inset is taken from inside the iconHeight box.
            // A 46dp icon therefore shows a 42dp image, and the clip shapes that inner area.
            val imageModifier = Modifier.size(iconHeight)
                .padding(2.dp, 2.dp)
                    .clip(userProfileImageShape)
            if (onClick != null) {
                // the returned modifier is not applied; clicks are handled by the row
                imageModifier.clickable(onClick = remember(onClick, accountId) { { onClick.invoke(accountId) } })
            }

            // The default profile image is shown while loading, on load error, and as Coil's
            // fallback for null data. Crop with TopCenter keeps the top of non-square photos.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(photoUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = imageModifier,
                placeholder = painterResource(getDefaultProfileImage()),
                error = painterResource(getDefaultProfileImage()),
                fallback = painterResource(getDefaultProfileImage()),

                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )


            // Outside UnderTextNoHeightConstrait, the text column is fixed to the icon's height,
            // so the text and any UnderText content must share exactly iconHeight.
            var nameModifier: Modifier = Modifier
            if (contentLocation != UserRowContentLocation.UnderTextNoHeightConstrait) {
                nameModifier = nameModifier.height(iconHeight)
            }
            // weight(1f) makes this column take only the width left after the photo and any
            // RightOfRow box are measured, so long names ellipsize instead of pushing the
            // right-hand slot out.
            nameModifier = nameModifier.padding(start = 5.dp)
                .weight(1f)
            if (onClick != null) {
                // the returned modifier is not applied; clicks are handled by the row
                nameModifier.clickable(onClick = remember(onClick, accountId) { { onClick.invoke(accountId) } })
            }
            // Only None_Center_Identification centers the text vertically within the column; every
            // other location stacks it from the top.
            Column(
                verticalArrangement = if(contentLocation == UserRowContentLocation.None_Center_Identification)Arrangement.Center else Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = nameModifier

            ) {
                // The first line is bold in topNameHandleTextSize and the second is normal weight
                // in bottomNameHandleTextSize. With the name on top, the handle line is dropped
                // when the handle is empty; with the handle on top, both lines are always
                // composed.
                if (nameAboveHandle) {
                    // The explicit color, fontSize and fontWeight here take precedence over the
                    // same properties in userRowNameStyle.
                    Text(
                        text = userName,
                        color = nameFontColor,
                        fontSize = topNameHandleTextSize,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = userNameMaxLines,
                        style = LocalThemeTemplate.current.userRowTemplate().userRowNameStyle,
                    )


                    if (userHandle.isNotEmpty()){
                        Text(
                            text = userHandle,
                            color = handleFontColor,
                            fontSize = bottomNameHandleTextSize,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalThemeTemplate.current.userRowTemplate().userRowHandleStyle
                        )
                    }
                }
                else{
                    Text(
                        text = userHandle,
                        color = handleFontColor,
                        fontSize = topNameHandleTextSize,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalThemeTemplate.current.userRowTemplate().userRowHandleStyle
                    )

                    Text(
                        text = userName,
                        color = nameFontColor,
                        fontSize = bottomNameHandleTextSize,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = userNameMaxLines,
                        style = LocalThemeTemplate.current.userRowTemplate().userRowNameStyle
                    )


                }
                // The weighted Box gets whatever height the text leaves inside the fixed
                // iconHeight column. For example, with a 46dp icon and 38dp of text, the content
                // is squeezed into 8dp.
                if (contentLocation == UserRowContentLocation.UnderText) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        content()
                    }
                }
                // With no weight and no fixed column height, the content takes its own height and
                // the text column grows to fit it.
                if (contentLocation == UserRowContentLocation.UnderTextNoHeightConstrait) {
                    Box(
                        modifier = Modifier
                    ) {
                        content()
                    }
                }

            }
            // heightIn caps the right-hand content at iconHeight. Because this Box is unweighted,
            // it is measured before the weighted text column and keeps its own width.
            if (contentLocation == UserRowContentLocation.RightOfRow) {
                Box(
                    modifier = Modifier.heightIn(0.dp, iconHeight)
                ) {
                    content()
                }
            }
        }
        // Placed below the Row, so the content gets the full padded width and is not part of the
        // clickable area.
        if (contentLocation == UserRowContentLocation.UnderRow) {
            Box(
                modifier = Modifier
            ) {
                content()
            }
        }
    }
}
/**
 * Variant that puts name and handle side by side on one line, with content below them. Both texts
 * share fontSize (15sp by default), and the image is clipped to MaterialTheme.shapes.medium rather
 * than the template shape. It sets no placeholder or error image.
 */
@Composable
fun UserRowHorizontal(
    modifier: Modifier = Modifier,
    accountId: Long,
    photoUrl: String,
    userName: String,
    userHandle: String,
    iconHeight: Dp = LocalThemeTemplate.current.userRowTemplate().userRowIconSize,
    fontSize:TextUnit = 15.sp,
    nameFontColor: Color= Color.Unspecified,
    handleFontColor: Color= Color.Unspecified,
    nameBeforeHandle: Boolean =LocalThemeTemplate.current.userRowTemplate().userRowNameAboveHandle,
    contentPadding: PaddingValues = PaddingValues(vertical = 5.dp),
    onClick: ((accountId: Long)->Unit)? = null,
    content: @Composable () -> Unit = {}
){
    // The clickable is always attached but enabled only when onClick is non-null. Because it comes
    // after padding, the contentPadding margin is not part of the click target.
    Row(

        modifier = modifier.then(Modifier
                .padding(contentPadding)
                .fillMaxWidth()
                .clickable(enabled = onClick != null, onClick = remember(onClick, accountId) { { onClick?.invoke(accountId)} } )
        )
    ){
        // As in UserRow, the 2dp inset is inside iconHeight, so a 46dp icon draws a 42dp image.
        val imageModifier = Modifier.size(iconHeight)
            .padding(2.dp, 2.dp)
            .clip(MaterialTheme.shapes.medium)
        if (onClick != null) {
            // the returned modifier is not applied; clicks are handled by the row
            imageModifier.clickable(onClick = remember(onClick, accountId) { { onClick.invoke(accountId) } })
        }
        // Without placeholder, error or fallback painters, nothing is drawn in this slot until the
        // image loads, or if it fails.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(photoUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = imageModifier,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )
        // The weighted column takes the width left beside the image and centers the text line and
        // content vertically.
        Column(
            modifier = Modifier.weight(1f)
            ,
            verticalArrangement = Arrangement.Center,
        ){

            // The two texts sit in one Row; whichever text carries the 5dp start padding provides
            // the gap beside it.
            Row(
                modifier = Modifier.padding(start = 5.dp)
            ) {
                if(nameBeforeHandle) {
                    Text(
                        text = userName,
                        color = nameFontColor,
                        fontSize = fontSize,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // With the name first, an empty handle is skipped. With the handle first, the
                    // handle is always composed and an empty name is skipped.
                    if (userHandle.isNotEmpty()) {
                        Text(
                            text = userHandle,
                            color = handleFontColor,
                            fontSize = fontSize,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier.padding(start=5.dp)
                        )
                    }
                }
                else{
                    Text(
                        text = userHandle,
                        color = handleFontColor,
                        fontSize = fontSize,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.padding(start=5.dp)
                    )

                    if (userName.isNotEmpty()){
                        Text(
                            text = userName,
                            color = nameFontColor,
                            fontSize = fontSize,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }

                }
            }

            // The content slot always sits under the name/handle line inside the weighted column.
            Box(
                modifier = Modifier
            ){
                content()
            }
        }


    }
}
/**
 * Same image-plus-text layout for a content item, reporting contentId on click. Unlike the user
 * rows, iconHeight defaults to a fixed 46dp. Image shape and text styles come from
 * contentRowTemplate, falling back to RectangleShape and LocalTextStyle when the template returns
 * null.
 */
@Composable
fun ContentRow(
    modifier: Modifier = Modifier,
    contentId: Long,
    coverArtUrl: String,
    contentName: String,
    contentType: String,
    iconHeight: Dp = 46.dp,
    titleFontSize : TextUnit = LocalThemeTemplate.current.contentRowTemplate().contentRowDefaultContentNameTextSize,
    typeFontSize : TextUnit = LocalThemeTemplate.current.contentRowTemplate().contentRowDefaultContentTypeTextSize,
    contentNameMaxLines: Int = 1,
    titleFontColor: Color = LocalThemeTemplate.current.contentRowTemplate().contentRowDefaultContentNameTextColor,
    typeFontColor: Color = LocalThemeTemplate.current.contentRowTemplate().contentRowDefaultContentTypeTextColor,
    contentPadding: PaddingValues = PaddingValues(vertical = 5.dp),
    onClick: ((contentId: Long)->Unit)? = null,
    content: @Composable () -> Unit = {}
){
    // The whole row is the click target. The id passed to onClick is contentId.
    Row(
        modifier = modifier.then(Modifier
            .padding(contentPadding)
            .fillMaxWidth()
            .clickable ( onClick = remember(onClick, contentId) { { onClick?.invoke(contentId)} } )
        )
    ){
        // With the default 46dp icon, the 2dp padding inside size leaves a 42dp image clipped to
        // the template shape.
        val imageModifier = Modifier.size(iconHeight)
            .padding(2.dp, 2.dp)
            .clip(LocalThemeTemplate.current.contentRowTemplate().contentRowImageShape ?: RectangleShape)
        if (onClick != null) {
            // the returned modifier is not applied; clicks are handled by the row
            imageModifier.clickable(onClick = remember(onClick, contentId) { { onClick.invoke(contentId) } })
        }
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(coverArtUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = imageModifier,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the text column the width that remains after the image and the trailing
        // Box.
        val textModifier = Modifier
            .padding(start = 5.dp)
            .weight(1f)
        if (onClick != null) {
            // the returned modifier is not applied; clicks are handled by the row
            textModifier.clickable(onClick = remember(onClick, contentId) { { onClick.invoke(contentId) } })
        }
        // Text is stacked from the top of the row, unlike UserRowHorizontal, which centers its
        // column.
        Column(
            modifier = textModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){

            Text(
                text = contentName,
                color = titleFontColor,
                fontSize = titleFontSize,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = contentNameMaxLines,
                style = LocalThemeTemplate.current.contentRowTemplate().contentRowDefaultContentNameTextStyle ?: LocalTextStyle.current
            )
            // The type line is omitted entirely when contentType is empty, leaving only the title.
            if(contentType.isNotEmpty()){
                Text(
                    text = contentType,
                    color = typeFontColor,
                    fontSize = typeFontSize,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalThemeTemplate.current.contentRowTemplate().contentRowDefaultContentTypeTextStyle ?: LocalTextStyle.current
                )
            }

        }
        // The trailing content Box is given exactly iconHeight, not a maximum as in UserRow's
        // RightOfRow slot, so short content still takes the full row height.
        Box(
            modifier = Modifier
                .height(iconHeight)
        ){
            content()
        }


    }
}
