/*
 * Wraps the activity's CommunicationScaffold composable in a callable object, so invoking it
 * during composition builds that scaffold.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.ui

import androidx.compose.runtime.Composable

/**
 * 组合内容，调用CommunicationScaffold()函数进行构建
 * @param activity
 */
class CommunicationScaffoldContent(private val activity: SosCommunicationActivity) {
    @Composable
    operator fun invoke() {
        activity.CommunicationScaffold()
    }

}
