/*
 * Turns a finished online cycling session into a FIT file, uploads it and marks the session
 * stopped. execute collects uploadOnlineActivityFitFile, which writes the file to the app cache,
 * pushes it to OSS, registers the returned OSS id with the API, deletes the local file and emits
 * the ride id. For that id execute updates the session's status in the repository and re-emits it.
 * A failed step throws, so the flow ends with an error and the status is left unchanged. The
 * upload steps run on Dispatchers.IO.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart.usecase

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.core.database.entities.OnlineSportsDataEntity
import com.melnevel.core.database.entities.OnlineSportsRecordEntity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UploadActiveFileRequestBea
import com.melnevel.globalapp.core.UploadActiveFileResponse
import com.melnevel.globalapp.features.onlinesports.sportsstart.OnlineState
import com.melnevel.globalapp.features.onlinesports.sportsstart.repository.OnlineSportsRepository
import com.melnevel.globalapp.util.OssUtil
import com.melnevel.globalapp.util.fit.FitFileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UploadOnlineActivityUseCase(private val repository: OnlineSportsRepository) {
    suspend fun generateFitFile(ctx: Activity,filePath:String,currentSportsData: OnlineSportsDataEntity,recordList: List<OnlineSportsRecordEntity>):Boolean{
        return FitFileUtils.generateCyclingFitFile(ctx, filePath, currentSportsData, recordList)
    }

    private fun uploadOnlineActivityFitFile(ctx: Activity, currentSportsData:OnlineSportsDataEntity, recordList:List<OnlineSportsRecordEntity>): Flow<Int> {
        return flow {
            val startTime = currentSportsData.startTime
                ?: throw Exception("currentSportsData.startTime is null")
            // The name comes only from the start time, to the second, so two sessions that start
            // in the same second share one path in the cache.
            val fileName = TimeUtils.millis2String(startTime,"yyyy-MM-dd-HH-mm-ss")
            val filePath = Utils.getApp().cacheDir.absolutePath+"/"+fileName+".fit"

            // A false result aborts before anything is uploaded.
            val generateResult = generateFitFile(ctx,filePath,currentSportsData,recordList)
            if (!generateResult) {
                LogUtils.d("generateFitFile fail")
                throw Exception("generateFitFile fail")
            }
            //生成fit文件成功，上传到oss
            val ossId = OssUtil.uploadFileToOSSWithTimeout(
                filePath,
                timeout = 10000L,
                maxErrorRetryTimes = 2
            )
            // A null or empty OSS id counts as failure, so the API is never called without a
            // stored file.
            if(ossId==null||ossId.isEmpty()){
                LogUtils.d("uploadFitFile ossId isNullOrEmpty")
                throw Exception("uploadFitFile ossId isNullOrEmpty")
            }

            //上传文件成功，上传记录
            val response = NewApiService.getInstance().uploadActiveFile(
                UploadActiveFileRequestBea(
                    sportsType = 6,
                    fileName = "$fileName.fit",
                    ossId = ossId,
                    type = "onlineSport",
                    from = "Android",
                )
            )
            val rideId = (response.data as UploadActiveFileResponse)?.rideId
            // Without a ride id the exception skips cleanup, so the FIT file stays in the cache.
            if(rideId==null){
                LogUtils.d("uploadFitFile rideId is null")
                throw Exception("uploadFitFile rideId is null")
            }
            LogUtils.d("uploadFitFile rideId = $rideId")

            //删除文件
            runCatching {
                // runCatching keeps a failure while deleting from stopping the emit below, because
                // the upload has already succeeded.
                val file = File(filePath)
                if (file.exists()) {
                    file.delete()
                    LogUtils.d("uploadFitFile delete file success")
                }
            }
            // Exactly one ride id is emitted on success.
            emit(rideId)
        }.flowOn(Dispatchers.IO)
    }

    fun execute(
        ctx: Activity,
        onlineActivity : OnlineSportsDataEntity,
        recordList : List<OnlineSportsRecordEntity>
    ): Flow<Int> = flow{
            // The status update runs inside collect, so it happens only after a ride id arrives,
            // and exceptions from the upload reach execute's collector.
            uploadOnlineActivityFitFile(ctx,onlineActivity,recordList).collect {
                LogUtils.d("uploadOnlineActivityFitFile success rideId = $it")
                //更新运动状态为停止
                val id = onlineActivity.id
                val value = OnlineState.STOP.value
                repository.updateSportStatus(id, value)
                emit(it)
            }
    }
}
