/*
 * Prepares watch health records for the server and tracks each device's sync window. startSync
 * checks that the BLE link is ready and then launches startSyncTask on a main-thread scope.
 * uploadToServer adds device and user fields to each JSON record, zips the result under a name
 * from getJsonDataName, uploads the zip to OSS and reports the returned id to the API. The last
 * sync time is kept in SharedPreferences per device address, and getCurrentTime gives a yyyy-MM-dd
 * string.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.blankj.utilcode.util.SPUtils
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UploadActiveFileRequestBea
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.ktx.getCreekWatchVersionStr
import com.melnevel.globalapp.util.OssUtil
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class WatchSyncDataHelper {

    companion object {
        /**
         * Lives in the companion object, so every helper instance shares the same lock; it is
         * created on first access.
         */
        internal val mutex: Mutex by lazy { Mutex() }
    }

    // 用户ID
    internal val userId: Int by lazy { UserIdentity().userId }


    /**
     * 上传数据到服务器
     */
    internal suspend fun uploadToServer(dataType: Int, jsonData: String, dbmHandler: DeviceBleManagerHandler) = withContext(Dispatchers.IO) {
        // Throws if the payload is not a JSON array.
        val jsonArray: JsonArray = JsonParser.parseString(jsonData).asJsonArray
        // 遍历JsonArray
        jsonArray.forEach {
            //设备软件版本号
            val fwVersion = dbmHandler.deviceInfo?.let { deviceInfo ->  deviceInfo.firmwareCode.getCreekWatchVersionStr()} ?: ""
            // asJsonObject throws if an element is not an object; fwVersion falls back to an empty
            // string when the handler has no deviceInfo.
            it.asJsonObject.addProperty("software_version", fwVersion)
            //设备硬件版本号
            it.asJsonObject.addProperty("hardware_version", "100")
            //用户ID
            it.asJsonObject.addProperty("member_id", userId)
            //厂商
            it.asJsonObject.addProperty("manufacturer", 115)
            //产品
            it.asJsonObject.addProperty("product", (0x03E9).toInt())
            //设备序列号
            it.asJsonObject.addProperty("serial_number", dbmHandler.deviceInfo?.snNumber ?: "")
        }

        //将jsonArray转换为json字符串
        val json = jsonArray.toString()

        val jsonDataName = getJsonDataName(dataType)
        //采用zip压缩
        val compressedByteArray = compressJsonToZip(json, jsonDataName)
        //上传json到OssUtil
        val ossId = OssUtil.uploadFileToOSS(uploadData = compressedByteArray)
        // A null OSS id is still reported, sent as an empty string.
        val requestBea = UploadActiveFileRequestBea(dataType, jsonDataName, ossId ?: "")
        NewApiService.instance30.uploadActiveFile(requestBea)
        LogUtils.d("上传成功 dataType = $dataType, jsonDataName = $jsonDataName, ossId = $ossId")
    }


    /**
     * 获取文件名
     * @param dataType 数据类型 1心率 2压力 3血氧呼吸 4睡眠 5运动 6运动详情 7HRV
     */
    internal fun getJsonDataName(dataType: Int): String {
        // For example, 4 gives "sleep.json", and an unlisted type such as 9 gives "unknown.json".
        val dataTypeName = when (dataType) {
            1 -> "hr"
            2 -> "stress"
            3 -> "oxygen"
            4 -> "sleep"
            5 -> "activity"
            6 -> "sport"
            7 -> "hrv"
            else -> "unknown"
        }

        return "$dataTypeName.json"
    }

    /**
     * 压缩字符串为zip文件
     * @param jsonData 要压缩的字符串
     * @param jsonDataName 要压缩的文件名
     * @return 压缩后的zip文件字节流
     */
    internal fun compressJsonToZip(jsonData: String, jsonDataName: String): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // use closes the zip stream, which writes the archive's central directory; reading the
        // buffer before this block ends would give an incomplete zip.
        ZipOutputStream(byteArrayOutputStream).use { zipOutputStream ->
            val zipEntry = ZipEntry(jsonDataName)
            zipOutputStream.putNextEntry(zipEntry)
            // Encodes with the platform default charset.
            zipOutputStream.write(jsonData.toByteArray())
            zipOutputStream.closeEntry()
        }
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * 获取当前时间
     */
    internal fun getCurrentTime(): String {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so March reads as 2 and becomes 3.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // 格式化为两位数
        val monthStr: Any = if (month < 10) "0$month" else month
        // Pads single digits, so month 3 and day 12 give "03" and 12.
        val dayStr: Any = if (day < 10) "0$day" else day

        return "$year-${monthStr}-${dayStr}"
    }

    /**
     * 获取上次同步时间
     */
    internal fun getStartTimeFromSp(devAddress: String): String {
        // Keyed by device address, so each watch keeps its own sync point; a device that was never
        // synced gets the fixed default.
        return SPUtils.getInstance().getString("last_sync_time_$devAddress", "2023-10-10")
    }

    /**
     * 保存上次同步时间
     */
    internal fun saveEndTimeToSp(devAddress: String, endTime: String) {
        SPUtils.getInstance().put("last_sync_time_$devAddress", endTime)
    }

    /**
     * 开启同步
     */
    fun startSync(dbmHandler: DeviceBleManagerHandler) {
        // Sync starts only when the device reports DeviceReady; otherwise it only logs.
        if (dbmHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
            LogUtils.d("未连接")
            return
        }
        LogUtils.d("小漾手表同步数据 start")
        // Each call creates a new MainScope, and the returned job is not kept.
        MainScope().launch { startSyncTask(dbmHandler) }
    }

}
