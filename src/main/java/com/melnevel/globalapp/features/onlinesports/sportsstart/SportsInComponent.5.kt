package com.melnevel.globalapp.features.onlinesports.sportsstart

import android.animation.ValueAnimator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import com.melnevel.globalapp.common.LogUtils

@Composable
fun StartProgressAnimation(
    onUpdate: (Float) -> Unit, finish: ((Boolean) -> Unit)? = null
) {
    // Remembered once, so the listener keeps the first composition's onUpdate and finish.
    val valueAnimator = remember {
        ValueAnimator.ofFloat(0f, 1f).apply {
            //使用ofFloat实现了从0到1的过渡，记住提供的值在这里没有实际意义，只要能确定区间就可以。
            duration = 1000 // 动画持续时间
            addUpdateListener {
                // At 1.0, finish(false) runs before the final onUpdate.
                if (it.animatedValue == 1.0f) {
                    finish?.invoke(false)
                }
                LogUtils.d("======= valueAnimator.animatedValue ${it.animatedValue}")
                onUpdate.invoke(it.animatedValue as Float)
            }

        }
    }
    LogUtils.d(" time Progress Animation ====== start")
    // Starts once per entry into composition; leaving cancels it.
    DisposableEffect(key1 = valueAnimator) {
        valueAnimator.start()
        LogUtils.d(" time Progress Animation ====== 11111")
        onDispose {
            valueAnimator.cancel()
        }
    }
}
