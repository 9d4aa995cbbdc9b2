/*
 * Passes each call straight to one of two DAOs taken from AppDatabase, adding no caching, mapping
 * or error handling of its own.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart.repository

import com.melnevel.core.database.dao.OnlineSportsDataDao
import com.melnevel.core.database.dao.OnlineSportsRecordDao
import com.melnevel.core.database.database.AppDatabase
import com.melnevel.core.database.entities.OnlineSportsDataEntity
import com.melnevel.core.database.entities.OnlineSportsRecordEntity

class OnlineSportsRepository {
    /**
     * Both DAOs are read once when the repository is constructed and kept for its lifetime.
     */
    private val onlineSportsDataDao = AppDatabase.onlineSportsDataDao
    private val onlineSportsRecordDao = AppDatabase.onlineSportsRecordDao

    /**
     * GetLastOnlineActivityUseCase treats a null result as status 0.
     */
    suspend fun getLatestOnlineSportsData(): OnlineSportsDataEntity? {
        return onlineSportsDataDao.getLatestOnlineSportsData()
    }

    suspend fun getRecordsForData(dataId: Long): List<OnlineSportsRecordEntity> {
        return onlineSportsRecordDao.getRecordsForData(dataId)
    }

    suspend fun insertData(data: OnlineSportsDataEntity): Long {
        return onlineSportsDataDao.insert(data)
    }

    suspend fun insertRecord(record: OnlineSportsRecordEntity): Long {
        return onlineSportsRecordDao.insert(record)
    }

    /**
     * Writes the status and both time totals in one call for row id; updateSportStatus changes
     * only the status.
     */
    suspend fun updateData(id: Long, sportStatus: Int, totalMovingTime: Long, totalTime: Long) {
        onlineSportsDataDao.updateData(id, sportStatus, totalMovingTime, totalTime)
    }

    suspend fun updateSportStatus(id: Long, sportStatus: Int) {
        onlineSportsDataDao.updateSportStatus(id, sportStatus)
    }
}
