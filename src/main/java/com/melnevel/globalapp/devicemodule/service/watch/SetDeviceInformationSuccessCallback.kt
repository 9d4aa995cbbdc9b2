/*
 * Logs the user info it was built with once setting succeeds; it holds no continuation, so nothing
 * waits on it, and null data logs as null.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.creeksdk.proto.Userinfo

internal class SetDeviceInformationSuccessCallback(
    private val data: Userinfo.protocol_user_info_operate?
) : Function0<Unit> {
    override fun invoke() {
        LogUtils.d("设置用户信息成功 data $data")
    }
}
