/*
 * Turns an image-selection result into one callback with the first item's compressed path;
 * cancelling does nothing.
 */
package com.melnevel.globalapp.features.my.equipment

import com.melnevel.globalapp.util.CommonUtils
import com.luck.picture.lib.entity.LocalMedia

internal class AlbumSelectListener(private val callback: (String) -> Unit) :
    CommonUtils.OnImageSelectListener {
    override fun onCancel() {
        //取消
    }

    override fun onResult(result: List<LocalMedia>) {
        // Empty results skip the callback entirely.
        if (result.size > 0) {
            val localMedia = result[0]
            callback(localMedia.compressPath)
        }
    }
}
