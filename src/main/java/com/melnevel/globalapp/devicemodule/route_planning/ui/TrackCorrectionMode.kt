/*
 * Lists the three modes draw applies: encrypt, raw, decrypt.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

/// 校正总共有三种状态：校正,未校正,反校正
enum class TrackCorrectionMode {
    Encrypt,
    Normal,
    Decrypt
}
