/*
 * Turns a firmware version read over BLE into an integer code on the handler, keeping the text
 * after the first 'V' without leading zero or dots.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice

import kotlin.text.Charsets

import no.nordicsemi.android.ble.data.Data

internal class FirmwareCodeReader(private val handler: DeviceBleManagerHandler) :
    (BluetoothDevice, Data) -> Unit {
    override fun invoke(device: BluetoothDevice, data: Data) {


        //解析固件版本号
        val firmwareVersionByteArray = data.value!!
        val firmwareVersionStr: String = firmwareVersionByteArray.toString(Charsets.UTF_8)
        // With no 'V', indexOf gives -1 and nothing is cut; e.g. "V01.2.3" becomes "1.2.3".
        val firmwareVersionCode= firmwareVersionStr.removeRange(0, firmwareVersionStr.indexOf('V')+1).removePrefix("0")
        val sb = StringBuilder()
        for (c in firmwareVersionCode){
            // 46 is the code of '.', so only dots are dropped: "1.2.3" becomes "123".
            if (c!=46.toChar()){
                sb.append(c)
            }
        }
        handler.firmwareCode = sb.toString().removePrefix("0").toInt()
    }


}
