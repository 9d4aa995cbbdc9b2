package com.melnevel.globalapp.main

import com.melnevel.globalapp.dialog.IGSReviewBottomDialog

/**
 * scene is forwarded unchanged to the listener, including null.
 */
fun MainActivity.showPraiseReviewDialog(scene: Int?) {
    val dialog = IGSReviewBottomDialog.newInstance()
    // 设置监听器
    dialog.listener = PraiseDialogListener(this@showPraiseReviewDialog, scene)
    // Shown with an empty tag.
    dialog.show(supportFragmentManager, "")
}
