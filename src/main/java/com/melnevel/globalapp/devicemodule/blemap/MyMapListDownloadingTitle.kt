/*
 * Renders the downloading section's header row, with its title taken from the activity's localized
 * downloading string resource.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.StringTitleColumn

@Composable
fun LazyItemScope.MyMapListDownloadingTitle(activity: BleMapManagementActivity) {
    StringTitleColumn(title = activity.getString(R.string.downloading)) {}
}
