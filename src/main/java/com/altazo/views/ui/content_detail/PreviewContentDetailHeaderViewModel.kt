/*
 * Supplies fixed sample values for the content-detail header contract, so a header can be laid out
 * from constant data. Text, image and visibility values that could change are wrapped in Compose
 * mutable state and exposed through read-only getters. Composables that read them during
 * composition would recompose on a write, though only this class can write them. Other values are
 * constant getters. Of the settable members, maximumConstraints and onScrollDeltaChanged keep what
 * is assigned.
 */
package com.altazo.views.ui.content_detail

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeader
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope

internal class PreviewContentDetailHeaderViewModel : IContentDetailHeader {

    /**
     * Held in state rather than returned as a constant, so a later write from inside this class
     * would update observers; it starts as a fixed string.
     */
    private val contentDetailNameState = mutableStateOf("Sneak Peek")
    override val contentDetailName: String
        get() = contentDetailNameState.value
    private val showContentDetailNameState = mutableStateOf(true)
    override val showContentDetailName: Boolean
        get() = showContentDetailNameState.value
    /**
     * The handle is empty while its show flag is true, so a renderer that trusts the flag shows an
     * empty handle.
     */
    override val contentDetailHandleName: String
        get() = ""
    override val showContentDetailHandleName: Boolean
        get() = true
    private val contentDetailSubtitleState = mutableStateOf("2 Videos")
    override val contentDetailSubtitle: String
        get() = contentDetailSubtitleState.value
    override val showContentDetailSubtitle: Boolean
        get() = true
    private val contentDetailHeaderImageUrlState = mutableStateOf("https://media.example/preview/header.jpg")
    override val contentDetailHeaderImageUrl: String
        get() = contentDetailHeaderImageUrlState.value
    override val contentDetailHeaderLogoImageUrl: String
        get() = "https://media.example/preview/logo.jpg"
    private val contentDetailHeaderProfileImageUrlState = mutableStateOf("https://media.example/preview/header.jpg")
    override val contentDetailHeaderProfileImageUrl: String
        get() = contentDetailHeaderProfileImageUrlState.value
    override val showContentDetailTextPostHeader: Boolean
        get() = true
    /**
     * Verification is both false and hidden, so no badge logic is exercised.
     */
    override val contentIsVerified: Boolean
        get() = false
    override val showContentIsVerified: Boolean
        get() = false
    override val contentDetailHeaderVideoUrl: String
        get() = ""
    /**
     * Video display stays off, matching the empty video URL above.
     */
    override val showContentDetailHeaderVideo: Boolean
        get() = false
    override val contentDetailHeaderLogoBackgroundImageUrl: String
        get() = ""
    override val showContentHeaderImage: Boolean
        get() = true
    override val showContentHeaderLogoImage: Boolean
        get() = true
    override val showContentHeaderLogoBackgroundImage: Boolean
        get() = true
    private val showContentHeaderProfileImageState = mutableStateOf(true)
    override val showContentHeaderProfileImage: Boolean
        get() = showContentHeaderProfileImageState.value
    override val showContentDetailHeaderLargeTitle: Boolean
        get() = false

    override val showContentDetailContentList: Boolean
        get() = TODO("Not yet implemented")
    override val contentListItems: ContentDetailRowContent
        get() = TODO("Not yet implemented")

    /**
     * Starts as a no-op, so scroll reports are ignored until a caller assigns a handler; the
     * assigned lambda is stored.
     */
    override var onScrollDeltaChanged: (scrollDelta: Float) -> Unit = {}

    override var additionalCollapsableHeights: MutableMap<String, Dp>
        get() = TODO("Not yet implemented")
        set(value) {}

    override var collapsables: MutableMap<String, CollapsableItem>
        get() = TODO("Not yet implemented")
        set(value) {}

    override var scrollScaleFactor: Float
        get() = TODO("Not yet implemented")
        set(value) {}
    /**
     * Constraints(0, 0, 0, 0) sets the minimum and maximum width and height to zero. Readers see a
     * zero-size box until a layout writes real bounds through the setter, which updates the state
     * and recomposes those readers.
     */
    private val maximumConstraintsState = mutableStateOf(Constraints(0, 0, 0, 0))
    override var maximumConstraints: Constraints
        get() = maximumConstraintsState.value
        set(value) {maximumConstraintsState.value = value}

    /**
     * Because this is a getter, each read constructs a new User from literal values rather than
     * returning one stored instance.
     */
    override val contentOwner: User
        get() = User(1786405,"Shazaam!","Shabaam!","@Shazaam!",0, true,"",0,"https://cdn.example/media/preview-thumb.png",emptyList(),"","","",0,false)

    override fun performDeleteTextPost(context: Context, content: Content) {
        TODO("Not yet implemented")
    }

    override val content: Content
        get() = TODO("Not yet implemented")

    override fun performFlagContent(
        context: Context,
        content: Content,
        completionBlock: () -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override val navigationSettings: MasterNavigationSettings
        get() = TODO("Not yet implemented")
    override val scope: CoroutineScope
        get() = TODO("Not yet implemented")

}
