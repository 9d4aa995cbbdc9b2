package com.melnevel.globalapp.main

/**
 * Stateless no-op callback for wherever a () -> Unit is required.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
        // 无操作实现
    }
}
