/*
 * Treats a device reply as success when the confirm command's status byte is zero; rawData is
 * ignored.
 */
package com.melnevel.blelib

import com.melnevel.blelib.pbfactory.ConfirmCommand

internal object BoolCommandTranslation : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(rawData: ByteArray?, translationData: ByteArray?): Boolean {
        return ConfirmCommand(translationData!!).status == 0.toByte()
    }
}
