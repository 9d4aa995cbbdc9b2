package com.melnevel.globalapp.devicemodule.route_planning.model

/**
 * 没有可撤销/重做的步骤
 */
class ErrorOperationException : Exception()
