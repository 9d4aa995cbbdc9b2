/*
 * Shows the contribution failure's error message to the user through toastErrorMessage.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.ktx.toastErrorMessage

/**
 * 给挑战投稿失败
 *
 */
internal fun Throwable.onSegmentContributeFailed() {
    this.toastErrorMessage()
}
