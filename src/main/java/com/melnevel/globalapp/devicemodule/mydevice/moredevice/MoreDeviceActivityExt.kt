package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

/**
 * 标题栏的常量内容
 */
object MoreDeviceActivityExt {
    // 返回图标
    val backIcon: @Composable () -> Unit = {
        Image(painter = painterResource(id = R.drawable.page_back), contentDescription = null)
    }
}
