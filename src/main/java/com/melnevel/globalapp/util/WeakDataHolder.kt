package com.melnevel.globalapp.util

import java.lang.ref.WeakReference

/**
 * Hands a large object from one screen to the next without an Intent; the holder does not keep it
 * alive.
 */
class WeakDataHolder private constructor() {
    private val data = HashMap<String, WeakReference<Any>>()

    fun saveData(id: String, value: Any) {
        data[id] = WeakReference(value)
    }

    fun getData(id: String): Any? = data[id]?.get()

    companion object {
        private val holder by lazy { WeakDataHolder() }

        @JvmStatic
        fun getInstance(): WeakDataHolder = holder
    }
}
