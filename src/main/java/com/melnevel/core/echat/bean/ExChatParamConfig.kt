package com.melnevel.core.echat.bean

/**
 * Options of one chat session: the page it was opened from and the tag shown to the agent.
 */
data class ExChatParamConfig(
    val routeEntranceId: String? = null,
    val visitorPageTitle: String? = null,
    val visitorPageUrl: String? = null,
    val eChatTag: String? = null,
)
