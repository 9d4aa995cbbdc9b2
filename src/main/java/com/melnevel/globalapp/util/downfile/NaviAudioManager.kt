/*
 * Keeps the user's navigation voice choice as JSON in a preference store, and maps audio file
 * names to files under filesDir/navi_audio/<voice folder>. It also fetches the list of voice
 * packages and downloads, versions and unzips them. checkAndDownloadVoicePackage compares the
 * stored version of each package with the server's and then calls downloadAndExtractVoicePackage.
 * That method uses downloadFile and then unzip, and records the version only once extraction has
 * finished. The built-in female package is copied from assets to the cache and then unzipped.
 * getAudioFile works only if the selected bean's localFileName matches the folder name that a
 * package was extracted into.
 */
package com.melnevel.globalapp.util.downfile

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NavigationVoiceBean
import com.melnevel.globalapp.core.NewApiService
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NaviAudioManager private constructor() {

    companion object {
        private const val DIR_NAVI_AUDIO = "navi_audio"
        private const val DEFAULT_VOICE_TYPE = "female"


        /**
         * Any exception from reading or parsing is turned into null by runCatching, so callers
         * treat a failure the same as no selection.
         */
        private fun getSelectedNaviAudioFromSp(): NavigationVoiceBean? {
            return runCatching {
                val sp = SPUtils.getInstance("sp_name_navi_voice")
                val selectedJson = sp.getString("sp_key_navi_voice_selected")
                GsonUtils.fromJson(selectedJson, NavigationVoiceBean::class.java)
            }.getOrNull()
        }

        /**
         * A failure is dropped without notice, so the selection stored before stays in place.
         */
        fun saveSelectedNaviAudioToSp(naviVoiceBean: NavigationVoiceBean) {
            runCatching {
                val naviVoiceJson = GsonUtils.toJson(naviVoiceBean)
                val sp = SPUtils.getInstance("sp_name_navi_voice")
                sp.put("sp_key_navi_voice_selected", naviVoiceJson)
            }
        }

        /**
         * Falls back to "female", the folder that extractFemaleVoiceToFemaleLocalFolder fills from
         * assets.
         */
        private fun getSelectedNavigationVoice(): String {
            val selectedNaviAudio = getSelectedNaviAudioFromSp()
            return  selectedNaviAudio?.localFileName ?: DEFAULT_VOICE_TYPE
        }

        fun getSelectedNavigationVoiceDisplayName(): String {
            val selectedNaviAudio = getSelectedNaviAudioFromSp()
            return selectedNaviAudio?.displayName ?: Utils.getApp().getString(R.string.female_voice)
        }

        /**
         * Keeps only the last path segment, so "navi_audio/female.zip" becomes
         * cacheDir/female.zip. A file there with the same name is overwritten.
         */
        private fun copyAssetToCache(context: Context, assetPath: String): File {
            val assetFileName = File(assetPath).name
            val cacheFile = File(context.cacheDir, assetFileName)
            context.assets.open(assetPath).use { inputStream ->
                cacheFile.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            return cacheFile
        }

        /**
         * For example, fileName "turn_left.mp3" with "male" selected resolves to
         * filesDir/navi_audio/male/turn_left.mp3. When that file is missing the method logs and
         * returns null, so callers must handle null.
         */
        fun getAudioFile(context: Context, fileName: String): File? {
            val naviVoiceFolder = getSelectedNavigationVoice()
            val audioFile = File(context.filesDir, "$DIR_NAVI_AUDIO/$naviVoiceFolder/$fileName")
            return if (audioFile.exists()) {
                audioFile
            } else {
                LogUtils.e("NaviAudioManager 音频文件不存在: ${audioFile.absolutePath}")
                null
            }
        }

        /**
         * Each package has its own key. The result is 0 when nothing was saved or the read fails,
         * so any server version above 0 leads to a download.
         */
        internal fun getVersionFromSp(packageName: String): Int {
            return runCatching {
                val sp = SPUtils.getInstance("sp_name_navi_voice")
                sp.getInt("sp_key_navi_voice_version_${packageName}", 0)
            }.getOrElse { 0 }
        }

        internal fun saveVersionToSp(packageName: String, version: Int) {
            runCatching {
                val sp = SPUtils.getInstance("sp_name_navi_voice")
                sp.put("sp_key_navi_voice_version_${packageName}", version)
            }
        }

        /**
         * If the request throws, or data or itemList is null, the method returns an empty list. In
         * that case even the "off" entry is not added.
         */
        suspend fun getNaviAudioUrlList(context: Context): List<NavigationVoiceBean> {
            val response = runCatching {
                NewApiService
                    .getInstance()
                    .getNavigationVoiceList().data?.itemList
            }
            response.onSuccess {
                LogUtils.d("NaviAudioManager 获取导航音频下载地址列表成功 $it")
            }
            response.onFailure {
                LogUtils.e("NaviAudioManager 获取导航音频下载地址列表失败: ${it.message}")
            }
            // 设置关闭语音
            val naviAudioList = response.getOrNull()?.toMutableList()?.also {
                it.add(
                    NavigationVoiceBean(
                        localFileName = "close",
                        displayName = context.getString(
                            R.string.off
                        )
                    )
                )
            }
            //把从SP里取出来的值匹配一下，设置选中项
            val selectedNaviVoice = getSelectedNaviAudioFromSp()
            // With no stored selection, the selected flags stay as the server sent them.
            if(selectedNaviVoice != null){
                naviAudioList?.forEach {
                    it.selected = it.localFileName == selectedNaviVoice.localFileName
                }
            }
            return naviAudioList ?: emptyList()
        }

        /**
         * Runs on the IO dispatcher and returns false on any exception. The version is saved only
         * after unzip, so a failed attempt keeps the old version and the next check tries again.
         */
        internal suspend fun downloadAndExtractVoicePackage(
            context: Context,
            downloadUrl: String,
            packageName: String,
            version: Int
        ): Boolean {
            return withContext(Dispatchers.IO) {
                try {
                    val tempZipFile = File(context.cacheDir, "$packageName.zip")
                    downloadFile(downloadUrl, tempZipFile)

                    val targetDir = File(context.filesDir, "$DIR_NAVI_AUDIO/$packageName")
                    if (!targetDir.exists()) {
                        targetDir.mkdirs()
                    }
                    // Old contents are removed only after the download has finished. A failed
                    // download therefore leaves the previous package in place.
                    targetDir.listFiles()?.forEach { it.deleteRecursively() }

                    unzip(tempZipFile, targetDir)
                    saveVersionToSp(packageName, version)

                    LogUtils.d("NaviAudioManager male.zip 下载并解压完成，保存到: ${targetDir.absolutePath}")
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
        }


        /**
         * The output file is opened first, so it is created or truncated even if opening the URL
         * then fails.
         */
        internal fun downloadFile(url: String, outputFile: File) {
            FileOutputStream(outputFile).use { output ->
                URL(url).openStream().use { input ->
                    input.copyTo(output)
                }
            }
        }

        /**
         * Paths in the archive are flattened to their last segment, so "voice/a.mp3" lands at
         * targetDir/a.mp3. Entries with the same name in different folders overwrite one another.
         */
        internal fun unzip(zipFile: File, targetDir: File) {
            ZipInputStream(FileInputStream(zipFile)).use { zis ->
                var entry = zis.nextEntry
                while (entry != null) {
                    val entryName = File(entry.name).name
                    val entryFile = File(targetDir, entryName)
                    if (entry.isDirectory) {
                        entryFile.mkdirs()
                    } else {
                        // After flattening, the parent is targetDir itself.
                        entryFile.parentFile?.mkdirs()
                        FileOutputStream(entryFile).use { fos -> zis.copyTo(fos) }
                    }
                    // Each entry is closed before the next one is read, so the stream moves on to
                    // the next entry.
                    zis.closeEntry()
                    entry = zis.nextEntry
                }
            }
        }

        /**
         * Does nothing on OEM builds, or when the female folder already holds any file. A folder
         * that was only partly extracted is therefore never retried. Only IOException is caught
         * here.
         */
        fun extractFemaleVoiceToFemaleLocalFolder(context: Context) {
            if(Util.isOEM()) {
                LogUtils.d("NaviAudioManager: OEM版本，不支持该功能，且不内置资源")
                return
            }
            val targetDir = File(context.filesDir, "$DIR_NAVI_AUDIO/female")
            if (targetDir.exists() && targetDir.list()?.isNotEmpty() == true) {
                LogUtils.d("NaviAudioManager: female 语音包已存在，无需解压")
                return
            }
            try {
                val cacheZip = copyAssetToCache(context, "navi_audio/female.zip")
                // If the directory cannot be created, the method returns before unzip and the
                // copied zip stays in the cache.
                if (!targetDir.exists() && !targetDir.mkdirs()) {
                    LogUtils.e("NaviAudioManager: 创建 female 目标目录失败！")
                    return
                }
                unzip(cacheZip, targetDir)
                LogUtils.d("NaviAudioManager: female文件夹中的文件数量: ${targetDir.listFiles()?.size ?: 0}")
            } catch (e: IOException) {
                LogUtils.e("NaviAudioManager: female语音包解压失败 $e")
            }
        }

        /**
         * The method returns true without using the network only when the folder has files and the
         * stored version is at least the server's. For example, stored 3 with server 3 skips the
         * download, while stored 2 with server 3 downloads. A folder filled from assets has stored
         * version 0, so server version 1 replaces it.
         */
        suspend fun checkAndDownloadVoicePackage(
            context: Context,
            downloadUrl: String,
            packageName: String,
            version: Int
        ): Boolean = withContext(Dispatchers.IO) {
            try {
                val navi_audio_folder = File(context.filesDir, "$DIR_NAVI_AUDIO/${packageName}")
                val voicePackageVersion = getVersionFromSp(packageName)
                val isFileExist = navi_audio_folder.exists() && navi_audio_folder.list()?.isNotEmpty() == true
                if (isFileExist) {
                    LogUtils.d("${packageName} 语音包已存在，当前版本: $voicePackageVersion，服务器版本: $version")
                    if (voicePackageVersion >= version) {
                        LogUtils.d("${packageName} 语音包版本一致，无需下载")
                        return@withContext true
                    }
                } else {
                    LogUtils.d("${packageName} 语音包不存在，直接下载")
                }

                // Passes on the result of downloadAndExtractVoicePackage, which is false when the
                // download or extraction failed.
                downloadAndExtractVoicePackage(context, downloadUrl, packageName, version)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e("checkAndDownloadVoicePackage 发生异常: ${e.message}")
                false
            }
        }
    }
}
