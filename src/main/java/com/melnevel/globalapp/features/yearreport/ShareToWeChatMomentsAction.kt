/*
 * Shares the year-report poster to WeChat Moments. Inside the dialog's lifecycle scope, it takes
 * the stored androidView frame and asks the dialog for a picture file path for it. It then passes
 * that path, plus the model's title and text, to ShareUtil with share type 2. A failure while
 * getting the path is only logged.
 */
package com.melnevel.globalapp.features.yearreport

import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.ShareUtil
import kotlinx.coroutines.launch

class ShareToWeChatMomentsAction(
    private val dialog: YearReport2024ShareDialog,
    private val view: ComposeView
) : () -> Unit {
    override fun invoke() {
        // Runs in the dialog's lifecycleScope, so the work is cancelled once that lifecycle is
        // destroyed.
        dialog.lifecycleScope.launch {
            val menuView: FrameLayout? = dialog.androidView
            // The frame exists only after ComposeViewFactory has run; until then a tap does
            // nothing.
            if (menuView == null) {
                return@launch
            }

            // runCatching wraps only getFinalPicturePath, so an exception from the share call
            // inside onSuccess is not caught here. If modelState is null, the title and text are
            // sent as empty strings.
            runCatching { dialog.getFinalPicturePath(menuView) }
                .onSuccess { filePath ->
                    ShareUtil.shareImageToWeChat(
                        dialog.requireActivity(),
                        shareType = 2,//分享给朋友圈 2
                        shareTitle = dialog.viewModel.modelState?.getShareTitle(view.context) ?: "",
                        shareText = dialog.viewModel.modelState?.shareContent ?: "",
                        imagePath = filePath
                    )
                }
                .onFailure { exception ->
                    LogUtils.d("YearReportShareActivity 分享海报到朋友圈 ===== ${exception.message}")
                }
        }
    }
}
