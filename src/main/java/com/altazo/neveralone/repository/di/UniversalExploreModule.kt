/*
 * Dagger module that makes injecting IFileAuthority yield a DefaultFileAuthority, created once per
 * singleton-scoped component.
 */
package com.altazo.neveralone.repository.di

import com.altazo.neveralone.repository.DefaultFileAuthority
import com.altazo.views.repository.image.IFileAuthority
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object UniversalExploreModule {

    @Provides
    @Singleton
    fun provideFileAuthority(): IFileAuthority {
        return DefaultFileAuthority()
    }

}
