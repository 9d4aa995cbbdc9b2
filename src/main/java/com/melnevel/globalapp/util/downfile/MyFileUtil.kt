/*
 * Resolves and creates app storage folders, choosing between public external storage and the app's
 * own directories depending on whether external storage is mounted. It also launches the system
 * create-document picker. Each directory getter creates its folder when missing before returning
 * it.
 */
package com.melnevel.globalapp.util.downfile

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Environment

import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.common.LogUtils

import java.io.File

object MyFileUtil {
    /**
     * When storage is mounted this gives the public storage root plus type with a trailing slash;
     * otherwise it gives filesDir/type.
     */
    private fun getAppDir(type: String): File {
        LogUtils.d("===== download ${Utils.getApp().getExternalFilesDir(type)}")
        LogUtils.d("===== download ===== ${Environment.getExternalStorageDirectory().path}/$type/")
        return File(
            if(Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED){
                "${Environment.getExternalStorageDirectory().path}/$type/"
            }else{
                Utils.getApp().filesDir.toString() + File.separator + type
            })
            .apply { if (!exists()) mkdirs() }
    }

    @Suppress("deprecation")
    @Deprecated("Android 11 文件沙盒")
    private fun getIgpDir() = File(if(Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED){
        // On Android 10 and later this uses filesDir/melneVel even when storage is mounted; below
        // that it uses the public storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Utils.getApp().filesDir.toString() + File.separator + "melneVel"
        } else {
            Environment.getExternalStorageDirectory()?.absolutePath!! + File.separator + "melneVel"
        }
    }else{
        Utils.getApp().filesDir.toString() + File.separator + "melneVel"
    }).apply { if (!exists()) mkdirs() }

    /**
     * The chosen document is returned to the activity's onActivityResult under requestCode.
     */
    fun createFile(fileName: String, activity: Activity, requestCode: Int) {
        Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_TITLE, fileName) //文件名后需添加后缀名 如aaa.jpg 别漏了
        }.also {
            activity.startActivityForResult(it, requestCode)
        }
    }

    /**
     * Unlike getAppDir, this uses the app-specific external files directory when storage is
     * mounted, and it returns the path string after creating the folder.
     */
    fun getFileDirPath(dir: String) : String{
        val path = if(Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED){
            Utils.getApp().getExternalFilesDir(null)?.absolutePath + File.separator + dir
        }else{
            Utils.getApp().filesDir.toString() + File.separator + dir
        }
        File(path).apply {
            if(!exists()) mkdirs()
        }
        return path
    }

    /**
     * Passes the standard Download and Pictures names to getAppDir; the extra mkdirs check repeats
     * the one getAppDir already makes.
     */
    fun getIgpDownloadDir() = getAppDir(Environment.DIRECTORY_DOWNLOADS).apply { if (!exists()) mkdirs() }
    fun getIgpPicturesDir() = getAppDir(Environment.DIRECTORY_PICTURES).apply { if (!exists()) mkdirs() }
}
