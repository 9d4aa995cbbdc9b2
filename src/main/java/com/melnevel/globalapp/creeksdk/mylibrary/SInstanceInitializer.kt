/*
 * A private singleton function object; each call to invoke builds and returns a new CreekManager.
 */
package com.melnevel.globalapp.creeksdk.mylibrary

private object SInstanceInitializer : () -> CreekManager {
    override fun invoke() = CreekManager()
}
