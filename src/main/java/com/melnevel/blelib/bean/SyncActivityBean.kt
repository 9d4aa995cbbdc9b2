package com.melnevel.blelib.bean

import java.io.ByteArrayOutputStream

/**
 * 同步活动
 */
class SyncActivityBean(
    /**
     * 当前上传的FitID
     */
    var fileID: Long = 0L,

    /**
     * fit文件的字节流, 用于组包的
     */
    var fitByteArray: ByteArrayOutputStream = ByteArrayOutputStream(),

    /**
     * 当前同步的fit文件的字节数
     */
    var currentFitSize: Int = 0,

    /**
     * 是否校验了文件的完整性
     */
    @Deprecated(message = "废弃了")
    var isCheckFileIntegrity: Boolean = false,

    /**
     * 是否校验了FileId一致
     */
    var isFileIdMatched : Boolean = false,

    /**
     * 重新获取4K的次数
     */
    var reacquire4kTimes: Int = 0,

    /**
     * 只修复一次文件
     */
    var hasBeenFixed: Boolean = false
)
