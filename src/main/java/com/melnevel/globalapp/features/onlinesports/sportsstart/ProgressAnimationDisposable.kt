/*
 * Returned from a Compose DisposableEffect so that the given ValueAnimator is cancelled, after a
 * debug log, when the effect leaves composition.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import android.animation.ValueAnimator
import androidx.compose.runtime.DisposableEffectResult
import com.melnevel.globalapp.common.LogUtils

class ProgressAnimationDisposable(
    private val valueAnimator: ValueAnimator
) : DisposableEffectResult { // 实现了 DisposableEffectResult 接口

    override fun dispose() {
        // 当 Composable 离开 Composition 时，这里会被调用
        LogUtils.d(" time Progress Animation ====== 2222")
        // Without this call, the animator keeps running after the composable has gone.
        valueAnimator.cancel() // 取消动画
    }
}
