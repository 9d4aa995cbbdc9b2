package com.melnevel.blelib.bean

import java.io.ByteArrayOutputStream

/**
 * @description 分包的RoutePlan文件 字节流
 */
class SendRoutePlanFileBean(
    /**
     * 是否是最后一个包
     */
    var isLastPack: Boolean = false,
    /**
     * 传输文件id
     */
    var id: Long = 0L,
    /**
     * 最近一次文件上传类型
     */
    var fileType: String = "",
    /**
     * 最近一次文件上传序号
     */
    var index: Int = 0,
    /**
     * 文件的上传的字节流
     */
    var sendByteArray: ByteArrayOutputStream = ByteArrayOutputStream(),
    /**
     * 已上传字节长度
     */
    var sentFileBytesSize:Int = 0,
    /**
     * 最近一次上传是否成功
     */
    var isSuccess:Boolean = true
)
