package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 导入第三方路线：第三方平台名与选中的路线
 */
data class SyncRouteRequestBean(
    val type: String,
    val routes: List<ThirdPartyRouteBaseInfo>
) : Serializable
