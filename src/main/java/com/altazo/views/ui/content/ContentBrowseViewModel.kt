/*
 * Hilt-created view model built on BaseContentBrowseViewModel, whose logic it does not extend. It
 * receives its dependencies through the injected constructor and forwards every one except
 * chatRepository and application to the base constructor. chatRepository stays a public property
 * of this class, and application overrides a property declared by the base class.
 */
package com.altazo.views.ui.content

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.achievement.AchievementRepository
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.explore.interfaces.IUniversalExploreProvider
import com.altazo.views.ui.view_model.interfaces.IInterstitialProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The base constructor takes its arguments in a different order from this declaration: dbHelper
 * goes near the end and adRepository before achievementRepository. A new dependency therefore has
 * to be placed at the matching position in both lists. The null defaults matter only to Kotlin
 * code that builds this class directly, since Dagger supplies every parameter of the injected
 * constructor.
 */
@HiltViewModel
class ContentBrowseViewModel @Inject constructor(

    adInfoProvider: IAdInfoProvider,

    activityRepository: ActivityRepository? = null,

    contentRepository: ContentRepository? = null,

    achievementRepository: AchievementRepository? = null,

    dbHelper: DatabaseHelper? = null,

    val chatRepository: ChatRepository? = null,

    adRepository: AdRepository? = null,

    applicationRepository: ApplicationRepository? = null,

    offerRepository: OfferRepository? = null,

    accountRepository: AccountRepository? = null,

    retailerRepository: RetailerRepository? = null,

    stringResourceProvider: IStringResourceProvider? = null,

    loggedInUserProvider: ILoggedInUserProvider? = null,

    universalExploreProvider: IUniversalExploreProvider? = null,

    interstitialProvider: IInterstitialProvider,

    override val application: Application?,

    savedStateHandle: SavedStateHandle

) : BaseContentBrowseViewModel(
    adInfoProvider,
    activityRepository, contentRepository, adRepository,
    achievementRepository, applicationRepository, offerRepository,
    accountRepository, retailerRepository, stringResourceProvider, loggedInUserProvider,
    universalExploreProvider,
    interstitialProvider,
    dbHelper,
    savedStateHandle
)
