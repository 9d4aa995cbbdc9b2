/*
 * Builds a new MyActivityParentAdapter on each call, with its constructor flags set and
 * isCreateCommunity enabled.
 */
package com.melnevel.globalapp.features.community.push

import com.melnevel.globalapp.main.adapter.MyActivityParentAdapter

object MyActivityAdapterProvider : () -> MyActivityParentAdapter {
    override fun invoke(): MyActivityParentAdapter {
        return MyActivityParentAdapter(false, true).apply {
            isCreateCommunity = true
        }
    }
}
