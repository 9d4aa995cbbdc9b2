/*
 * Empty result callback for activity launches whose returned result is not needed.
 */
package com.melnevel.globalapp.notice.activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

// 不处理返回结果
internal object ActivityResultIgnorer : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {

    }
}
