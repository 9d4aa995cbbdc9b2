package com.melnevel.globalapp.core

/**
 * One festival theme: image URLs, a colour kept as a string, and its begin/end time window.
 */
data class FestivalDataListItem(
    val topBgPicUrl: String,  // 上半部分的背景 Url
    val topTextAndIconColor: String,  // 着色值
    val bottomIconInfoList: List<BottomIconInfo>, // 底部图标信息
    val addIconPicUrl: String,  // "+" 的 Url
    val avatarMaskPicUrl: String,  // 头像遮罩
    val qrCodePicUrl: String,  // 二维码 Url
    val appLogoUrl: String,  // APP 标志
    val beginTime: Long,   // 开始时间
    val endTime: Long  // 结束时间
)
