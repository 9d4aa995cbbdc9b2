/*
 * Update lambda for a View that only logs and changes nothing.
 */
package com.melnevel.globalapp.friends.add

import android.view.View
import com.melnevel.globalapp.common.LogUtils

val SearchHistoryViewUpdate: (View) -> Unit = {
    LogUtils.d("AndroidView -- update")
}
