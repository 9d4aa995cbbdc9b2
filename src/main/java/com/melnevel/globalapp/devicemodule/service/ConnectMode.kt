/*
 * Each constant's model is the integer code for one connection mode.
 */
package com.melnevel.globalapp.devicemodule.service

/**
 * 设备详情里的连接模式（connectionMode）
 */
enum class ConnectMode(val model: Int) {
    NotBound(0),
    BindMode(1),
    VerificationCode(2)
}
