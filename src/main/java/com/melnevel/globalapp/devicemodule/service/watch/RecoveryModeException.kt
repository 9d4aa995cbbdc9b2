package com.melnevel.globalapp.devicemodule.service.watch

/**
 * 手表处于恢复模式，需要用修复工具
 */
class RecoveryModeException : Exception("watch is in recovery mode")
