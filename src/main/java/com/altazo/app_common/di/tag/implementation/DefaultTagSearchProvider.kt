/*
 * Supplies identity tags by fetching a curated tag document whose URL comes from the settings data
 * store, parsing it with the shared Gson instance and passing it to a callback. getCuratedTags
 * starts the fetch on an IO coroutine and returns its LiveData at once. performIdentityTagSearch
 * observes that LiveData and keeps the last non-null result, so later searches can answer at once
 * from the cache.
 */
package com.altazo.app_common.di.tag.implementation

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.tag.TagResponse
import com.altazo.common.compose.di.tag.interfaces.ITagSearchProvider
import com.altazo.sdk.Altazo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DefaultTagSearchProvider : ITagSearchProvider {

    val TAG = "DefaultTagSearchProvider"

    var identityTagsResponse: TagResponse? = null

    /**
     * With a cached response the callback runs twice: first with the cached value, then with the
     * newly fetched one.
     */
    override fun performIdentityTagSearch(callback: (TagResponse) -> Unit) {
        // See if curated are cached... if so, use those
        identityTagsResponse?.let(callback)

        // Get them Curated Tags
        val curatedReponse = getCuratedTags()

        //Observe on change... if data has changed (basically just cached for the first time)
        // than lets use that
        curatedReponse.observeForever { result ->
            if (result != null) identityTagsResponse = result

            // A failed fetch posts null, which leaves the cache as it is and hands the callback an
            // empty TagResponse instead of null.
            callback(result ?: com.altazo.common.compose.datamodel.tag.TagResponse())
        }

    }

    override suspend fun performIdentityTagSearchSuspend(callback: (TagResponse) -> Unit) {
        // No-op
    }

    fun getCuratedTags(): MutableLiveData<TagResponse?> {
        val curated = MutableLiveData<TagResponse?>()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // first() reads the current settings snapshot and completes, rather than following
                // later changes.
                val curatedUrl = com.altazo.app_common.Utility.getSettingsDataStore(Altazo.getInstance().appContext).data.first().userProfileInterestsAssetUrl
                val json = Utility.readUrl(curatedUrl)
                curated.postValue(Altazo.getInstance().gson.fromJson(json, TagResponse::class.java))
            } catch (e: Exception) {
                // Failures in reading settings, downloading or parsing all end here and reach
                // observers as null.
                Log.e(TAG, "Error parsing curated tags", e)
                curated.postValue(null)
            }

        }
        // Returned before the coroutine posts, so it holds no value until the fetch finishes.
        return curated
    }
}
