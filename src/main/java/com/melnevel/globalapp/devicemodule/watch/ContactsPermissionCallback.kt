/*
 * Turns the permission library's callbacks into a suspended Boolean result. The continuation is
 * resumed exactly once per callback: with true only when every requested permission is granted,
 * and with false on a partial grant or a denial.
 */
package com.melnevel.globalapp.devicemodule.watch

import com.hjq.permissions.OnPermissionCallback
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 *
 * @param continuation  挂起函数 这里只有返回值 true  是有通讯录权限了
 */
class ContactsPermissionCallback(private val continuation: CancellableContinuation<Boolean>) : OnPermissionCallback {

    /**
     * 获取到权限
     * @param permissions List<String>
     * @param all Boolean
     */
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (all) {
            LogUtils.d("  通讯录权限 权限全部开启 ========= ")
            continuation.resume(true)
        } else {
            // Resumes before logging, so the caller gets false even though some permissions were
            // granted.
            continuation.resume(false)
            LogUtils.d("  通讯录权限没有全部开启 ========= ")
        }

    }


    /**
     * Resumes with false whether or not the denial is permanent. The never flag is only passed on
     * to the superclass.
     */
    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        super.onDenied(permissions, never)
        continuation.resume(false)
        LogUtils.d("  通讯录 权限取消 ========= ")
    }
}
