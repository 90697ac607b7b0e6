/*
 * Provides one app-wide CoroutineDispatcher, bound to the Android main thread, through Hilt's
 * singleton component.
 */
package com.pelvazo.estatemanagement.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object DispatcherModule {

    /**
     * An injected CoroutineDispatcher resolves to Dispatchers.Main.
     */
    @Provides
    @Singleton
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
