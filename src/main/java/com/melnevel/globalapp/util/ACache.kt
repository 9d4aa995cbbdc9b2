/*
 * Stores values in a folder under the app's cache directory, one file per key. get creates the
 * folder and returns a new instance over it, so instances with the same cacheName share the same
 * files.
 */
package com.melnevel.globalapp.util

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * A small disk cache of serialized objects and strings, one file a key, in a folder of the app's
 * cache directory.
 */
class ACache private constructor(private val dir: File) {

    /**
     * A null value deletes the key's file instead of writing one.
     */
    fun put(key: String, value: Serializable?) {
        if (value == null) {
            remove(key)
            return
        }
        ObjectOutputStream(file(key).outputStream()).use { it.writeObject(value) }
    }

    /**
     * A String argument picks this overload and is written as plain text, so read it back with
     * getAsString, because getAsObject returns null for it.
     */
    fun put(key: String, value: String) {
        file(key).writeText(value)
    }

    /**
     * A missing file or any read or deserialization failure gives null.
     */
    fun getAsObject(key: String): Any? =
        runCatching { file(key).inputStream().use { ObjectInputStream(it).readObject() } }.getOrNull()

    fun getAsString(key: String): String? = runCatching { file(key).readText() }.getOrNull()

    fun remove(key: String): Boolean = file(key).delete()

    /**
     * Does nothing when the folder is missing, because listFiles then returns null.
     */
    fun clear() {
        dir.listFiles()?.forEach { it.delete() }
    }

    /**
     * The file name is the key's hashCode in decimal, e.g. key "a" is stored as file "97".
     */
    private fun file(key: String) = File(dir, key.hashCode().toString())

    companion object {
        @JvmStatic
        @JvmOverloads
        fun get(context: Context, cacheName: String = "ACache"): ACache {
            val dir = File(context.cacheDir, cacheName)
            // mkdirs runs on every get and does nothing when the folder already exists.
            dir.mkdirs()
            return ACache(dir)
        }
    }
}
