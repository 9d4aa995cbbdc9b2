/*
 * Offers a suspending execute that does nothing and returns immediately.
 */
package com.melnevel.globalapp.util.sendfile

internal class NoOpTask {
    suspend fun execute() {
        // no-op
    }
}
