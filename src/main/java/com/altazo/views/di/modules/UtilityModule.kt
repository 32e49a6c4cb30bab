/*
 * Dagger bindings for string lookup, content lookup, tag handling, custom list categories and
 * interstitial selection. None is scoped, so each injection runs the method again and gets new
 * objects, including new validator and language-selection instances. The tag helpers are built
 * directly here with their default implementations rather than taken from the graph. The
 * repositories and the reservation interstitial provider come from other bindings.
 */
package com.altazo.views.di.modules

import android.app.Application
import com.altazo.app_common.di.tag.implementation.DefaultTagSearchProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.custom_list.CustomListRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultIdentityTagsProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultLanguageSelectedProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.views.di.implementations.category_list_provider.CustomListCategoryProvider
import com.altazo.views.di.implementations.interstitials.DefaultInterstitialProvider
import com.altazo.views.di.implementations.interstitials.ReservationCheckInterstitialProvider
import com.altazo.views.ui.content_detail.di.DefaultContentProvider
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.ui.utility.DefaultStringResourceProvider
import com.altazo.views.ui.view_model.interfaces.IInterstitialProvider
import dagger.Module
import dagger.Provides

@Module
object UtilityModule {

    @Provides
    fun provideStringResourceProvider(context: Application): IStringResourceProvider {
        return DefaultStringResourceProvider(context)
    }

    @Provides
    fun provideContentProvider(
        contentRepository: ContentRepository,
        applicationRepository: ApplicationRepository,
        retailerRepository: RetailerRepository
    ): IContentProvider {
        return DefaultContentProvider(contentRepository, applicationRepository, retailerRepository)
    }

    /**
     * The collaborators are created in one order but passed in another: search, category
     * validator, tag validator, then language selection.
     */
    @Provides
    fun provideTagsProvider(): IIdentityTagsProvider {
        val tagSearchProvider = DefaultTagSearchProvider()
        val languageSelectedProvider = DefaultLanguageSelectedProvider()
        val tagsCategoryValidator = DefaultTagsCategoryValidator()
        val tagValidator = DefaultTagValidator()
        return DefaultIdentityTagsProvider(tagSearchProvider, tagsCategoryValidator, tagValidator, languageSelectedProvider)
    }

    /**
     * Gets its own validator and language-selection instances, not the ones inside the tags
     * provider above, so any state held in them is not shared between the two.
     */
    @Provides
    fun provideCustomListCategoryProvider(
        customListRepository: CustomListRepository,
    ): CustomListCategoryProvider {
        return CustomListCategoryProvider(
            customListRepository,
            DefaultTagsCategoryValidator(),
            DefaultTagValidator(),
            DefaultLanguageSelectedProvider()
        )
    }

    /**
     * Dagger must be able to supply ReservationCheckInterstitialProvider from an injectable
     * constructor or another binding. The map registers it under the string key
     * "ReservationCheck", which is the only entry the map holds.
     */
    @Provides
    fun provideInterstitialProvider(
        reservationCheckInterstitialProvider: ReservationCheckInterstitialProvider
    ): IInterstitialProvider {
        return DefaultInterstitialProvider(
            mapOf(
                "ReservationCheck" to reservationCheckInterstitialProvider
            )
        )
    }
}
