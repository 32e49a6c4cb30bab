/*
 * Abstract Android application base that starts the Altazo SDK, Coil image loading and batched
 * analytics, and holds shared companion state for property selection and content ids. In onCreate
 * it sets the static instance, initializes the SDK with one server built from string resources,
 * and creates the ad image loader. It then configures the batch analytics manager, queues a launch
 * analytic, and starts a timer that sends queued analytics every minute. Companion helpers share
 * the cached property list and the current property, and build category and filter id lists from
 * the settings store plus that property. SDK and batch-manager callbacks come back into this
 * class, and subclasses must supply the version code and name.
 */
package com.altazo.app_common

import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.Uri
import android.os.Build
import androidx.core.content.res.ResourcesCompat
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.VideoFrameDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.altazo.app_common.ui.onboarding.locationselection.PropertyItem
import com.altazo.app_common.ui.onboarding.locationselection.PropertyModel
import com.altazo.common.barcode.Barcode
import com.altazo.common.compose.ComposeApplication
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.image.loader.BarcodeFetcher
import com.altazo.common.help.AccountHelp
import com.altazo.common.help.BundleHelp
import com.altazo.common.help.ImageHelp
import com.altazo.common.services.AnalyticBatchService
import com.altazo.common.services.BatchAnalyticsManager
import com.altazo.sdk.ServerInfo
import com.altazo.sdk.Altazo
import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.data.AnalyticListResponse
import com.altazo.sdk.data.AnalyticShortResponse
import com.altazo.sdk.exceptions.AltazoException
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.interfaces.IAltazo
import com.altazo.sdk.interfaces.IAltazoListener
import com.altazo.sdk.responses.AnalyticSummaryResponse
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

/**
 * Subclasses supply only the version pair; the SDK calls back for HTTP and Gson builder hooks and
 * for internal analytics, while Coil calls newImageLoader because this is the Application.
 */
abstract class AppCommonApplication : ComposeApplication(), AnalyticBatchService.IAnalyticBatchService, IAltazoListener, ImageLoaderFactory {

