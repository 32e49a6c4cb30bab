/*
 * Resolves a content-detail view model from a content-type string using a map of composable
 * factories. The constructor registers built-in types first, then caller-supplied ones. Screens
 * call the lookup during composition, so a factory can run composable code such as Hilt view model
 * creation.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.views.ui.content_detail.viewmodel.TeamContentDetailViewModel

open class TypeContentDetailVMProvider(
    customVms: Map<String, @Composable () -> ITypeContentDetailVM> = mapOf()
) : ITypeContentDetailVMProvider {

    /**
     * Holds factories rather than view models, so nothing is created until a lookup invokes one
     * inside composition; it is protected so subclasses can read or change registrations.
     */
    protected val typeMap = mutableMapOf<String, @Composable () -> ITypeContentDetailVM?>()

    init {
        // Only the team type provides a view model by default; the other built-in types resolve to null.
        addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_ACTIVITY) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_BRANDS) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_CATEGORY) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_CHARITIES) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_EPISODES) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_EVENT) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_GROUPS) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_INFLUENCER) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_INSTRUCTOR) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_MEDIA) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_NEWS) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_POST) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_PRODUCT) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_QUIZ) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_QUESTION) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_RETAILER) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_RETAILER_LOCATION) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_SEASONS) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_SERIES) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_STARS) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_TEAM) { hiltViewModel<TeamContentDetailViewModel>() }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_TOPIC) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_TOPIC_CATEGORY) { null }
            .addTypeContentDetailVmByType(Constants.LIST_CONTENT_TYPE_TOPIC_POST) { null }

        // Runs after the defaults, so a custom entry for an existing type replaces it because a
        // map write overwrites the key; passing a factory for LIST_CONTENT_TYPE_NEWS turns that
        // type's null result into a view model.
        customVms.forEach { entry ->
            addTypeContentDetailVmByType(entry.key, entry.value)
        }
    }

    /**
     * Returns null when the type was never registered or when its factory yields null, as every
     * built-in type but team does. The factory runs on each call; for team, Hilt's scoping decides
     * which instance comes back.
     */
    @Composable
    override fun getTypeContentDetailVmByType(contentType: String): ITypeContentDetailVM? =
        typeMap[contentType]?.let { lambda -> lambda() }

    /**
     * Overwrites any earlier factory for the same type and returns this provider so registrations
     * chain, as the init block does.
     */
    override fun addTypeContentDetailVmByType(
        contentType: String,
        vmCreator: @Composable () -> ITypeContentDetailVM?
    ): ITypeContentDetailVMProvider = apply { typeMap[contentType] = vmCreator }
}
