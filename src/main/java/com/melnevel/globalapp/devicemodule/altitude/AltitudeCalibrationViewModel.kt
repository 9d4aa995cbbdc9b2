/*
 * Converts altitudes between the user's height unit and metres for the calibration screen, both
 * for values cached on the phone and for the altitude held by the connected device. Home and
 * cycling-point altitudes are read from and saved to LocalCacheManager in whole metres, and -1
 * there means nothing is cached. Device reads and writes run in viewModelScope coroutines and use
 * hundredths of a metre. A write sets isRequesting around the call and reports its outcome through
 * isWriteSuccess.
 */
package com.melnevel.globalapp.devicemodule.altitude

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

class AltitudeCalibrationViewModel : BaseViewModel() {
    val currentAltitude = MutableLiveData<Int>()
    val homeAltitude = MutableLiveData<Int>()
    val cyclingPointAltitude = MutableLiveData<Int>()
    val isWriteSuccess = MutableLiveData<Boolean>()

    fun getHomeAltitude_2() {
        val altInMeter = LocalCacheManager.getInstance().homeAltitude
        // -1 is the cache's no-value marker, and in that case homeAltitude is left unchanged.
        if (altInMeter != -1) {
            homeAltitude.postValue(
                ValueUnitConverter.getAltitudeInteger(
                    altInMeter.toDouble(),
                    mUnitTypeHeight
                )
            )
        }
    }

    fun getCyclingPointAltitude_2() {
        val altInMeter = LocalCacheManager.getInstance().cyclingPointAltitude
        if (altInMeter != -1) {
            cyclingPointAltitude.postValue(
                ValueUnitConverter.getAltitudeInteger(
                    altInMeter.toDouble(),
                    mUnitTypeHeight
                )
            )
        }
    }

    fun readDeviceAltitude() {
        viewModelScope.launch {
            try {
                // Ends the coroutine without posting anything when there is no current manager or
                // no command.
                val command = currBleManagerHandler?.manager?.readAltitude() ?: return@launch
                val await = command.await()
                await?.apply {
                    LogUtils.e("readAltitude = $this")
                    // Int.MAX_VALUE is skipped as a non-reading. Any other value is divided by 100
                    // before unit conversion, so 12345 becomes 123.45 metres.
                    if (this != Int.MAX_VALUE) {
                        currentAltitude.postValue(
                            ValueUnitConverter.getAltitudeInteger(
                                (this / 100.toDouble()),
                                mUnitTypeHeight
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun saveCyclingPointAltitude(value: Int) {
        // Converts from the display unit to metres, then toInt truncates toward zero, so 123.9 m
        // is stored as 123.
        LocalCacheManager.getInstance().saveCyclingPointAltitude(
            ValueUnitConverter.setAltitudeInMetric(
                value.toDouble(),
                mUnitTypeHeight
            ).toInt()
        )
    }

    fun saveHomeAltitude(value: Int) {
        LocalCacheManager.getInstance().saveHomeAltitude(
            ValueUnitConverter.setAltitudeInMetric(
                value.toDouble(),
                mUnitTypeHeight
            ).toInt()
        )
    }

    fun setDeviceAltitude(value: Int) {
        viewModelScope.launch {
            try {
                isRequesting.postValue(true)
                // Converts the entered value to metres and scales it to hundredths for the device,
                // so 150.0 m is sent as 15000.
                val command = currBleManagerHandler?.manager?.writeAltitude(
                    (ValueUnitConverter.setAltitudeInMetric(
                        value.toDouble(),
                        mUnitTypeHeight
                    ) * 100).toInt()
                )
                val await = command?.await()
                // A null result, which includes the case where no manager exists, is reported as a
                // failed write.
                isWriteSuccess.postValue(await == true)
            } catch (e: Exception) {
                e.printStackTrace()
                isWriteSuccess.postValue(false)
            } finally {
                // Runs after both success and exceptions, so the busy flag is cleared either way.
                isRequesting.postValue(false)
            }
        }
    }
}
