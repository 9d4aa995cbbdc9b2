/*
 * Draws the batch delete icon as a 24 dp image whose artwork depends on whether the view model's
 * temporaryMapIds holds any ids.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.melnevel.globalapp.R

/**
 * BLE Map batch delete icon
 */
class BatchDeleteIcon(private val activity: BleMapManagementActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A size of zero picks the disabled artwork, and any held ids, even one, pick the enabled
        // artwork.
        Image(
            painter = painterResource(id = if (activity.viewModel.temporaryMapIds.size != 0) 
                R.mipmap.icon_del_activity 
            else 
                R.mipmap.icon_del_activity_disable),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
    }
}
