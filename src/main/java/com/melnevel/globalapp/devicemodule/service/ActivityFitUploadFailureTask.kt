/*
 * Logs a failed activity upload with the error message and check code, then reports the handler's
 * sync activity log.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.util.data_collection.SynActivityStepName
import com.melnevel.globalapp.util.data_collection.SyncActivityDataCollection

import kotlin.jvm.internal.Ref

internal class ActivityFitUploadFailureTask(
    private val handler: DeviceBleManagerHandler,
    private val e: Throwable,
    private val cLibraryCheckCode: Ref.ObjectRef<Int?>
) {
    fun run() {
        // The check code is read from the shared reference when this runs, not when the task is
        // built.
        SyncActivityDataCollection.addLog(
            handler, SynActivityStepName.UploadActivityByOss, "失败 ${e.message}",
            cLibraryCheckCode.element
        )
        SyncActivityDataCollection.reportData(handler.syncActivityLog)
    }
}
