/*
 * Binds CoroutineDispatcher to Dispatchers.IO as one shared instance per component, so injected
 * coroutine work runs on the IO thread pool.
 */
package com.altazo.views.di.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object DispatcherModule {
    @Singleton
    @Provides
    fun provideIODispatcher(): CoroutineDispatcher = Dispatchers.IO
}
