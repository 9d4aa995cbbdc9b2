/*
 * Click handler that opens the picture previewer on the member's avatar as a one-image array
 * starting at index 0.
 */
package com.melnevel.globalapp.personal

import com.melnevel.globalapp.common.preview_picture.PreviewPictureActivity
import com.melnevel.globalapp.core.MemberMaterial

/**
 * 头像预览点击回调
 */
internal class AvatarPreviewClick(
    private val personalInfo: MemberMaterial?,
    private val activity: PersonalCenterActivity
) : Function0<Unit> {
    
    override fun invoke() {
        // Nothing opens when either the member or its avatar is null.
        personalInfo?.let { material ->
            material.avatar?.let { avatarUrl ->
                PreviewPictureActivity.start(
                    activity,
                    arrayOf(avatarUrl),
                    0
                )
            }
        }
    }
}
