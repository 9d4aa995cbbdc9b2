/*
 * Opens the picture preview with the equipment image as a one-element list starting at index 0;
 * does nothing when imageUrl is null.
 */
package com.melnevel.globalapp.equipment

import com.melnevel.globalapp.common.preview_picture.PreviewPictureActivity

internal class PreviewImageAction(
    private val equipmentBean: EquipmentBean,
    private val activity: EquipmentManagementActivity
) : () -> Unit {
    override fun invoke() {
        equipmentBean.imageUrl?.let {
            PreviewPictureActivity.start(activity, arrayOf(it), 0)
        }
    }
}
