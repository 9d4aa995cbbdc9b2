/*
 * Reports the BLE app and MCU versions to the server through the handler. It reads both Ref
 * holders only when invoked, so it sends their latest values, nulls included.
 */
package com.melnevel.globalapp.devicemodule.service

import kotlin.jvm.internal.Ref

private class VersionInfoSender(
    private val handler: DeviceBleManagerHandler,
    private val appVersion: Ref.ObjectRef<Int?>,
    private val mcuVersion: Ref.ObjectRef<Int?>,
) : () -> Unit {

    override operator fun invoke() {
        with(handler) {
            deviceVersionInfoIsSentToServer(
                bleAppVer = appVersion.element,
                mcuVer = mcuVersion.element
            )
        }
    }

}
