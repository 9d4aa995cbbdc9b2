package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.devicemodule.route_planning.adapter.RidingAssistancePointAdapter

/**
 * 辅助点：创建适配器
 */
internal val AssistancePointAdapterFactory = { RidingAssistancePointAdapter() }
