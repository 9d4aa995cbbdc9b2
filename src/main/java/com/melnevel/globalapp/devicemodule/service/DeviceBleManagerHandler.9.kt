package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.utils.FitUtil
import com.melnevel.core.database.database.AppDatabase
import com.melnevel.core.database.entities.SportActivity
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceBleManagerHandler {
    /**
     * 解析fit文件上传到数据库
     */
    private suspend fun parseFitFileAndUploadToDatabase(
        fitByteArrayCopy: ByteArray,
        fileID: Long,
        hasBeenFixed: Boolean
    ) {
        // Parsing and the database calls block, so they run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            // Any exception from parsing, formatting or the database is caught here and only
            // success is logged, so a failed file leaves no row and raises nothing to the caller.
            runCatching {

                //解析FIT文件
                val parseFitFile = getFitFileParserHelper().parseFitFile(fitByteArrayCopy)
                //空校验
                if (parseFitFile == null) return@runCatching null
                val record = parseFitFile.record
                val session = parseFitFile.session

                // Stays null when the file has no session, and the activity is then saved without
                // a description.
                var data: String? = null
                if (session != null) {
                    val bean = RideActivityDescriptionBean().also {
                        it.memberId = getUserIdentity().userId
                        it.rideDistance = session.totalDistance
                        it.rideDistance = session.totalDistance
                        it.movingTime = session.totalMovingTime
                        it.totalTime = session.totalElapsedTime
                        it.avgMovingSpeed = session.avgSpeed
                        it.maxSpeed = session.maxSpeed
                        it.startTime = FitUtil.convertFitTimeToString(
                            session.startTime,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                        //校验 --> 为空时默认0
                        it.exerciseType = parseFitFile.exerciseType ?: 0
                        //设置状态
                        it.status = 1
                        it.title = Utils.getApp().getString(R.string.activity1)
                        it.calorie = session.totalCalories
                    }
                    //可以插入数据表了
                    data = GsonUtils.toJson(bean)
                }

                //没有session的开始时间时,用fileID减去8小时(8 * 60 * 60 秒)得到年月
                val startTime = session?.startTime

                val monthStart =
                    startTime?.let { FitUtil.convertFitTimeToString(it, "yyyy-MM") } ?: run {
                        // The shifted value is formatted as FIT time, and only its year and month
                        // are kept.
                        return@run FitUtil.convertFitTimeToString(fileID - 8 * 60 * 60, "yyyy-MM")
                    }

                //fit文件中解析出来的开始 时间 + 分割成年和月
                val year: Int = monthStart.let {
                    // If the string has no "-" or its parts are not numbers, year and month fall
                    // back to 0 instead of throwing.
                    runCatching {
                        it.split("-")[0].toInt()
                    }.getOrNull() ?: 0
                }
                val month: Int = monthStart.let {
                    runCatching {
                        it.split("-")[1].toInt()
                    }.getOrNull() ?: 0
                }

                //入库活动
                //根据fileID创建活动,并且插入数据库 更新则获取对应的活动id进行更新
                val sportActivity = SportActivity(
                    memberId = getUserIdentity().userId,
                    fileId = fileID,
                    title = Utils.getApp().getString(R.string.activity1),
                    distance = session?.totalDistance,
                    duration = session?.totalMovingTime,
                    avgSpeed = session?.avgSpeed,
                    startTime = FitUtil.getDateFromFit(session?.startTime ?: 0).time,
                    year = year,
                    month = month,
                    type = 0,
                    description = data,
                    fixStatus = hasBeenFixed,
                    uploadStatus = 0,
                    calorie = session?.totalCalories,
                    avgHeartRate = session?.avgHeartRate,
                    fitData = GsonUtils.toJson(record)
                )
                //判断fileID在数据库中是否存在 存在更新,不存在新增
                val sportActivityDao = AppDatabase.sportActivityDao
                // This holds the stored activity for this fileID, or null when there is none.
                val fileId = sportActivityDao.getActivityByFileId(fileID)
                LogUtils.d("数据库 活动 -> 插入数据库 activity = ${if (fileId == null) "新增" else "更新"}")

                if (fileId == null) {
                    sportActivityDao.insertActivity(sportActivity)
                } else {
                    //更新活动 通过ID更新 并且更新可能状态
                    sportActivity.id = fileId.id
                    // Reusing the stored id makes this overwrite the existing row, so a file
                    // parsed again does not create a second activity.
                    sportActivityDao.updateActivity(sportActivity)
                }
                //新增时返回数据库中的id
            }.also {
                //成功
                if (it.isSuccess) {
                    // A null parse result also ends the block without an exception, so this line
                    // is logged even though nothing was written.
                    LogUtils.d("数据库 活动 -> 解析fit文件成功,插入数据库成功")
                }
            }
        }
    }
}
