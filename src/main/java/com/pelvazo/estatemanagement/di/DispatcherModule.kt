package com.pelvazo.estatemanagement.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object DispatcherModule {

    /**
     * Singleton binding of Dispatchers.Main under the plain CoroutineDispatcher type, with no
     * qualifier.
     */
    @Provides
    @Singleton
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
