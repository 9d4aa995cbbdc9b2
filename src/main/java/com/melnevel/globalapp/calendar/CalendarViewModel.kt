/*
 * Loads and edits monthly cycling data on plain background threads and publishes the results
 * through LiveData with postValue, because the work runs off the main thread. editAims and
 * getMonthSummary both write monthSummary, so whichever finishes last wins. getMonthlyActivity
 * writes dayActivityList. The fetch calls read loadDataUidEncrypted at the moment they run, so it
 * must be assigned first.
 */
package com.melnevel.globalapp.calendar

import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.bean.api.DayActivity
import com.melnevel.globalapp.core.MonthlyCyclingTargetInfo
import com.melnevel.globalapp.core.EditAimsRequestBean
import com.melnevel.globalapp.core.MonthlyCyclingTargetRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlin.concurrent.thread
import retrofit2.HttpException

class CalendarViewModel : BaseViewModel() {
    var loadDataUidEncrypted: String = ""
    val monthSummary: MutableLiveData<MonthlyCyclingTargetInfo> =
        MutableLiveData<MonthlyCyclingTargetInfo>()
    val dayActivityList: MutableLiveData<List<DayActivity>?> =
        MutableLiveData<List<DayActivity>?>(emptyList())

    // 调用编辑目标
    fun editAims(memberId: String, date: String, aims: Double) {
        thread {
            try {
                // The flag is raised before the request and cleared in finally, so it resets on
                // failure too.
                isRequesting.postValue(true)
                val body = newApiService.editAims(
                    EditAimsRequestBean(
                        memberId,
                        date, aims
                    )
                ).execute()
                    .body()
                // A null body throws here and is caught below, which leaves monthSummary
                // unchanged.
                monthSummary.postValue(body!!.data)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                isRequesting.postValue(false)
            }
        }
    }

    fun getMonthSummary(date: String) {
        thread {
            try {
                val body =
                    newApiService.getMonthlyCyclingTarget(
                        MonthlyCyclingTargetRequestBean(
                            loadDataUidEncrypted, date
                        )
                    ).execute().body()
                val data = body!!.data
                monthSummary.postValue(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 获取每月的骑行记录
    fun getMonthlyActivity(date: String) {
        thread {
            try {
                val response = newApiService.getMonthlyActivity(
                    date, loadDataUidEncrypted
                ).execute()
                // Turns a non-2xx response into an HttpException so the catch can check the status
                // code.
                if (!response.isSuccessful) throw HttpException(response)
                val body = response.body()
                dayActivityList.postValue(body!!.data)
            } catch (e: Exception) {
                if (e is HttpException) {
                    // Only a 403 clears the list to empty; any other failure leaves the previous
                    // list in place.
                    if (e.code() == 403) {
                        dayActivityList.postValue(emptyList())
                    }
                }
            }
        }
    }
}
