/*
 * Callbacks for a message list: a tap on a row, and a delete request that also receives the row's
 * MessageAdapter.
 */
package com.melnevel.globalapp.notice.activity

import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.notice.adapter.MessageAdapter

interface MessageModuleListener {

    fun onMessageClick(position: Int, item: MsgCenterBean)

    fun onMessageDelete(position: Int, item: MsgCenterBean, adapter: MessageAdapter)
}
