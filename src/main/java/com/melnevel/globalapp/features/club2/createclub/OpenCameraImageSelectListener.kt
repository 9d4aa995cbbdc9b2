/*
 * Turns a camera result into a path callback: only the first item's compressed path is forwarded,
 * and empty results and cancellation are both ignored.
 */
package com.melnevel.globalapp.features.club2.createclub

import com.melnevel.globalapp.util.CommonUtils
import com.luck.picture.lib.entity.LocalMedia

class OpenCameraImageSelectListener(private val onResult: (String) -> Unit) :
    CommonUtils.OnImageSelectListener {
    override fun onResult(result: List<LocalMedia>) {
        if (result.isNotEmpty()) {
            result[0].let { media ->
                onResult(media.compressPath)
            }
        }
    }

    override fun onCancel() {
    }
}
