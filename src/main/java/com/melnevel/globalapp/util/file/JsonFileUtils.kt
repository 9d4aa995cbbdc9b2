/*
 * Writes objects as JSON files under filesDir with one shared Gson and reads them back. Failures
 * are turned into false or null instead of being thrown.
 */
package com.melnevel.globalapp.util.file

import android.content.Context
import com.google.gson.Gson
import java.io.File

/**
 * Objects kept as JSON files in the app's files folder.
 */
object JsonFileUtils {
    private val gson = Gson()

    /**
     * Overwrites any existing file of that name; returns false if serializing or writing throws.
     */
    fun saveJsonToFile(context: Context, value: Any?, fileName: String): Boolean =
        runCatching { File(context.filesDir, fileName).writeText(gson.toJson(value)) }.isSuccess

    /**
     * Returns null when the file is missing or when reading or parsing throws.
     */
    fun <T> readJsonFromFile(context: Context, fileName: String, clazz: Class<T>): T? =
        runCatching { gson.fromJson(File(context.filesDir, fileName).readText(), clazz) }.getOrNull()
}
