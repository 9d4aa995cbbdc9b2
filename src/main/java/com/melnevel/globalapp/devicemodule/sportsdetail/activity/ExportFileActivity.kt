/*
 * Lets the user save or share an exported activity file, hosting ShareActivityDataFragment and
 * receiving its save and share callbacks. Saving goes through MyFileUtil.createFile, and the
 * chosen location returns in onActivityResult, where the view model generates the file bytes and
 * writes them to that URI. Sharing reuses a cached file in the download directory when one exists;
 * otherwise it generates the bytes, writes them on a worker thread and then shares. The isSaved
 * flag, set by either callback, decides in onDestroy whether an analytics event for an abandoned
 * export is logged.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.FileIOUtils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityExportFileBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.share.fragment.ShareActivityDataFragment
import com.melnevel.globalapp.share.model.ShareActivityViewModel
import com.melnevel.globalapp.util.ShareUtil
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis
import com.melnevel.globalapp.util.downfile.MyFileUtil
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

class ExportFileActivity : BaseTitleBarActivity<ShareActivityViewModel>(), OnExportFileListener {
    private val binding: ActivityExportFileBinding by lazy {
        ActivityExportFileBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Assigned in onCreate, so reading it earlier throws.
     */
    private lateinit var shareActivityDataFragment: ShareActivityDataFragment
    override fun initViewModel(): ShareActivityViewModel = ViewModelProvider(this).get(
        ShareActivityViewModel::class.java
    )

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun isFinishOnDeviceTimeout(): Boolean = false

    /**
     * Stays false until onSaveActivityFile or onShareFile runs, and onDestroy reads it.
     */
    private var isSaved = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Only the save flow's request code is handled here, and a cancelled picker is ignored.
        if (resultCode == RESULT_OK && requestCode == CREATE_FILE) {
            resultData?.data?.let { uri ->
                LogUtils.d("onActivityResult-------  " + Gson().toJson(uri))
                val outputStream: FileOutputStream? =
                    resultData.data?.let { _uri ->
                        contentResolver.openOutputStream(_uri)
                    } as FileOutputStream?

                viewModel.requestGenerateActivityFile(viewModel.fileType).observe(this) {
                    // use closes the stream after writing, and runCatching turns a write exception
                    // into the error dialog instead of a crash.
                    val written = runCatching { outputStream?.use { stream -> stream.write(it) } }.isSuccess
                    // Cleared whether or not the write succeeded.
                    viewModel.isRequesting.postValue(false)
                    if (written) toast(getString(R.string.saved)) else showErrorDialog(R.string.fail)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Falls back to 0 when the launching intent carries no ride id.
        viewModel.rideId = intent.getIntExtra(RIDE_ID_INTENT_KEY, 0)
        val fileName = intent.getStringExtra(EXPORT_FILE_NAME)
        initTitle(
            binding = binding.titleBar,
            titleStr = getString(R.string.export_data)
        )
        // A missing file name becomes an empty string.
        shareActivityDataFragment = ShareActivityDataFragment.newInstance(true,fileName ?: "")
        supportFragmentManager
            .beginTransaction()
            .replace(binding.container.id, shareActivityDataFragment)
            .commitNow()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isSaved) {
            // Logs the event for the file type that was left unexported: type 0 logs 64, type 1
            // logs 66, and any other value logs 68.
            when (viewModel.fileType) {
                0 -> {
                    SportDetailAnalysis.logSportEvent(64)
                }
                1 -> {
                    SportDetailAnalysis.logSportEvent(66)
                }
                else -> {
                    SportDetailAnalysis.logSportEvent(68)
                }
            }
        }
    }

    override fun onSaveActivityFile(fileName: String, requestCode: Int, isFromShare: Boolean) {
        isSaved = true
        // Branches are tested in order and only the first match logs, so "ride.tcx" logs 67. A
        // name matching none still creates the file without logging.
        when {
            fileName.contains("fit") -> {
                SportDetailAnalysis.logSportEvent(63)
            }
            fileName.contains("gpx") -> {
                SportDetailAnalysis.logSportEvent(65)
            }
            fileName.contains("tcx") -> {
                SportDetailAnalysis.logSportEvent(67)
            }
        }
        // The outcome arrives in onActivityResult, which acts only when requestCode equals
        // CREATE_FILE.
        MyFileUtil.createFile(fileName, this, requestCode)
    }

    override fun onShareFile(fileName: String, isFromShare: Boolean) {
        isSaved = true
        // Same format-to-event mapping as in onSaveActivityFile.
        when {
            fileName.contains("fit") -> {
                SportDetailAnalysis.logSportEvent(63)
            }
            fileName.contains("gpx") -> {
                SportDetailAnalysis.logSportEvent(65)
            }
            fileName.contains("tcx") -> {
                SportDetailAnalysis.logSportEvent(67)
            }
        }

        // For example, "a.gpx" resolves to "<download dir>/a.gpx". When that file already exists,
        // it is shared without regenerating it.
        val stringBuilder =
            MyFileUtil.getIgpDownloadDir().absolutePath + File.separator + fileName
        LogUtils.e("fileName = " + fileName + " file path " + stringBuilder)
        val file = File(stringBuilder)
        if (file.exists()) {
            LogUtils.d("------文件存在 直接分享")
            ShareUtil.shareFile(this, stringBuilder)
            return
        } else {
            LogUtils.d("------先下载 再分享")
            // Each emission of the LiveData starts a write-and-share pass.
            viewModel.requestGenerateActivityFile(viewModel.fileType).observe(this) {
                //非UI线程
                thread {
                    // The file write runs off the main thread; sharing and dialogs must return to
                    // it via runOnUiThread.
                    val success = FileIOUtils.writeFileFromBytesByStream(stringBuilder, it)
                    runOnUiThread {
                        viewModel.isRequesting.postValue(false)
                        if (success) {
                            ShareUtil.shareFile(this, stringBuilder)
                        } else {
                            showErrorDialog(R.string.fail)
                        }
                    }

                }

            }
        }
    }

    companion object {
        const val CREATE_FILE = 1
        private const val RIDE_ID_INTENT_KEY = "RIDE_ID_INTENT_KEY"
        private const val EXPORT_FILE_NAME = "EXPORT_FILE_NAME"
        /**
         * Puts the ride id and export file name under the keys onCreate reads back.
         */
        fun start(context: Context, rideId: Int?, exportFileName: String) {
            val intent =
                Intent(context, ExportFileActivity::class.java).apply {
                    putExtra(RIDE_ID_INTENT_KEY, rideId)
                    putExtra(EXPORT_FILE_NAME, exportFileName)
                }
            context.startActivity(intent)
        }
    }

}
