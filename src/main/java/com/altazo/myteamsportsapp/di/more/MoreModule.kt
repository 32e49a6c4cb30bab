/*
 * Hilt module that binds MoreGridItemProvider to DefaultMoreGridItemProvider for app-wide
 * injection.
 */
package com.altazo.myteamsportsapp.di.more

import com.altazo.views.ui.more.MoreGridItemProvider
import com.altazo.views.ui.more.di.DefaultMoreGridItemProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object MoreModule {

    /**
     * Unscoped, so each injection request builds a new DefaultMoreGridItemProvider.
     */
    @Provides
    fun provideMoreGridItemProvider() : MoreGridItemProvider {
        return DefaultMoreGridItemProvider()
    }

}
