package com.altazo.app_common.datamodel.content

import android.os.Parcelable
import com.google.gson.Gson
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.interfaces.IDisplayRateable
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.common.compose.datamodel.ContentDataModel
import com.altazo.common.compose.datamodel.activity.ActivityMetaData
import com.altazo.common.compose.datamodel.custom_list.CustomListMetaData
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IContentTextPost
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ILinkToChat
import com.altazo.common.compose.datamodel.interfaces.IProducerInfo
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.datamodel.quiz.QuizQuestionWrapper
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.GameLevelResponse
import com.altazo.sdk.responses.GameObjectResponse
import com.altazo.sdk.responses.PackResponse

class Content : IFavoritable, ILikeable, ICommentable, IShareable, IRateable, IDisplayRateable, IJoinable, IFlagable,
    IGroup, IProducerInfo, Parcelable, ISourceableContent, ICardCellHeaderIdentification, ILinkToChat,
    IContentTextPost, IHasTimestamp, ILiveStream{

    /**
     * These non-null properties have no initializer, so Kotlin requires every constructor path to
     * assign them before the object is used.
     */
    override var producer: String
    var seriesTitle: String
    var seasonName: String
    var episodeNumber: Int
    override var producerPhoto: String
    var videoUrl: String
    var description: String
    var starName: String
    var starThumbPhoto: String
    var starCoverPhoto: String
    var starAlbumId: Long
    var aboutTitle: String
    var aboutSubtitle: String
    var aboutVideoUrl: String
    override var identificationIconUrl: String
    override var identificationTitle: String
    override var headerIdentificationId: Long
    var contentOwner: User
    var activityMetaData: ActivityMetaData
    var customListMetadata: CustomListMetaData
    var quizQuestion: QuizQuestionWrapper
    var defaultCoverImage: String
    var assetContentMetaData: List<ContentDataModel>
    var metaData: String
    /**
     * Nullable with a null default, so these stay null unless set later. Callers must handle their
     * absence.
     */
    var packResponse: PackResponse? = null
    var levelResponse: GameLevelResponse? = null
    var objectResponse: GameObjectResponse? = null
    var isContentOwner: Boolean
    var newsMetaData: NewsMetaData? = null
    var asCustomList: CustomList? = null

    /**
     * Uses the SDK's shared Gson. Pass a Gson explicitly through the two-argument form to parse
     * with a different instance.
     */
    constructor(album: AlbumFullResponse) : this(Altazo.getInstance().gson, album)

    /**
     * The offer is computed from the same Gson and album before delegating. Kotlin forbids
     * instance members in a delegation argument, so extractOffer cannot read this object's
     * properties.
     */
    constructor(
        gson: Gson,
        album: AlbumFullResponse
        )
            : this(
        gson,
        album,
        extractOffer(gson, album)
    )
}
