package com.melnevel.globalapp.core

/**
 * A reply that carried an error body (status != 0) instead of the expected data.
 */
class ApiException(val errorData: ErrorBean) : Exception(errorData.msg)
