/*
 * Room database holding only SOS entities, at schema version 1, with no exported schema file.
 */
package com.pelvazo.estatemanagement.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.pelvazo.estatemanagement.data.model.SosEntity

@Database(entities = [SosEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun sosDao(): SosDao
}
