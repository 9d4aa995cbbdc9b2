/*
 * Flow catch handler for recommended routes that only logs the error; it emits nothing, so the
 * flow just ends.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RoutInfoWrap
import kotlinx.coroutines.flow.FlowCollector

class RecommendRouteErrorLogger {
    suspend operator fun invoke(collector: FlowCollector<RoutInfoWrap>, e: Throwable) {
        LogUtils.d("首页获取到推荐路书 catch = $e")
    }
}
