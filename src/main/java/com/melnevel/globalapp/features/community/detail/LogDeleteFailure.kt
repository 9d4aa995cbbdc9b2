/*
 * Writes a fixed debug log line when deleting a dynamic fails.
 */
package com.melnevel.globalapp.features.community.detail

import com.melnevel.globalapp.common.LogUtils

suspend fun logDeleteFailure() {
    LogUtils.d(" deleteDynamic fail ========= ")
}
