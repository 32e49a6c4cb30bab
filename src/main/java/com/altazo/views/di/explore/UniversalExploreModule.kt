/*
 * Dagger module that binds IUniversalExploreProvider to a DefaultUniversalExploreProvider built
 * from the injected ApplicationRepository.
 */
package com.altazo.views.di.explore

import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.ui.view.explore.implementations.DefaultUniversalExploreProvider
import com.altazo.app_common.ui.view.explore.interfaces.IUniversalExploreProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object UniversalExploreModule {

    @Provides
    @Singleton
    fun provideUniversalExploreProvider(
        applicationRepository: ApplicationRepository
    ): IUniversalExploreProvider {

        return DefaultUniversalExploreProvider(applicationRepository)
    }
}