    companion object {
        /**
         * Period, in milliseconds, of the analytics send timer started in onCreate: 60000 ms is
         * one send every 60 seconds.
         */
        const val BATCH_ANALYTICS_ROTATION_MILLISECONDS = 60000L
        private const val BATCH_ANALYTICS_ROTATION_SECONDS = 60

        /**
         * Used both as the log tag and as the key under which this object registers with the batch
         * analytics manager.
         */
        var TAG = AppCommonApplication::class.simpleName
        /**
         * Every companion helper that reads the settings store passes this, so calling one before
         * onCreate throws because the lateinit field is unset.
         */
        lateinit var instance: AppCommonApplication
            private set

        /**
         * Written by updateCurrentProperty and read by the filter helpers, so its filterId affects
         * every filter list built after a change.
         */
        var currentProperty: PropertyItem? = null
        /**
         * A null value means not loaded yet; once a list is stored, including the empty list from
         * a parse failure, getProperties returns it without reloading.
         */
        var properties: List<PropertyItem>? = null

        /**
         * Delegates both ways to the ComposeApplication field, so both classes see one shared
         * value.
         */
        var lastLocation : Location?
            get() = ComposeApplication.lastLocation
            set(value) {
                ComposeApplication.lastLocation = value
            }

        /**
         * Takes the first settings value, downloads the JSON at propertiesAssetUrl on the IO
         * dispatcher, and parses it with the SDK's Gson into PropertyModel; only parsing sits
         * inside the try, so an exception from the download reaches the caller.
         */
        suspend fun getProperties() : List<PropertyItem>? {
            properties?.let {
                return it
            }

            val settings = Utility.getSettingsDataStore(instance).data.first()
            val propertiesUrl = settings.propertiesAssetUrl
            val jsonContent = withContext(Dispatchers.IO) { com.altazo.common.compose.Utility.readUrl(propertiesUrl) }

            val listType = object : TypeToken<PropertyModel>() {}.type

            properties = try {
                val altazo = Altazo.getInstance()
                val gson = altazo.gson
                gson.fromJson(jsonContent, PropertyModel::class.java).properties
            } catch (ex: Throwable) {
                listOf()
            }

            return properties
        }

        /**
         * Null and -1 both clear the selection; any other id is looked up by retailerLocationId,
         * and an id with no match also leaves currentProperty null.
         */
        suspend fun updateCurrentProperty(propertyId: Long?) {
            if(propertyId == null || propertyId == -1L) {
                currentProperty = null
                return
            }

            // For example, id 42 selects the first loaded property whose retailerLocationId is 42,
            // loading the list on first use.
            var propertyItem = getProperties()?.firstOrNull { it.retailerLocationId == propertyId }
            currentProperty = propertyItem
        }

        /**
         * Merges the current property's filter into the category filter list
         */
        suspend fun mergeWithCurrentPropertyFilter(categoryFilterList: List<Long>) : List<Long> {
            // The property filter is appended after the caller's ids unless it is -1, and
            // duplicates are kept.
            val resultList = categoryFilterList.toMutableList()

            currentProperty?.filterId?.let {
                if (it != -1L) {
                    resultList.add(it)
                }
            }

            return resultList
        }

        /**
         * Gets the list of categories for the application
         */
        suspend fun getApplicationCategories() : List<Long> {
            // Yields at most one id: the settings appContentCategoryId, or nothing when it is -1,
            // so 7 gives [7] and -1 gives [].
            val resultList = mutableListOf<Long>()

            val settings = Utility.getSettingsDataStore(instance).data.first()

            settings.appContentCategoryId.let { id ->
                if (id != -1L) {
                    resultList.add(id)
                }
            }

            return resultList
        }

        /**
         * Merges with the application categories
         */
        suspend fun mergeWithApplicationCategories(categoriesList: List<Long>) : List<Long> {
            // Application categories come first, then the caller's ids, with no deduplication: app
            // id 7 and input [3, 7] give [7, 3, 7].
            val appCategories = getApplicationCategories().toMutableList()

            appCategories.addAll(categoriesList)

            return appCategories
        }

        /**
         * Gets the list of filters for the application.
         */
        suspend fun getApplicationFilters() : List<Long> {
            // Yields up to two ids in fixed order, the settings filter and then the current
            // property's filter, each skipped when it is -1; the property's id is also skipped
            // when it is null or no property is set.
            val resultList = mutableListOf<Long>()

            val settings = Utility.getSettingsDataStore(instance).data.first()

            settings.appContentFilterId.let { id ->
                if (id != -1L) {
                    resultList.add(id)
                }
            }

            currentProperty?.let {
                it.filterId?.let { id ->
                    if (id != -1L) {
                        resultList.add(id)
                    }
                }
            }

            // For example, settings filter 5 and a property filter 9 give [5, 9]; with no property
            // selected the result is [5].
            return resultList
        }

        /**
         * Merges with the application filters
         */
        suspend fun mergeWithApplicationFilters(filterList: List<Long>) : List<Long> {
            // Application filters come first, then the caller's list appended as is, so an id
            // present in both appears twice.
            val appFilters  = getApplicationFilters().toMutableList()

            appFilters.addAll(filterList)

            return appFilters
        }

        /**
         * Assigned in onCreate; addAnalytic uses it directly, so analytics queued before onCreate
         * throw on the unset lateinit field.
         */
        lateinit var batchAnalyticsManager: BatchAnalyticsManager
            private set

        lateinit var adImageLoader: ImageLoader // Used for ads only

        /**
         * Set to true when the user is in the sign-in process. (Used internally)
         */
        suspend fun setUserIsSigningIn(value: Boolean) {
            // updateData performs an atomic read-modify-write of the settings and suspends until
            // the new value is written, so later reads of the store see the flag.
            Utility.getSettingsDataStore(instance).updateData {
                val result = it.toBuilder()
                result.userIsSigningIn = value

                result.build()
            }
        }

        /**
         * Non-suspending form for callers without a coroutine; the callback runs inside the
         * launched coroutine only after the store update has finished.
         */
        fun setUserIsSigningIn(
            coroutineScope: CoroutineScope,
            value: Boolean,
            callback: () -> Unit = {}
        ) {
            coroutineScope.launch {
                setUserIsSigningIn(value)
                callback()
            }
        }

        /**
         * Adds a new analytic event
         * @param analytic The predefined analytic type (leave blank if passing custom values)
         * @param tag The name of the analytic entry
         * @param accountId The user account id to associate with the analytic event
         * @param customId The custom identifier to associate with the analytic event
         * @param customType A custom classification to associate with the analytic event
         * @param customMessage Message data 1 to associate with the analytic event (this can be any value)
         * @param customMessage2 Message data 2 to associate with the analytic event (this can be any value)
         * @param customLong Field to store custom number data
         * @param customLong2 Field to store custom number data
         * @param customValue Field to store custom double data
         * @param customValue2 Field to store custom double data
         * @param clientTime Client time of the event, defaults to the current time
         * @param latitude Client latitude when the event occurred
         * @param longitude Client longitude when the event occurred
         * @param altitude Client altitude when the event occurred
         * @param backgroundEvent Whether the analytic is a background event
         */
        fun addAnalytic(
            analytic: Analytic? = null,
            tag: String = analytic?.toString() ?: "",
            accountId: Long? = AccountHelp.accountId() ?: -1L,
            customId: Long? = null,
            customType: String? = null,
            customMessage: String? = null,
            customMessage2: String? = null,
            customLong: Long? = null,
            customLong2: Long? = null,
            customValue: Double? = null,
            customValue2: Double? = null,
            clientTime: Long = System.currentTimeMillis(),
            latitude: Double? = lastLocation?.latitude,
            longitude: Double? = lastLocation?.longitude,
            altitude: Double? = lastLocation?.altitude,
            backgroundEvent: Boolean? = null,
            updateRanking: Boolean? = null,
            achievementIncrement: Long? = null,
            city: String? = null,
            state: String? = null,
            zip: String? = null,
            country: String? = null,
            locationDescription: String? = null,
            token: String? = null,
            aggregate: Aggregate? = null
        ) {
            // Defaults are evaluated per call: the tag falls back to the analytic's string form or
            // an empty string, a null account id becomes -1, and coordinates come from
            // lastLocation. The event is only queued here; the timer started in onCreate performs
            // the upload.
            LogCat.v(TAG, "Adding analytic. Tag = {0}", tag)
            batchAnalyticsManager.addAnalyticToBatch(accountId, AnalyticShortResponse().also {
                it.tag = tag
                it.customId = customId
                it.customType = customType
                it.customMessage = customMessage
                it.customMessage2 = customMessage2
                it.customLong = customLong
                it.customLong2 = customLong2
                it.customValue = customValue
                it.customValue2 = customValue2
                it.clientTime = clientTime
                it.latitude = latitude
                it.longitude = longitude
                it.altitude = altitude
                it.setBackgroundEvent(backgroundEvent)
                it.updateRanking = updateRanking
                it.achievementIncrement = achievementIncrement
                it.city = city
                it.state = state
                it.zip = zip
                it.country = country
                it.locationDescription = locationDescription
                it.token = token
                // The aggregate travels as its string form, or null when none is given.
                it.aggregateColumn = aggregate?.toString()
            })
        }
    }

