/*
 * Help button for the scan screen's top bar. A tap fetches a description URL from the API service
 * in the activity's lifecycle scope and passes it to the activity's toWeb.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import kotlinx.coroutines.launch

@Composable
fun RowScope.DeviceScanTopBarAction(activity: DeviceScanActivity) {
    IconButton(onClick = {
        activity.lifecycleScope.launch {
            // runCatching swallows any failure in the request or in reading the URL, so the tap
            // then does nothing.
            runCatching {
                NewApiService.getInstance().getSystemDescriptionsUrl(9).data.url
            }.onSuccess {
                activity.toWeb(it)
            }
        }
    }) {
        Icon(
            painter = painterResource(id = R.drawable.ic_qa),
            contentDescription = null,
            tint = Color.Gray
        )
    }
}
