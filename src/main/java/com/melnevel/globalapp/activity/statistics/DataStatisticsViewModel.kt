/*
 * Loads a member's sport statistics and personal records and publishes them through LiveData that
 * a screen observes. requestMemberDataStatistics shows the loading flag around its call and stamps
 * the requested period type on the result, while requestPersonalRecords posts only on success.
 * Both requests pass the shared bigSportType filter and encode length units as 0 for metric and 1
 * otherwise. The past* helpers return yyyy-MM-dd strings shifted back from today, and currentType
 * with the three offset counters hold the period selection for callers.
 */
package com.melnevel.globalapp.activity.statistics

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.bean.MemberDataStatisticsBean
import com.melnevel.globalapp.bean.PersonalRecordsBean
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SportTypeBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.UnitType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class DataStatisticsViewModel : BaseViewModel() {
    companion object {
        const val TYPE_WEEK = 0
        const val TYPE_MONTH = 1
        const val TYPE_YEAR = 2
        const val TYPE_ALL = 3
    }

    val memberDataStatisticsLiveData = MediatorLiveData<MemberDataStatisticsBean>()

    // 控制loading的显示和隐藏
    val loadingDialogLiveData = MediatorLiveData<Boolean>()

    /**
     * Passed as-is to both requests, including null, and read when the request runs, so set it
     * before calling either one.
     */
    var bigSportType: Int? = null // 运动类型

    val personalRecordsLiveData = MediatorLiveData<PersonalRecordsBean?>()


    /**
     * 当前的类型
     *
     * TYPE_WEEK = 0; TYPE_MONTH = 1; TYPE_YEAR = 2; TYPE_ALL = 3
     */
    var currentType: Int = TYPE_WEEK

    /**
     * Created on first use and shared by the three past* helpers; SimpleDateFormat is not
     * thread-safe, so keep these calls on one thread.
     */
    val format: SimpleDateFormat by lazy {
        @Suppress("SpellCheckingInspection")
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    /**
     * 当前的偏移周数，正数表示往后的数据，复数表示往前的数据，0表示当前周
     */
    var weekNumber = 0

    /**
     * 当前的偏移月数，正数表示往后的数据，复数表示往前的数据，0表示当前月
     */
    var monthNumber = 0

    /**
     * 当前的偏移年数，正数表示往后的数据，复数表示往前的数据，0表示当前年
     */
    var yearNumber = 0

    /**
     * 获取过去一个月的时间 yyyy-MM-dd
     */
    fun pastMonth(number: Int): String {
        val cal = Calendar.getInstance()
        cal.time = Date()
        // Calendar clamps the day, so going back one month from the 31st into a 30-day month gives
        // the 30th; a negative number moves forward.
        cal.add(Calendar.MONTH, -number)
        val m = format.format(cal.time)
        LogUtils.d("过去一个月：$m")
        return m
    }

    /**
     * 获取过去七天的时间 yyyy-MM-dd
     */
    fun pastWeek(number: Int): String {
        val cal = Calendar.getInstance()
        cal.time = Date()
        // Weeks are counted as days, so number 2 subtracts 14 days from today.
        cal.add(Calendar.DAY_OF_MONTH, number * -7)
        val week = format.format(cal.time)
        LogUtils.d("过去七天：$week")
        return week
    }

    /**
     * 获取过去一年的时间 yyyy-MM-dd
     */
    fun pastYear(number: Int): String {
        val cal = Calendar.getInstance()
        cal.time = Date()
        cal.add(Calendar.YEAR, -number)
        val y = format.format(cal.time)
        LogUtils.d("过去一年：$y")
        return y
    }

    /**
     * time:查询的时间
     * type:查询类型 TYPE_WEEK / TYPE_MONTH / TYPE_YEAR / TYPE_ALL
     */
    fun requestMemberDataStatistics(userId: String, time: String, type: Int) {
        viewModelScope.launch {
            loadingDialogLiveData.postValue(true)
            LogUtils.d("userId = $userId")
            runCatching {
                // mUnitTypeLength is inherited from BaseViewModel; any value other than Metric is
                // sent as 1.
                val resultUnitTypeLength = if (mUnitTypeLength == UnitType.Metric) 0 else 1 // 0 公制单位 1 英制单位
                NewApiService.instance.requestMemberDataStatistics(
                    time, type, resultUnitTypeLength, bigSportType
                ).data
            }.onSuccess {
                // Stamps the requested type onto the response so observers know which period it
                // covers.
                it.type = type
                memberDataStatisticsLiveData.postValue(it)
                LogUtils.d("请求统计数据成功：${it}")
            }.onFailure {
                LogUtils.d("请求统计数据失败：${it.stackTraceToString()}")
            }
            // Runs after both success and failure, because runCatching absorbs the error.
            loadingDialogLiveData.postValue(false)
        }
    }

    fun requestPersonalRecords(year: String, isAll: Int, unitTypeLength: UnitType) {
        viewModelScope.launch {
            runCatching {
                NewApiService.create().requestPersonalRecords(
                    year, isAll == 1,
                    if (UnitType.Metric == unitTypeLength) 0 else 1, // 0 公制单位 1 英制单位
                    bigSportType
                ).data
            }.onSuccess {
                // There is no failure branch, so on error the LiveData keeps its previous value.
                personalRecordsLiveData.postValue(it)
                LogUtils.d("个人记录：$it")
            }
        }
    }

    /**
     * Returns null on any failure or when the response has no data.
     */
    suspend fun requestSportTypeList(): MutableList<SportTypeBean>? = runCatching {
        NewApiService.instance.getSportTypeList2().data?.toMutableList()
    }.getOrNull()
}
