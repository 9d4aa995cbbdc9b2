package com.melnevel.blelib.bean

import java.io.ByteArrayOutputStream

/**
 * @description  workout 文件上传
 */
class SendWorkoutFileBean(
    /**
     * 是否是最后一个包
     */
    var isLastPack: Boolean = false,
    /**
     * 传输文件id
     */
    var id: Long = 0L,
    /**
     * 文件的上传的字节流
     */
    var sendByteArray: ByteArrayOutputStream = ByteArrayOutputStream()
)
