package com.melnevel.globalapp.devicemodule.route_planning.model

/**
 * 分页首页为空时的加载错误，界面据此显示空状态
 */
class NoDataError : Exception()
