/*
 * Wraps the BLE manager's bike-information commands: add, delete, write and read of
 * Config.bike_msg records. Each method sets isRequesting before queuing its command and reports
 * the command through setRequestStatus when the callback returns errorType OK. A read also
 * publishes the records, converted to BikeFromPBBean, in bikeList. If there is no handler or
 * manager, nothing is queued.
 */
package com.melnevel.globalapp.devicemodule.bikesetting

import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class BikeSettingViewModel : BaseViewModel() {
    /**
     * Latest bikes read from the device. It is null until the first successful read.
     */
    val bikeList = MutableLiveData<List<BikeFromPBBean>>()

    fun addBike(msg: Config.bike_msg) {
        isRequesting.value = true
        this.currBleManagerHandler?.manager?.addBikeInformation(msg)
            ?.enqueue { _, success, e ->
                if (e?.errorType == CommandErrorType.OK && success != null) {
                    setRequestStatus(WriteCommand.AddBikeInformation, success)
                }
            }
    }

    fun deleteBike(msg: Config.bike_msg) {
        isRequesting.value = true
        this.currBleManagerHandler?.manager?.deleteBikeInformation(msg)
            ?.enqueue { _, success, e ->
                if (e?.errorType == CommandErrorType.OK && success != null) {
                    setRequestStatus(WriteCommand.DeleteBikeInformation, success)
                }
            }
    }

    fun requestBikeList() {
        isRequesting.value = true
        this.currBleManagerHandler?.manager?.readBikeInformation()
            ?.enqueue { _, list, e ->
                if (e?.errorType == CommandErrorType.OK) {
                    // postValue delivers on the main thread whatever thread the callback runs on.
                    // Weight goes back from tenths, so 123 becomes 12.3.
                    bikeList.postValue(list!!.map {
                        BikeFromPBBean(
                            it.bikeIndex,
                            it.bikeName,
                            it.bikeWeigth / 10.toDouble(),
                            it.wheelDia,
                            it.odometer,
                            it.autoDia == 1,
                            it.bikeStatus == 1
                        )
                    }.toMutableList())
                    // A read always reports true here, and that is the status the activity waits
                    // for before popping the edit fragment.
                    setRequestStatus(WriteCommand.ReadBikeInformation, true)
                }
            }
    }

    fun requestWriteBikeList(msg: List<Config.bike_msg>) {
        isRequesting.value = true
        // Spreads the list into the vararg, so all bikes go out in one command.
        this.currBleManagerHandler?.manager?.writeBikeInformation(*(msg.toTypedArray()))
            ?.enqueue { _, success, e ->
                if (e?.errorType == CommandErrorType.OK && success != null) {
                    setRequestStatus(WriteCommand.WriteBikeInformation, success)
                }
            }
    }
}
