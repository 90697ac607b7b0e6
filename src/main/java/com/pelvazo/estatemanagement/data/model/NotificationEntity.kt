/*
 * Room stores each notification as a row in the notifications table, with its message and a
 * mutable read flag that starts false.
 */
package com.pelvazo.estatemanagement.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notifications")
data class NotificationEntity (
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val message: String,
    var isRead: Boolean = false
)
