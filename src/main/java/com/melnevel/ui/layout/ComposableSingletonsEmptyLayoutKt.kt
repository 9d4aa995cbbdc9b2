package com.melnevel.ui.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnevel.ui.R

object ComposableSingletonsEmptyLayoutKt {
    /**
     * The integer key must stay stable; the body captures nothing, so it is untracked. Retry is a
     * no-op.
     */
    internal var `lambda-1`: @Composable () -> Unit = composableLambdaInstance(-1117730999, false, {
        NoNetworkLayout(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(300.dp),
            info = "网络异常，请检查网络连接",
            imageResourceId = R.mipmap.ui_ic_no_network,
            onRetry = {},
        )
    })
}