    /**
     * Both values are combined into the SDK's App_Version string, so name 2.1 and code 45 are sent
     * as "2.1 (45)".
     */
    abstract fun versionCode(): Int
    abstract fun versionName(): String

    override fun onCreate() {
        super.onCreate()

        // This must be set before anything below runs, since the companion helpers and initAltazo
        // read instance through the settings store.
        instance = this

        // The SDK is set up before the batch manager is built and before the launch analytic is
        // queued.
        initAltazo()

        adImageLoader = ImageLoader(instance) // used for ads only

        // Must precede addAnalytic on the next line, which reads this lateinit field.
        batchAnalyticsManager = initBatchAnalyticsManager()

        addAnalytic(Analytic.ANALYTIC_LAUNCH_APP)

        // With delay 0 the first send runs at once on the Timer's own background thread, then
        // every 60 seconds at a fixed rate, so the launch analytic can go out on that first run.
        batchAnalyticsManagerTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                batchAnalyticsManager.sendAnalytics()
            }
        }, 0, BATCH_ANALYTICS_ROTATION_MILLISECONDS)
    }

    override fun onTerminate() {
        super.onTerminate()

        // Stops future sends; Android does not call onTerminate on production devices, so in
        // practice the timer lasts as long as the process.
        batchAnalyticsManagerTimer.cancel()
    }

    private fun initAltazo() {
        LogCat.setMaxRecursions(0)
        Altazo.getInstance().altazoListener = this
        // Registers one server entry named DefaultServer, selects it by that name, and sets
        // connect and read timeouts of 30000 and a write timeout of 60000.
        Altazo.getInstance().initialize(
            this,
            BundleHelp.build().putParcelableArrayList(
                "Server_List",
                arrayListOf(
                    ServerInfo(
                        "DefaultServer",
                        getString(R.string.altazo_host),
                        getString(R.string.altazo_app_key),
                        getString(R.string.altazo_private_key)
                    )
                )
            ).putString("Current_Server_Name", "DefaultServer")
                .putBoolean("Log_Enabled", false)
                .putLong("Connect_Timeout", 30000)
                .putLong("Read_Timeout", 30000)
                .putLong("Write_Timeout", 60000)
                .putFloat("Api_Version", 3.18f)
                .putString("App_Version", "${versionName()} (${versionCode()})")
                .getBundle()
        )
        ImageHelp.setQrCodeImplementation(Barcode())
    }

    override fun onOkHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Allow cleartext connections when the host doesn't use SSL
        val altazo_host = getString(R.string.altazo_host)

        if(!altazo_host.startsWith("https://")) {
            val allSpecs = listOf(ConnectionSpec.CLEARTEXT, ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS)

            builder.connectionSpecs(allSpecs)
        }

        return builder
    }

    override fun onGsonBuilder(builder: GsonBuilder): GsonBuilder {
        // Lets primitive boolean fields accept loose JSON: real booleans, "true" or "false" in any
        // letter case, and the numbers 1 and 0; any other string or number yields null. Objects
        // and arrays fail the JsonPrimitive cast.
        builder.registerTypeAdapter(Boolean::class.javaPrimitiveType, JsonDeserializer { json, typeOfT, context ->
            val primitive = json as JsonPrimitive

            when {
                primitive.isBoolean -> json.asBoolean
                primitive.isString -> when {
                    json.asString.equals("true", ignoreCase = true) -> true
                    json.asString.equals("false", ignoreCase = true) -> false
                    else -> null
                }
                else -> when (json.asInt) {
                    1 -> true
                    0 -> false
                    else -> null
                }
            }
        })

        return builder
    }

    /**
     * Coil requests this loader from the Application when it first needs its default loader; the
     * memory cache may use 25% of available memory and the disk cache 2% of disk space under
     * cacheDir/image_cache.
     */
    override fun newImageLoader(): ImageLoader {
        val builder = ImageLoader.Builder(this)
            .memoryCache {
                MemoryCache.Builder(this).maxSizePercent(0.25)
                    .build()
            }
            .diskCache {
                DiskCache.Builder().directory(cacheDir.resolve("image_cache")).maxSizePercent(0.02)
                    .build()
            }
            .okHttpClient(OkHttpClient.Builder().build())
            .crossfade(true)
            .placeholder(ColorDrawable(ResourcesCompat.getColor(resources, R.color.gray_50, theme)))
        val componentsBuilder = ComponentRegistry.Builder()
        // API 28 and above decode animated images with the platform ImageDecoder; older versions
        // fall back to Coil's GIF decoder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            componentsBuilder.add(ImageDecoderDecoder.Factory())
        } else {
            componentsBuilder.add(GifDecoder.Factory())
        }
        componentsBuilder.add(VideoFrameDecoder.Factory())
        // Registers the barcode fetcher for Uri data, so this loader can also produce barcode
        // images.
        componentsBuilder.add(BarcodeFetcher.Factory(), Uri::class.java)
        builder.components(componentsBuilder.build())
        return builder.build()
    }

    /**
     * Created when the object is constructed, before onCreate runs; once cancelled, this Timer
     * cannot schedule tasks again.
     */
    private val batchAnalyticsManagerTimer : Timer = Timer()

    /**
     * Configures the shared manager from get(): 200 analytics per batch at most, a
     * 200000-character data string limit, and byte limits of 26,214,400 and 1,048,576.
     */
    private fun initBatchAnalyticsManager(): BatchAnalyticsManager {
        val result = BatchAnalyticsManager.get()

        result.setReturnSummaryResponse(true)
        result.setForceSendOnInvalidAccountId(true)
        result.maxDataStringLength = 200000
        result.setSizeLimitBytes(25600L * 1024) // 25600KB = 25 MB
        result.setMinimumUsableBytes(1024L * 1024) // 1024KB = 1 MB
        result.maxBatchAnalyticsCount = 200
        result.resetFilters()
        result.setAltazoInstance(0)
        result.setUseExperimentalMultipart(false)

        // The guard keeps this object from being registered twice under TAG if get() hands back a
        // manager that already has the listener.
        if(!result.hasListener(TAG)) {
            result.registerListener(TAG, this)
        }

        // Seeds the manager with the signed-in account id, which may be null.
        result.updateAccountId(AccountHelp.accountId())

        return result
    }

    override fun onInternalAnalyticGenerated(
        altazo: IAltazo?,
        accountId: Long?,
        analyticShortResponse: AnalyticShortResponse?
    ): Boolean {
        // Coordinates are overwritten from lastLocation, becoming null when no location is known,
        // and the event is queued under the current account id rather than the accountId argument.
        analyticShortResponse?.latitude = lastLocation?.latitude
        analyticShortResponse?.longitude = lastLocation?.longitude
        analyticShortResponse?.altitude = lastLocation?.altitude

        batchAnalyticsManager.addAnalyticToBatch(AccountHelp.accountId(), analyticShortResponse)

        return true
    }

    override fun onIncludeAnalyticsInBatch(accountId: Long): ArrayList<AnalyticShortResponse>? {
        return null // Currently not making use of this API
    }

    override fun onAnalyticsUploadFinished(
        status: AltazoApiCall.Status?,
        response: AnalyticSummaryResponse?,
        apiException: AltazoException?
    ) {
        LogCat.d(TAG,"Sent batch analytics. Status: $status")
    }

    override fun onAnalyticsUploadStarted(batchSubset: AnalyticListResponse?) {
        LogCat.d(TAG,"Sending batch analytics: ${batchSubset!!.itemCount}")
    }
}
