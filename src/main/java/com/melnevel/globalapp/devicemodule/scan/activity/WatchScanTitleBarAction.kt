package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.core.NewApiService
import kotlinx.coroutines.launch

/** Title bar action: fetch the system description URL and open it as a web page. */
internal class WatchScanTitleBarAction(
    private val activity: WatchScanActivity,
) : () -> Unit {
    override fun invoke() {
        // Any failure fetching or reading the URL is swallowed; the web page opens only on
        // success.
        activity.lifecycleScope.launch {
            runCatching {
                NewApiService.getInstance().getSystemDescriptionsUrl(9).data.url
            }.onSuccess { activity.toWeb(it) }
        }
    }
}
