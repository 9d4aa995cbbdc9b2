package com.melnevel.blelib

/**
 * # 命令错误
 *
 */
class CommandError(val errorType: CommandErrorType? = null, val checkData : ByteArray? = null) : Exception()
