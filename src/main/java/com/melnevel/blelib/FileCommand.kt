/*
 * Runs file-transfer commands on top of BaseCommand, holding one lazily created bean per transfer
 * kind to collect that transfer's state. Before each run, a command that reads activity FIT files
 * or logs resets the buffered bytes in its bean, and then the base class sends the command.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.AddLanguagePackFileBean
import com.melnevel.blelib.bean.ReadLogFileBean
import com.melnevel.blelib.bean.SendRoutePlanFileBean
import com.melnevel.blelib.bean.SendWorkoutFileBean
import com.melnevel.blelib.bean.SyncActivityBean
import com.melnevel.blelib.bean.WriteEphemerisDataBean
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 文件命令
 */
class FileCommand<T>(
    manager: IGPDeviceManager,
    queue: ConcurrentLinkedQueue<BaseCommand<*>>,
    sendCharacteristicNumber: Int,
    sendData: ByteArray, confirmData: ByteArray
) : BaseCommand<T>(manager, queue, sendCharacteristicNumber, sendData, confirmData) {

    /**
     * Each bean is built on first access, so a command only allocates the ones its transfer
     * touches.
     */
    val syncActivityBean by lazy { SyncActivityBean() }
    val readLogFileBean by lazy { ReadLogFileBean() }
    val sendRoutePlanFileBean by lazy { SendRoutePlanFileBean() }
    val sendWorkoutFileBean by lazy { SendWorkoutFileBean() }
    val addLanguagePackFileBean by lazy { AddLanguagePackFileBean() }
    val writeEphemerisDataBean by lazy { WriteEphemerisDataBean() }
    override fun runCurrentCommand() {
        when (commandTag) {
            WriteCommand.ReadActivityFitFile -> {
                // Clearing before sending keeps data from an earlier run from being mixed into a
                // rerun of this command.
                syncActivityBean.fitByteArray.reset()
                syncActivityBean.currentFitSize = 0
            }
            WriteCommand.ReadLog -> {
                readLogFileBean.fitByteArray.reset()
                syncActivityBean.currentFitSize = 0
            }
            else ->{}
        }
        super.runCurrentCommand()
    }
}
