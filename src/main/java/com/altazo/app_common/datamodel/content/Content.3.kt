package com.altazo.app_common.datamodel.content

import android.os.Parcelable
import com.google.gson.Gson
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.group.GroupMetaData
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
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.custom_list.CustomListMetaData
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IContentTextPost
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ILinkToChat
import com.altazo.common.compose.datamodel.interfaces.IProducerInfo
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.MediaType
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.OfferResponse
import org.jsoup.Jsoup

/**
 * Display model that merges album and offer responses for the many UI interfaces below. Most
 * setters return this so calls can be chained.
 */
class Content(id: Long = -1, ratingCount: Long = 0L) : IFavoritable, ILikeable, ICommentable, IShareable, IRateable, IDisplayRateable,
    IJoinable, IFlagable, IGroup, IProducerInfo, Parcelable, ISourceableContent, ICardCellHeaderIdentification, ILinkToChat, IContentTextPost,
    IHasTimestamp,
    ILiveStream
{

    // Builds the content from an optional album plus a required offer. The id falls back to -1
    // when there is no album.
    constructor(gson : Gson , album: AlbumFullResponse?, offer: OfferResponse) : this(
        id = album?.albumId ?: -1L
    )
    {
        // Title starts empty and is replaced below only by album metadata, album fields or the
        // type-specific branch.
        this.title = ""


        // An album that is present but fails isValid is skipped entirely, and the episode fallback
        // below is skipped too because album is non-null, so such content keeps its defaults.
        album?.takeIf { it.isValid() }?.let { album ->


            originalData.put(ORIGNAL_DATA_TYPE_ALBUM, gson.toJson(album))

            this.albumId = album.albumId
            this.contentType = album.albumType
            this.contentSlug = album.subType.orEmpty()
            // linked details here
            this.linkedId = album.linkedObjectId
            this.linkedType = album.linkedObjectType

            setTimestamp(album.dateCreated)
            setLikeCount(album.likeCount)
            setLiked(album.isHasLiked())
            // Negative comment counts from the response are clamped to 0.
            setCommentCount(album.commentsCount.coerceAtLeast(0))
            setFavoriteCount(album.favoriteCount)
            // A missing favorite flag counts as not favorited.
            setFavorite(album.isFavorite() ?: false)
            this.favoriteId = album.favoriteId
            setShareCount(album.sharedCount ?: 0L)
            this.coverImage = album.coverAsset?.fullURL ?: ""
            this.coverImageId = album.coverAsset?.assetId ?: -1L
            this.watchedCount = album.clickedCount ?: 0
            this.audienceIds = album.audiences.map{ item -> item.id}
            this.categoryIds = album.categories.map{ category -> category.categoryId }
            this.description = album.description
            setFlagableId(album.albumId)
            this.visibility = album.visibility
            // Metadata that fails to parse counts as no match. The first series audience wins, and
            // -1 means none.
            this.audienceIdForSeries = album.audiences.filter { audience ->
                val metaData = try { gson.fromJson(audience.metaData, ContentMetaData::class.java) } catch(e:Throwable){null}
                metaData?.zobject != null && metaData.zobject == Constants.LIST_CONTENT_TYPE_SERIES
            }.firstOrNull()?.id ?: -1
            // This takes the first audience whose type string equals contentType, or -1 when none
            // matches.
            this.audienceIdForTopicPost = album.audiences.filter { audience ->
                audience.audienceType.equals(this.contentType)
            }.firstOrNull()?.id ?: -1
            // This replaces the category list assigned above. Only audiences whose metadata parses
            // with a category zobject contribute their altazo_audience_id, and -1 placeholders are
            // dropped.
            this.categoryIds = album.audiences.map { audience ->
                val metaData = try { gson.fromJson(audience.metaData, ContentMetaData::class.java) } catch(e:Throwable){null}
                return@map if(metaData?.zobject != null && metaData.zobject == Constants.LIST_CONTENT_TYPE_CATEGORY) metaData.altazo_audience_id else -1L
            }.filter { it != -1L }.toList()

            this.userRating = album.userRating?.ratingValue?.toDouble() ?: 0.0
            setRating(album.overallRating?.value?.toDouble() ?: 0.0)
            this.ratingCount = album.overallRating?.ratingCount ?: 0L
            setUserHasRated(album.userRating != null)
            // Ownership needs a non-null ownerId that equals the signed-in account id.
            this.isContentOwner = album.ownerId != null && album.ownerId == AccountHelp.accountIdSafe()
            this.contentOwner = User.from(album.owner)
            this.assets = album.assets.toList()
            this.assetCount = album.assetCount ?: 0
            this.metaData = album.metaData ?: ""



            // When valid, metadata replaces the description taken from the album above, and it
            // also supplies the about fields.
            val albumMetaData = ContentMetaData(gson, album.metaData)
            if (albumMetaData.isValid) {
                this.title = albumMetaData.title
                this.detailImage = albumMetaData.cover_photo
                this.summary = albumMetaData.description
                this.totalCount = albumMetaData.total_episodes.toString()
                this.thumbPhoto = albumMetaData.thumb_photo
                this.description = albumMetaData.description
                this.episodeNumber = albumMetaData.episode_number
                this.aboutVideoUrl = albumMetaData.videos.firstOrNull()?.zype_video_url ?: ""

                this.aboutTitle = albumMetaData.title
                this.aboutSubtitle = ""
                // An empty metadata thumbnail falls back to the cover asset URL, then to an empty
                // string.
                this.starThumbPhoto = albumMetaData.thumb_photo.takeIf { it.isNotEmpty() } ?:
                        album.coverAsset?.fullURL ?: ""
            }

            // This runs before the switch on type, so content matching both this check and
            // Type.Group gets the same group fields assigned twice, with the same values.
            if (Constants.LIST_CONTENT_TYPE_GROUPS == this.contentType) {

                this.totalCount = album.userCount?.toString() ?: "0"
                this.title = album.title
                this.detailImage = album.coverAsset?.fullURL ?: ""
                this.identificationIconUrl = album.coverAsset?.fullURL ?: ""


                parseJoinableValues(album)
                setGroupId(album.albumId ?: -1L)
                setGroupImageId(album.coverAsset?.assetId ?: -1L)
                setGroupImageUrl(album.coverAsset?.fullURL ?: "")
                setGroupName(album.title)
                setGroupAbout(album.description)
                setGroupAudiences(album.audiences.map {             it.id         })
                // The group counts as private whenever public permissions do not allow writing.
                setGroupPrivate(album.publicPermissions.canWrite().not())
                setGroupChatId(album.linkedObjectId)
                setGroupOwnerId(album.owner.accountId)
                val groupMetaData = GroupMetaData(gson, album.metaData)
                setGroupAudienceId(groupMetaData.groupAudienceId)
                setGroupAudienceOperator(AudienceOperator.OR)
                // The group audience always comes first. For example, a valid multiverse gives
                // [groupAudienceId, multiverseAudienceId], and otherwise only [groupAudienceId].
                this.audienceIdsForPosting = groupMetaData.groupMultiverse.isValid.let { isValid ->
                    if(isValid)listOf(groupMetaData.groupAudienceId,groupMetaData.groupMultiverse.audienceId) else listOf(groupMetaData.groupAudienceId) }
                setGroupMultiverse(groupMetaData.groupMultiverse)
                setTeleportUrl(groupMetaData.teleportUrl)
            }
            // This follows the metadata block, so a title set per type here replaces the metadata
            // title.
            when (type) {

                Type.Group ->{
                    this.totalCount = album.userCount?.toString() ?: "0"
                    this.title = album.title
                    this.detailImage = album.coverAsset?.fullURL ?: ""
                    this.identificationIconUrl = album.coverAsset?.fullURL ?: ""


                    parseJoinableValues(album)
                    setGroupId(album.albumId ?: -1L)
                    setGroupImageId(album.coverAsset?.assetId ?: -1L)
                    setGroupImageUrl(album.coverAsset?.fullURL ?: "")
                    setGroupName(album.title)
                    setGroupAbout(album.description)
                    setGroupAudiences(album.audiences.map {             it.id         })
                    setGroupPrivate(album.publicPermissions.canWrite().not())
                    setGroupChatId(album.linkedObjectId)
                    setGroupOwnerId(album.owner.accountId)
                    val groupMetaData = GroupMetaData(gson, album.metaData)
                    setGroupAudienceId(groupMetaData.groupAudienceId)
                    setGroupAudienceOperator(AudienceOperator.OR)
                    this.audienceIdsForPosting = groupMetaData.groupMultiverse.isValid.let { isValid ->
                        if(isValid)listOf(groupMetaData.groupAudienceId,groupMetaData.groupMultiverse.audienceId) else listOf(groupMetaData.groupAudienceId) }
                    setGroupMultiverse(groupMetaData.groupMultiverse)
                    setTeleportUrl(groupMetaData.teleportUrl)
                }
                Type.Team,Type.Influencer ->{
                    this.totalCount = album.userCount?.toString() ?: "0"
                    this.title = album.title
                    this.detailImage = album.coverAsset?.fullURL ?: ""
                    this.identificationIconUrl = album.coverAsset?.fullURL ?: ""


                    parseJoinableValues(album)
                    setGroupId(album.albumId ?: -1L)
                    setGroupImageId(album.coverAsset?.assetId ?: -1L)
                    setGroupImageUrl(album.coverAsset?.fullURL ?: "")
                    setGroupName(album.title)
                    setGroupAbout(album.description)
                    setGroupAudiences(album.audiences.map {             it.id         })
                    setGroupPrivate(album.publicPermissions.canWrite().not())
                    setGroupChatId(album.linkedObjectId)
                    setGroupOwnerId(album.owner.accountId)
                    val groupMetaData = GroupMetaData(gson, album.metaData)
                    setGroupAudienceId(groupMetaData.groupAudienceId)
                    setGroupAudienceOperator(AudienceOperator.OR)
                    this.audienceIdsForPosting = groupMetaData.groupMultiverse.isValid.let { isValid ->
                        if(isValid) listOf(groupMetaData.groupAudienceId,groupMetaData.groupMultiverse.audienceId) else listOf(groupMetaData.groupAudienceId) }
                    setGroupMultiverse(groupMetaData.groupMultiverse)
                    setTeleportUrl(groupMetaData.teleportUrl)
                }
                Type.Instructor ->{
                    this.title  =album.title
                }
                Type.Topic ->{
                    this.title = album.title

                }
                Type.News ->{
                    this.title = album.title
                    this.detailImage = album.coverAsset?.fullURL ?: ""
                    this.newsMetaData = NewsMetaData(gson, album.metaData)
                    this.identificationIconUrl = album.coverAsset?.fullURL ?: ""
                    this.aboutTitle = album.title
                    // Jsoup drops the HTML markup so only the text content remains.
                    this.description = Jsoup.parse(album.description).text()

                    if(isValid){
                        setTimestamp(this.newsMetaData?.timestamp_2 ?: 0L)
                    }

                    // Only assets with non-blank metadata are parsed. A parse failure yields a
                    // default ContentDataModel, which is kept only if it passes the content-type
                    // and active filters. Survivors are ordered by their order field.
                    this.assetContentMetaData = album.assets
                        .filter { !it.metaData.isNullOrBlank() }
                        .map { asset ->
                            try {
                                asset.metaData?.let { meta ->
                                    gson.fromJson(meta, ContentDataModel::class.java)
                                } ?: ContentDataModel()
                            } catch (e: Throwable) {
                                ContentDataModel()
                            }
                        }
                        .filter { !it.isUndefinedContentType() }
                        .filter { it.active }
                        .sortedBy { it.order }
                        .toList()

                        println( assetContentMetaData.any { !it.isUndefinedContentType() })

                }
                Type.Post ->{
                    this.title  =album.title
                    this.description = album.description
                    this.detailImage = album.coverAsset?.fullURL ?: ""
                    // This reads the lateinit assets, so it has to stay after they are assigned
                    // above. The attached media type wins, and the plain media type is used only
                    // when the first asset has none.
                    var attachedMediaType = assets.firstOrNull()?.attachedMediaType ?: MediaType.NULL
                    if (attachedMediaType == MediaType.NULL) {
                        attachedMediaType = assets.firstOrNull()?.mediaType ?: MediaType.NULL
                    }
                    when(attachedMediaType){
                        // first() cannot throw here, because a non-NULL media type means
                        // firstOrNull found an asset.
                        MediaType.IMAGE -> assets.first().fullURL.let { this.detailImage = it }
                        MediaType.VIDEO -> assets.first().attachedAssetURL.let { this.videoUrl = it }
                        else -> {}
                    }
                    this.activityMetaData = ActivityMetaData(gson, album.metaData)
                    this.identificationIconUrl =activityMetaData?.originalContent?.fullUrl ?:""
                    this.identificationTitle = activityMetaData?.originalContent?.displayName ?:""
                    setHeaderIdentificationId(this.albumId)

                }
                Type.TopicCategory ->{
                    this.title  =album.title
                }
                Type.TopicPost ->{
                    this.title  =album.title

                }
                Type.CustomList ->{
                    // The description comes from the custom-list metadata about text, or is empty
                    // when that metadata is null.
                    customListMetadata = CustomListMetaData(gson, album.metaData)
                    this.asCustomList = CustomList(gson, album)
                    this.title = album.title
                    this.description = customListMetadata?.about  ?: ""
                    this.identificationIconUrl = album.coverAsset?.fullURL.orEmpty()
                    this.identificationTitle = album.owner?.display ?:""
                }
                else -> {this.title = album.title
                }
            }
            parseAudiences(gson, album.audiences)
        }

        // The offer is parsed after the album block, so any field it assigns overrides the value
        // taken from the album.
        parseOfferForData(offer, gson)
       // This applies only without an album. Both id and albumId take altazo_album_id so the two
       // stay equal.
       if(album == null){
           val episodeMetaData = EpisodeMetaData(gson,  offer.metaData)
           if(episodeMetaData.isValid){
               this.episodeNumber = episodeMetaData.episode_number
               this.description = episodeMetaData.description
               this.albumId = episodeMetaData.altazo_album_id
               this.id = episodeMetaData.altazo_album_id
           }
       }
        // header identification depends on the content type's position in Type
        when (type.ordinal) {
            // These cases match Type entries by declaration position, so reordering or inserting
            // entries in Type silently changes which content gets which header.
            10 ->{
                this.identificationIconUrl = coverImage
                setHeaderIdentificationId(this.albumId)
            }
            3 ->{
                this.identificationIconUrl = starThumbPhoto
                this.identificationTitle = starName
                setHeaderIdentificationId(starAlbumId)
            }
            5, 12 ->{
                this.identificationIconUrl = starThumbPhoto
                setHeaderIdentificationId(starAlbumId)
            }
            else ->{setHeaderIdentificationId(this.albumId) }
        }


    }

    // Only the valid-album branch of the album/offer constructor assigns this; reading it on a
    // Content built any other way throws UninitializedPropertyAccessException.
    private lateinit var assets: List<AssetResponse>

    internal var assetCount: Int = 0
        private set

    override fun setAssetCount(c : Int) : IProducerInfo {
        this.assetCount = c
        return this
    }

    // This starts from the constructor argument and is overwritten by the album's overall rating
    // count when a valid album is parsed.
    internal var ratingCount: Long = ratingCount

    override fun getRatingCount(): Long { return this.ratingCount }
    override fun setRatingCount(c: Long): IDisplayRateable {
        this.ratingCount = c
        return  this
    }

    override fun getIsister(): Boolean {return false}



    private var userRating: Double = 0.0
    override fun getUserRating() : Double {return userRating}
    override fun setUserRating(r: Double) : IRateable {
        userRating = r
        return this
    }



    private var id:Long = id
    override fun setId(i: Long): Content {
        id = i
        return this
    }
    override fun getId() : Long { return id}
    private val originalData = HashMap<String,String>()
    // Returns true when no stored string equals obj's Gson JSON. An empty map therefore always
    // reports a change.
    override fun hashChangedFromInsert(obj: Any?) : Boolean{ return originalData.values.none { dataOfFields ->
        dataOfFields == Gson().toJson(obj)
    } }
    override fun saveChangedFieldData(obj: Any?) {
        // This keeps one entry per runtime class, so a later save of the same class replaces the
        // earlier one. A null obj is stored under the empty key as the text "null".
        originalData.put(obj?.javaClass?.toGenericString()?: "", obj.toString())
    }

    override fun fetchLevel() : Int {
        return when(type) {
            Type.Video -> 3
            Type.Audio -> 5
            Type.Photo -> 5
            Type.Team -> 1
            Type.Group -> 2
            else -> 0 }
    }

    // This stores the string under the same key the album constructor uses, so
    // getOriginalDataAlbum reads it back.
    fun setOriginalData(dataString: String): Content {
        originalData.put(ORIGNAL_DATA_TYPE_ALBUM, dataString)
        return this
    }
    // When nothing is stored under the album key, this falls back to the empty key, and Gson
    // returns null for that input.
    fun getOriginalDataAlbum() : AlbumFullResponse? {
      return Gson().fromJson(originalData[originalData.keys.firstOrNull{it == ORIGNAL_DATA_TYPE_ALBUM}?:""], AlbumFullResponse::class.java)
    }

    private var albumId: Long = 0
    override fun getAlbumId() : Long{return this.albumId}
    override fun setAlbumId(a: Long) : IProducerInfo{
        this.albumId = a
        return this
    }
    internal var linkedId : Long = 0L
        override fun getLinkedId(): Long {  return linkedId   }

    var activityMetaData: ActivityMetaData? = null
    private var customListMetadata: CustomListMetaData? = null
    private var assetContentMetaData: List<ContentDataModel> = listOf()
    private var newsMetaData: NewsMetaData? = null
    private var asCustomList: CustomList? = null


    internal var linkedType : String =""
    override fun getLinkedType(): String {return linkedType}

    internal var title : String = ""
    override fun getTitle() : String {return this.title ?: ""}
    override fun setTitle(t: String) : ISourceableContent{
        this.title = t
        return this
    }

    private var coverImage : String = ""
    override fun getCoverImage() : String{return coverImage}
    override fun setCoverImage(c: String): ISourceableContent {
        this.coverImage = c
        return this
    }

    private var coverImageId : Long = 0
    override fun getCoverImageId() : Long { return coverImageId}

    private var detailImage : String =""
    override fun getDetailImage() : String{ return detailImage}
    internal var thumbPhoto : String =""
    override fun getThumbPhoto() : String{return this.thumbPhoto}
    override fun setThumbPhoto(s : String) : IProducerInfo{
        this.thumbPhoto =s
        return this
    }
    internal var isContentOwner: Boolean  = false
    override fun getIsOwner() : Boolean {return this.isContentOwner}
    internal var contentOwner : User?  = null
    override fun getOwner() : UserDataModel? {return this.contentOwner?.convertToUserDataModel()}
    internal var contentType :  String = ""
    override fun getContentType() : String{
        return contentType
    }
    override fun setContentType(t: String) : ISourceableContent{
        this.contentType = t
        return this
    }

    internal var contentSlug : String = ""
    override fun getContentSlug() : String{
        return this.contentSlug
    }
    override fun setContentSlug(t: String) : ISourceableContent{
        this.contentSlug = t
        return this
    }

    private var visibility : Visibility? = null
    private var ratingValue : Int = 0

    internal var audienceIds : List<Long> = listOf()


    override fun getAudienceId() : List<Long>{
        return audienceIds
    }

    override fun setAudienceId(l: List<Long>): ISourceableContent {
        audienceIds = l
        return this
    }

    internal var categoryIds : List<Long> = listOf()
    override fun getCategoryIds() : List<Long>{
        return categoryIds
    }

    internal var audienceIdForSeries : Long = -1L
    internal var audienceIdsForPosting : List<Long> = listOf()
    internal var audienceIdForTopicPost : Long = -1L

    override fun getAltazoAlbumId(): Long {return this.identificationHeaderAlbumId  }

    override fun setInstructorIdentification(id : Long, name: String): IProducerInfo {
        this.identificationHeaderAlbumId  = id
        this.identificationTitle = name
        return this
    }

    internal var metaData: String  = ""

    override fun getMetaData() : String { return metaData}

    // active profile details
    private var identificationTitle = ""
    override fun getIdentificationTitle () : String { return identificationTitle }
    override fun setIdentificationTitle (title: String): IProducerInfo { this.identificationTitle = title; return this}


    private var identificationIconUrl : String = ""
      override fun setIdentificationIconUrl(url: String): IProducerInfo {
            this.identificationIconUrl = url
            return this
      }
      override fun getIdentificationIconUrl(): String {
          return  this.identificationIconUrl
      }
      private var identificationHeaderAlbumId = 0L
      override fun setHeaderIdentificationId(id: Long): IProducerInfo {
          this.identificationHeaderAlbumId = id
          return  this
      }

    override fun getHeaderIdentificationId():Long {
        return identificationHeaderAlbumId
    }
    private var favoriteId : Long = 0L
    override fun setFavoriteId(favoriteId : Long) : IFavoritable {
        this.favoriteId = favoriteId
        return  this
    }
    override fun getFavoriteId() : Long? {
        // A favoriteId of 0 means not favorited and is reported as null.
        return if (this.favoriteId  == 0L) null else this.favoriteId
    }
    override fun getFavoriteable() : UserProfileSourceDataModel{
        return UserProfileSourceDataModel(
            _id = id ,
            albumId =this.albumId,
            title = this.title,
            thumbPhoto = this.thumbPhoto,
            sourceType  =  this.type.name,
            summary =  this.summary ,
            identificationHeaderAlbumId = identificationHeaderAlbumId,
            identificationIconUrl =identificationIconUrl,
            identificationTitle = this.identificationTitle,
            totalCount = this.totalCount,
            detailImage = this.detailImage

            )
    }
    internal var watchedCount: Long = 0L
    internal var description : String = ""
    override fun getDescription() : String {return  description}
    internal var summary : String =""
    override fun getSummary() : String{return this.summary}
    internal var totalCount : String = ""
    var starName : String =""
    internal var starThumbPhoto : String =""
    fun setStarThumbPhoto(thumpPhoto : String) : Content {
        this.starThumbPhoto = thumpPhoto
        return this
    }
    fun getStarThumbPhoto() = starThumbPhoto
    var starAlbumId : Long =0L

    private var aboutTitle : String = ""
    override fun getAboutTitle () :String {return this.aboutTitle ?: ""}
    override fun setAboutTitle (s: String) {
        this.aboutTitle = s
    }
    private var aboutSubtitle : String = ""
    override fun getAboutSubtitle () :String {return this.aboutSubtitle?: ""}
    override fun setAboutSubtitle (s: String) { this.aboutSubtitle = s}
    private var aboutVideoUrl : String = ""
    override fun getAboutVideoUrl() :String{return this.aboutVideoUrl}
    override fun setAboutVideoUrl (s: String){ this.aboutVideoUrl = s}

    private var episodeNumber : Int = 0
    // This is only filled in for Type.Video, for example "Season 2 Episode 5 of 10". Every other
    // type gets an empty string.
    fun getEpisodeNumberString () : String{
        if(type == Type.Video){
            return "Season ${seasonNumber} Episode ${episodeNumber} of ${seasonEpisodeCount}"
        }
        return ""
    }

    // watch authentication url stuff
    private var isRegularSubscriber : Boolean= false
    private var  watchSubscriptionId : String = ""
    private var  watchCJtoc : String =""
    private var  watchUserId : String  = ""
    private var watchAltazoUserId : String =""

    fun getVideoUrl() : String{
        return videoUrl
    }
    fun setNotRegularSubscriber() : Content {
        isRegularSubscriber = false
        return this
    }
    private  var videoUrl : String = ""
    // For Type.Video, a regular subscriber gets the full query string and anyone else gets
    // "guest=true". Every other type gets null.
    fun getWatchToken() : String? {
        if (type == Type.Video) {
            if (isRegularSubscriber){
                return "zype_subscription_id=${watchSubscriptionId}&" +
                        "cj_toc=${watchCJtoc}&source=regular&zype_user_id=${watchUserId}&altazo_user_id=${watchAltazoUserId}&platform=mobile"
            } else {
                return "guest=true"
            }
        }
        return null
    }
    fun getWatchVideoUrl(){
        if (type == Type.Video){
            alertViewUrl  = videoUrl
            // The token is appended after "&", so a guest callback ends in "&guest=true".
            alertViewCallback = "${AppConfig.apiUrl}testAlbum?id=${metaData}" +"&"+ getWatchToken()
        }
    }

    companion object {
        /**
         * Keys in originalData are generic class strings, the same form saveChangedFieldData
         * builds. Saving an AlbumFullResponse there replaces the album JSON stored by the
         * constructor with its toString output.
         */
        private val ORIGNAL_DATA_TYPE_ALBUM: String = AlbumFullResponse::class.java.toGenericString()
    }

}
