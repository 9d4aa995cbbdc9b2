package com.melnevel.globalapp.share.activity

import android.view.View

/**
 * Callbacks a share screen calls for each action: sharing to a target, saving a picture or file
 * under a given name, system share, and switching picture, file or custom share modes, each passed
 * as an Int mode.
 */
interface OnShareActivityListener {

    /**
     * "微信"
     */
    fun onShareToWeChat(view: View)

    /**
     * "朋友圈"
     */
    fun onShareToMoments(view: View)

    fun onSavePicture(imageName: String, view: View)

    fun onSaveActivityFile(fileName: String, requestCode: Int)

    /**
     * 调起系统更多
     */
    fun onCallSystemShareIntent(view: View)

    /**
     * 分享图片/文件
     */
    fun onShareFile(fileName: String)

    fun onSharePictureModeChange(mode: Int)

    fun onSharFileModeChange(mode: Int)

    /**
     * 自定义分享
     */
    fun onSharCustomModeChange(mode: Int)
}
