/*
 * Room queries for stored SOS rows; getSos returns the row with the highest id, or null when the
 * table is empty.
 */
package com.pelvazo.estatemanagement.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.pelvazo.estatemanagement.data.model.SosEntity

@Dao
interface SosDao {
    @Query("SELECT * FROM sos_table ORDER BY id DESC LIMIT 1")
    suspend fun getSos(): SosEntity?

    @Insert
    suspend fun insert(sos: SosEntity)

    @Query("DELETE FROM sos_table")
    suspend fun removeAll()
}
