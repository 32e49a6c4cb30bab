/*
 * Keeps the state of a rating screen for one content item and turns a numeric rating into counts
 * of whole, half and empty stars. Construction reads the user id and the content id and type, then
 * refresh loads the content through contentProvider and sets the stars from the item's stored user
 * rating. updateRating recomputes the stars from a chosen value and flags whether it differs from
 * the stored rating. performRating submits only when that flag is set; on success it records an
 * activity and analytics and calls onBack, otherwise it shows an error dialog.
 */
package com.altazo.views.ui.rating

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import java.math.RoundingMode
import java.text.DecimalFormat
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@HiltViewModel
class RatingViewModel @Inject constructor(
    private val contentProvider: IContentProvider,
    private val loggedInUserProvider: ILoggedInUserProvider,
    private val contentRepository: ContentRepository? = null,
    private val activityRepository: ActivityRepository? = null,
    savedStateHandle: SavedStateHandle
) : IRatingViewModel,
    ViewModel() {

    /**
     * Set by the screen; performRating calls it after a successful submission, and the default
     * does nothing.
     */
    override var onBack: () -> Unit = {}

    override var onClickRating: () -> Unit = {}

    /**
     * Each property below wraps a Compose state holder, so reads during composition are tracked
     * and writes redraw the UI; -1 means no id has been set.
     */
    private val loggedInUserIdState = mutableLongStateOf(-1L)
    var loggedInUserId: Long
        get() = loggedInUserIdState.value
        set(value) {
            loggedInUserIdState.value = value
        }

    private val contentIdState = mutableLongStateOf(-1L)
    override var contentId: Long
        get() = contentIdState.value
        set(value) {
            contentIdState.value = value

        }

    private val contentBackingTypeState = mutableStateOf(ClassNameApiMap.ALBUM.name)
    override var contentBackingType: String
        get() = contentBackingTypeState.value
        set(value) {
            contentBackingTypeState.value = value
        }

    private val contentState = mutableStateOf(Content(-1L))
    override var content: Content
        get() = contentState.value
        set(value) {
            contentState.value = value
        }

    private val isRefreshingState = mutableStateOf(false)
    override var isRefreshing: Boolean
        get() = isRefreshingState.value
        set(value) {
            isRefreshingState.value = value
        }

    private val hasLoadedOnceState = mutableStateOf(false)
    override val hasLoadedOnce: Boolean
        get() = hasLoadedOnceState.value

    private val showRatingState = mutableStateOf(true)
    override var showRating: Boolean
        get() = showRatingState.value
        set(value) {
            showRatingState.value = value

        }

    /**
     * Formatted text of the current rating, for example "3.7"; performRating parses this string
     * back to get the value it submits.
     */
    private val ratingState = mutableStateOf("5.0")
    override var rating: String
        get() = ratingState.value
        set(value) {
            ratingState.value = value
        }

    override val profileImage: String
        get() = TODO("Not yet implemented")

    override val profileId: Long
        get() = TODO("Not yet implemented")

    override val ratingCount: String
        get() = TODO("Not yet implemented")

    override val toProfile: (Long) -> Unit
        get() = TODO("Not yet implemented")

    /**
     * Before refresh completes, the screen shows RATING_MAX_STARS full stars with no half or empty
     * stars.
     */
    private val wholeStarsToShowState = mutableIntStateOf(Constants.RATING_MAX_STARS)
    override var wholeStarsToShow: Int
        get() = wholeStarsToShowState.value
        set(value) {
            wholeStarsToShowState.value = value
        }

    private val halfStarsToShowState = mutableIntStateOf(0)
    override var halfStarsToShow: Int
        get() = halfStarsToShowState.value
        set(value) {
            halfStarsToShowState.value = value
        }

    private val emptyStarsToShowState = mutableIntStateOf(0)
    override var emptyStarsToShow: Int
        get() = emptyStarsToShowState.value
        set(value) {
            emptyStarsToShowState.value = value
        }

    /**
     * True only while the displayed rating differs from content.userRating; performRating uses it
     * to decide whether to submit.
     */
    private val ratingUpdatedByUserState = mutableStateOf(false)
    override var ratingUpdatedByUser: Boolean
        get() = ratingUpdatedByUserState.value
        set(value) {
            ratingUpdatedByUserState.value = value
        }

    /**
     * The id and backing type must be set before refresh, because refresh reads both; missing
     * saved-state keys fall back to -1 and ALBUM.
     */
    init {
        loggedInUserId = loggedInUserProvider.loggedInUser.id
        contentId = savedStateHandle.get<Long>("content_id") ?: -1
        contentBackingType = savedStateHandle.get<String>("content_backing_type") ?: ClassNameApiMap.ALBUM.name
        refresh()
    }

    /**
     * isRefreshing stays true until the provider's callback delivers the content.
     */
    override fun refresh() {
        isRefreshing = true

        contentProvider.getContent(
            contentId = contentId,
            contentBackingType = contentBackingType,
            coroutineScope = viewModelScope
        ) {
            content = Content()

            content = it
            // Seeding from the stored user rating makes ratingUpdatedByUser false, since the two
            // values are equal.
            updateStarCount(it.userRating)
            isRefreshing = false
        }
    }

    /**
     * Whole-number ratings from the UI go through the same star calculation as stored ratings.
     */
    override fun updateRating(newRating: Int) {
        updateStarCount(newRating.toDouble())
    }

    fun updateStarCount(ratingValue: Double) {
        // Compared against the loaded content, so choosing the already stored value clears the
        // flag.
        ratingUpdatedByUser = !content.userRating.equals(ratingValue)

        // RoundingMode.DOWN truncates to one decimal: 3.79 becomes "3.7" and 4.0 becomes "4".
        val decimalFormat = DecimalFormat("#.#")
        decimalFormat.roundingMode = RoundingMode.DOWN
        rating = decimalFormat.format(ratingValue)

        wholeStarsToShow = floor(ratingValue).toInt()

        // For 3.7, whole is 3 and the remainder is about 0.7, which rounds to one half star; 3.4
        // gives no half star, and a remainder of 0.5 rounds up to one.
        val remainder = ratingValue - floor(ratingValue)
        println("remainder = $remainder")
        halfStarsToShow = remainder.roundToInt()

        // For 3.7 this gives RATING_MAX_STARS minus 4 empty stars, so the three counts add up to
        // RATING_MAX_STARS.
        emptyStarsToShow = Constants.RATING_MAX_STARS - (wholeStarsToShow + halfStarsToShow)
    }

    override fun performRating(context: Context, rateable: IRateable) {
        viewModelScope.launch {
            // An unchanged rating submits nothing, and the screen stays open.
            if(!ratingUpdatedByUser) {
                return@launch
            }
            // Parsing "3.7" gives 3.7, and toInt drops the fraction, so 3 is sent; "4" gives 4.
            content.ratingValue = DecimalFormat("#.#").parse(rating).toDouble().toInt()
            // performRating reports success as a Boolean; false takes the error-dialog branch.
            if(content.performRating(contentRepository!! as IWorksOnRateable)) {
                // Activity creation, the analytics and navigation back happen only after a
                // successful rating, in that order, inside a new coroutine.
                viewModelScope.launch {
                    activityRepository!!.createActivity(ActivityType.Rated, content)
                    generateRatingAnalytic(section)
                    onBack()
                }
            } else {
                Utility.showBasicAlertDialog(
                    context,
                    context.getString(R.string.unexpected_error_occurred),
                    context.getString(R.string.failed_to_rate_thing_format, content.title)
                )
            }
        }
    }

    /**
     * Two events are recorded: one lists the content title as its item and one has no items, both
     * under the Rated aggregate.
     */
    fun generateRatingAnalytic(section: Section) {
        val category = Category.Usage
        AppCommonApplication.Companion.addAnalytic(Analytic(category, section, type = content.type, action = Action.RatingSubmitted, items = listOf(content.title)), aggregate = Aggregate.Rated)
        AppCommonApplication.Companion.addAnalytic(Analytic(category, section, type = content.type, action = Action.RatingSubmitted), aggregate = Aggregate.Rated)
    }

    /**
     * Computed from content.type on each read, so it follows whichever content is currently
     * loaded.
     */
    val section: Section
        get() {
            return Section.getSectionDetailByContentType(content.type)
        }
}
