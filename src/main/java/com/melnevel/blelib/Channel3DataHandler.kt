/*
 * Runs on the device manager for each packet that arrives on channel 3. The packet is appended to
 * a shared reassembly buffer. Once a whole command is available, its header picks which radar
 * listener gets the decoded protobuf payload.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralRadar.PERIPHERAL_RADAR_OPERATE
import com.melnevel.blelib.bean.PeripheralRadar.peripheral_radar_format
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import no.nordicsemi.android.ble.data.Data

// Buffers the incoming channel 3 packet, waits for a complete command and dispatches radar payloads.
internal suspend fun IGPDeviceManager.handleChannel3Data(data: Data) {
    channel3ReceivedDeviceDataCommand.storeData(data.value)
    // runCatching turns any failure of await into a silent no-op, so a failed command dispatches
    // nothing and the error is not rethrown.
    val result = runCatching { channel3ReceivedDeviceDataCommand.await() }
    if (result.isSuccess) {
        val (cmd, content) = result.getOrThrow()
        // The header only routes. The service byte must be the radar service, then the operation
        // byte picks target data or accelerometer samples. Any other pair is ignored without
        // notice.
        val transmitCompleteCommand = TransmitCompleteCommand(cmd)
        when (transmitCompleteCommand.mainService) {
            PERIPHERAL_SERVICE_TYPE.PST_RADAR.number.toByte() -> {
                when (transmitCompleteCommand.secondOperation) {
                    PERIPHERAL_RADAR_OPERATE.PHO_RADAR_TARGET.number.toByte() -> {
                        // A malformed payload reaches the listener as null rather than as an
                        // exception, so listeners must accept null.
                        val radarDetectionData = try {
                            peripheral_radar_format.parseFrom(content)
                        } catch (e: InvalidProtocolBufferException) {
                            null
                        }
                        onReceivedRadarDetectionData?.invoke(radarDetectionData)
                    }

                    PERIPHERAL_RADAR_OPERATE.PHO_ACC_SAMPLE.number.toByte() -> {
                        val radarAccelerometer = try {
                            peripheral_radar_format.parseFrom(content)
                        } catch (e: InvalidProtocolBufferException) {
                            null
                        }
                        onReceivedRadarAccelerometer?.invoke(radarAccelerometer)
                    }
                }
            }
        }
    }
}
