/*
 * Hilt module of app-wide providers: a Retrofit ApiService that decodes JSON with Moshi, one Room
 * database file, and the SosDao taken from it.
 */
package com.pelvazo.estatemanagement.di

import android.content.Context
import androidx.room.Room
import com.pelvazo.estatemanagement.data.local.AppDatabase
import com.pelvazo.estatemanagement.data.local.SosDao
import com.pelvazo.estatemanagement.data.remote.ApiService
import com.pelvazo.estatemanagement.helper.Config
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The server's address is a setting in the manifest's meta-data.
     */
    @Provides
    @Singleton
    fun provideApiService(@ApplicationContext context: Context): ApiService {
        // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        return Retrofit.Builder()
            .baseUrl(Config.setting(context, "estate.server.url"))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "estate_management.db").build()

    /**
     * Unscoped, so each injection calls sosDao() on the single AppDatabase.
     */
    @Provides
    fun provideSosDao(database: AppDatabase): SosDao = database.sosDao()
}
