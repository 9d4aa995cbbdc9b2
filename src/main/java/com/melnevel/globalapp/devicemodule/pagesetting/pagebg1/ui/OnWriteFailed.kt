/*
 * Handles a failed write: logs the exception message for debugging and shows the generic
 * application-failed toast to the user.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.R

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.onWriteFailed(activity: Bg1PageSettingActivity, e: Throwable) {
            LogUtils.d("页面数据-> 写入失败 ${e.message}")
            ToastUtil.show(activity, R.string.application_failed)
        }
