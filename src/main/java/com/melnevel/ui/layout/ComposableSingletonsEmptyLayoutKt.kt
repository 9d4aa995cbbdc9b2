/*
 * Holds one preview composable that shows NoNetworkLayout at full width and 300 dp tall, with a
 * fixed Chinese message and the no-network mipmap icon.
 */
package com.melnevel.ui.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnevel.ui.R

/**
 * Members are mutable vars, so any code in the module can swap a lambda, and callers get whatever
 * was assigned last.
 */
object ComposableSingletonsEmptyLayoutKt {
    /**
     * The body captures nothing. Retry is a no-op.
     */
    internal var noNetworkLayoutSample: @Composable () -> Unit = {
        NoNetworkLayout(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(300.dp),
            text = "网络异常，请检查网络连接",
            iconResId = R.mipmap.ui_ic_no_network,
            onRetryClick = {},
        )
    }
}
