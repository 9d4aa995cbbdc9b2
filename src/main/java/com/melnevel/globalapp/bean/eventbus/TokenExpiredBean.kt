package com.melnevel.globalapp.bean.eventbus

/**
 * Posted on the EventBus when the session can no longer be renewed; 400 asks for a new sign-in.
 */
data class TokenExpiredBean(val errorCode: Int)
