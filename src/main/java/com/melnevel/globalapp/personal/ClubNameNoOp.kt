/*
 * Club name callback that ignores its argument and does nothing when invoked.
 */
package com.melnevel.globalapp.personal

import com.melnevel.globalapp.core.ClubNameEntity

/**
 * 俱乐部名称点击回调
 */
internal object ClubNameNoOp : Function1<ClubNameEntity, Unit> {
    override fun invoke(clubName: ClubNameEntity) {
        // 空实现
    }
}
