/*
 * Downloads a URL with OkHttp and streams the body into a downFile folder under the app's external
 * files directory, reporting progress, success or failure to a listener. Because the request is
 * enqueued, the listener's callbacks run on OkHttp's callback thread, not the main thread. It also
 * reads a file name from the Content-Disposition header of a Retrofit response.
 */
package com.melnevel.globalapp.util.downfile

import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.common.LogUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

import retrofit2.Response

object DownFileUtil {
    var okHttpClient = OkHttpClient()

    private fun getDir() = File(Utils.getApp().getExternalFilesDir(null)?.absolutePath, "downFile").apply {
        if(!exists()) mkdirs()
    }

    fun downFile(url: String, listener: OnDownloadListener) {
        val request = Request.Builder().url(url).build()
        okHttpClient.newCall(request).enqueue(object: Callback {

            override fun onFailure(call: Call, e: IOException) {
                listener.onFail()
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                val buf = ByteArray(2048)
                var len: Int
                var ins: InputStream? = null
                var fos: FileOutputStream? = null
                try {
                    // A non-2xx response is closed and reported as a failure before any file is
                    // created.
                    if (!response.isSuccessful) {
                        response.close()
                        listener.onFail()
                        return
                    }
                    ins = response.body?.byteStream()
                    // A missing body gives a total of 1; an unknown length comes back as -1, and
                    // then no progress is reported.
                    val total: Long = response.body?.contentLength() ?: 1L
                    val file = File(getDir().toString() + File.separator + url.substring(url.lastIndexOf("/")))
                    if (file.exists()) file.delete()
                    fos  = file.outputStream()
                    var sum = 0
                    // Copies 2048-byte chunks until read returns -1.
                    while (ins?.read(buf).also { len = it ?: 0 } != -1) {
                        fos.write(buf, 0, len)
                        sum += len
                        // Progress is a percent of the total, so 1024 of 4096 bytes gives 25.
                        if (total > 0) listener.onProgress((sum * 1.0f / total * 100).toInt())
                    }
                    fos.flush()
                    listener.onSuccess(file)
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener.onFail()
                } finally {
                    try {
                        ins?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    interface OnDownloadListener{
        fun onSuccess(saveFile: File)
        fun onProgress(progress: Int) {}
        fun onFail() {}
    }

    fun getDownloadFileName(response: Response<ResponseBody>): String? {
        val disposition = response.headers().get("content-disposition")
        LogUtils.d("disposition = :$disposition")
        // The offset 10 is the length of filename=" and the last character is dropped, so
        // attachment; filename="report.pdf" gives report.pdf.
        val name = disposition?.substring(disposition.indexOf("filename=\"") + 10, disposition.length - 1)
        // Keeps only the text before the first dot, so report.v2.pdf yields report.
        return name?.split(".")?.get(0)
    }
}
