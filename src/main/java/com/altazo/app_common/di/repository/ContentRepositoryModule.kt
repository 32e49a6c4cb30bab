/*
 * Dagger module that supplies one shared ContentRepository, built from the injected content
 * client, environment repository and logged-in user provider.
 */
package com.altazo.app_common.di.repository

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.ContentClient
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ContentRepositoryModule {
    /**
     * Singleton scope gives every injection point in the component the same repository, so all
     * three dependencies are captured once at first request.
     */
    @Provides
    @Singleton
    fun provideContentRepository(
        contentClient: ContentClient,
        environmentRepository: EnvironmentRepository,
        loggedInUserProvider: ILoggedInUserProvider
    ): ContentRepository {
        return ContentRepository(contentClient, environmentRepository, loggedInUserProvider)
    }
}
