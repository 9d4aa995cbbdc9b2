package com.melnevel.globalapp.devicemodule.route_planning.model

/**
 * 路线编辑历史中的一步及其能否撤销/重做
 */
data class RouteStep(
    val routeStructure: RouteStructure,
    val canUndo: Boolean,
    val canRedo: Boolean
)
