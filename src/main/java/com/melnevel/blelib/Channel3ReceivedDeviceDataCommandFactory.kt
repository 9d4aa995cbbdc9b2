/*
 * Function object that builds a new ReceivedDeviceDataCommand on every call, so each caller gets
 * its own instance.
 */
package com.melnevel.blelib

import com.melnevel.blelib.utils.ReceivedDeviceDataCommand

internal object Channel3ReceivedDeviceDataCommandFactory : () -> ReceivedDeviceDataCommand {
    override fun invoke(): ReceivedDeviceDataCommand {
        return ReceivedDeviceDataCommand()
    }
}
