package com.pelvazo.estatemanagement.data.repo

import com.pelvazo.estatemanagement.data.local.SosDao
import com.pelvazo.estatemanagement.data.model.SosEntity
import javax.inject.Inject

/**
 * The SOS raised from this device, kept until the estate closes it. At most one is stored.
 */
class SosRepository @Inject constructor(
    private val sosDao: SosDao
) {
    suspend fun getSos(): SosEntity? = sosDao.getSos()

    suspend fun insert(sos: SosEntity) = sosDao.insert(sos)

    suspend fun remove() = sosDao.removeAll()
}
