/*
 * Downloads a language pack from a server url, saves it under the app's external files directory
 * and sends it to the connected BLE device, reporting progress and status through LiveData.
 * readDeviceLanguagePack has to run first, because it compares the device's installed version with
 * the server version and stores the url that addLanguagePackToDevice uses. Without that url,
 * `url!!` throws inside runCatching and the status becomes DownloadFail. mFileName carries the
 * saved file's base name from the download step to the transfer step.
 */
package com.melnevel.globalapp.devicemodule.languagepackdownload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class LanguagePackDownloadViewModel : BaseViewModel() {

    /**
     * True when the device's version is at least the server's version, and false when reading from
     * the device fails.
     */
    val isNewest = MutableLiveData<Boolean>()

    //下载uri
    private var url: String? = null

    val downloadingProgress = MutableLiveData<Int>()

    val downloadingStatus = MutableLiveData<DownloadStatus>(DownloadStatus.Unknown)

    /**
     * Base name of the last successfully written pack, which is the text before the first dot. It
     * is set only after the bytes are written.
     */
    private var mFileName: String = ""

    enum class DownloadStatus {
        Unknown,
        Downloading,
        DownloadSuccess,
        DownloadFail
    }

    /**
     * Runs on the IO dispatcher with the viewModelScope context. Each null return has already
     * posted DownloadFail, so callers only need to stop.
     */
    private suspend fun downLoadLanguagePack(): File? {
        val downLoadLanguagePackFlow = withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            runCatching {
                downloadingStatus.postValue(DownloadStatus.Downloading)
                val apiService = NewApiService.create()
                apiService.downloadFileByUrlSuspend(url!!).let {
                    LogUtils.e("download language pack response = :$it")
                    if (it.isSuccessful) {
                        val disposition: String? = it.headers()["content-disposition"]
                        LogUtils.e("disposition = :$disposition")
                        // Takes the text after `filename="` up to the second-last character,
                        // treating the last one as the closing quote. For example, `attachment;
                        // filename="pack.bin"` gives `pack.bin`. File(it).name drops any directory
                        // part, and an empty name, "." or ".." becomes null, so the file is saved
                        // as "LanguagePack".
                        val fileName: String? =
                            disposition?.takeIf { it.contains("filename=\"") }
                                ?.let { it.substring(it.indexOf("filename=\"") + 10, it.length - 1) }
                                ?.let { File(it).name }
                                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                        // Splits on every dot, so "pack.v2.bin" gives base "pack" and extension
                        // "v2". A name without a dot gives a null extension.
                        val baseName: String? = fileName?.split(".")?.get(0)
                        val extension: String? = fileName?.split(".")?.getOrNull(1)
                        val fileBody: ResponseBody? = it.body()
                        // Reads the whole body into memory before anything is written to disk.
                        val fileBytes: ByteArray? = fileBody?.bytes()
                        LogUtils.e("fileName = :$baseName  , fileExtension = :$extension , fileBytes = :${fileBytes?.size} ")

                        //根据文件名和文件后缀创建文件
                        val languagePackFile = File(Utils.getApp().getExternalFilesDir(null), fileName ?: "LanguagePack")
                        // Any existing file with the same name is deleted and recreated first. A
                        // missing body or a failed create posts DownloadFail.
                        if (fileBytes != null && FileUtils.createFileByDeleteOldFile(languagePackFile)) {
                            //将字节数组写入到文件
                            languagePackFile.writeBytes(fileBytes)
                            LogUtils.e("LanguagePackFile: path=${languagePackFile.path}  , length=${languagePackFile.length()}")
                            mFileName = baseName ?: ""
                            languagePackFile
                        } else {
                            downloadingStatus.postValue(DownloadStatus.DownloadFail)
                            null
                        }
                    } else {
                        downloadingStatus.postValue(DownloadStatus.DownloadFail)
                        null
                    }
                }
            }.getOrElse {
                LogUtils.e("语言包下载 Exception : $it")
                downloadingStatus.postValue(DownloadStatus.DownloadFail)
                null
            }
        }
        return downLoadLanguagePackFlow

    }

    /**
     * Sends the file with mFileName over the BLE manager and posts the transfer percentage as it
     * arrives. With no handler or manager, isSuccess is null, which is reported as DownloadFail.
     */
    private suspend fun sendLanguagePackToDev(packFile: File) {
        runCatching {
            val command = currBleManagerHandler?.manager?.sendLanguagePackFileSingleChannel(packFile, mFileName) {
                LogUtils.e("progress = $it")
                // Skips posting a progress value equal to the current one.
                if (downloadingProgress.value != it) {
                    downloadingProgress.postValue(it)
                }
            }
            val isSuccess = command?.await()
            LogUtils.e("isSuccess = $isSuccess")
            downloadingStatus.postValue(if (isSuccess == true) DownloadStatus.DownloadSuccess else DownloadStatus.DownloadFail)
        }.onFailure {
            LogUtils.e("--------------语言包下发 Exception : $it")
            downloadingStatus.postValue(DownloadStatus.DownloadFail)
        }
    }

    suspend fun addLanguagePackToDevice() {
        // Stops here when the download gives no file, since DownloadFail has already been posted.
        val languagePackFile: File = downLoadLanguagePack() ?: return
        sendLanguagePackToDev(languagePackFile)
    }

    fun readDeviceLanguagePack() {
        val deviceName = currBleManagerHandler?.deviceInfo?.deviceName
        // Without a device name this returns before isRequesting or isNewest are touched.
        if (deviceName.isNullOrEmpty()) return
        viewModelScope.launch {
            isRequesting.postValue(true)
            runCatching {
                currBleManagerHandler?.manager?.readLanguagePackList()?.await()
            }.onSuccess { languagePackMsg ->
                LogUtils.e("languagePackMsg = :$languagePackMsg")
                // Reads the version of the entry whose type is ALL, or 100 if there is none. The
                // server side also defaults to 100, so if both are missing, 100 >= 100 sets
                // isNewest to true.
                val languageVersin = languagePackMsg
                    ?.languagePackInfoMessageList
                    ?.find { languagePackInfoMessage ->
                        languagePackInfoMessage.languageType == Config.LANGUAGE_TYPE.enum_LANGUAGE_TYPE_ALL
                    }?.languageVersin?.toInt() ?: 100
                // An unsuccessful response leaves isNewest and url unchanged.
                newApiService.getDeviceCorpus(deviceName).run {
                    if (isSuccessful) {
                        val serverVersion = body()?.data?.versions ?: 100
                        isNewest.postValue(languageVersin >= serverVersion)
                        url = body()?.data?.url
                    }
                }
            }.onFailure {
                LogUtils.e("readDeviceLanguagePack exception = $it")
                isNewest.postValue(false)
            }
            isRequesting.postValue(false)
        }
    }

}
