package com.melnevel.globalapp.core

/**
 * A reply in the older error format (errcode/errmsg).
 */
class ApiExceptionOld(val errorData: ErrorBeanOld) : Exception(errorData.errmsg)
