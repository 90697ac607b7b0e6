/*
 * Room stores each row in sos_table with an sosId, coordinates kept as strings, and an isActive
 * flag that is false by default.
 */
package com.pelvazo.estatemanagement.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sos_table")
data class SosEntity(
    @PrimaryKey(autoGenerate = true)
    val id:Int=0,
    val sosId: String,
    val gpsLat: String,
    val gpsLong: String,
    var isActive:Boolean = false)
