/*
 * Lets the user pick one export format for a route, then either share the generated file or save
 * it to a location the user chooses. The route id comes in through an intent extra and is copied
 * into the view model. The adapter holds four format entries, and clicking one moves the selection
 * and sets viewModel.fileType. Sharing reuses a file already in the download directory; if there
 * is none, it writes the bytes emitted by requestExportRouteFile on a background thread and then
 * shares them. Saving first requests storage permissions, then calls MyFileUtil.createFile, and
 * writes the bytes to the Uri returned in onActivityResult.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.FileIOUtils
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.ActivityExportRouteBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.model.ExportRouteViewModel
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.ExportFileAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ExportFileBean
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.ShareUtil
import com.melnevel.globalapp.util.downfile.MyFileUtil
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

class ExportRouteActivity : BaseTitleBarActivity<ExportRouteViewModel>() {

    /**
     * The adapter's data list is the only record of which format is selected, so both buttons read
     * the selection back from it.
     */
    private val exportFileAdapter by lazy {
        ExportFileAdapter()
    }

    private lateinit var binding: ActivityExportRouteBinding
    /**
     * Holds 0 when the extra is missing, because getIntExtra defaults to 0.
     */
    private var routeId: Int = 0


    companion object {
        const val ROUTE_ID = "ROUTE_ID"

        /**
         * Request code handed to MyFileUtil.createFile and matched again in onActivityResult.
         */
        const val CREATE_FILE = 1

        @JvmStatic
        fun jump(packageContext: Context, routeId: Int) {
            packageContext.startActivity(
                Intent(
                    packageContext,
                    ExportRouteActivity::class.java
                ).putExtra(ROUTE_ID, routeId)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        routeId = intent.getIntExtra(ROUTE_ID, 0)
        // Both file names are built from viewModel.routeId, so it must be set before any click.
        viewModel.routeId = routeId
        binding = DataBindingUtil.setContentView(this, R.layout.activity_export_route)
        initTitle(
            binding = binding.titleBar,
            titleStr = getString(R.string.export_line_file)
        )
        binding.rvFile.layoutManager = LinearLayoutManager(this)
        binding.rvFile.adapter = exportFileAdapter

        // FIT is the only entry created with isSelected = true, so exactly one entry is selected
        // from the start.
        exportFileAdapter.addData(
            ExportFileBean(
                fileImage = R.mipmap.ic_fit_file,
                fileTypeName = ".FIT",
                fileType = 0,
                fileDescribe = R.string.data_is_small_suitable_for_all_sports,
                isSelected = true
            )
        )

        exportFileAdapter.addData(
            ExportFileBean(
                fileImage = R.mipmap.ic_gpx_file,
                fileTypeName = ".GPX",
                fileType = 3,
                fileDescribe = R.string.only_used_to_include_gpx_data_export
            )
        )

        exportFileAdapter.addData(
            ExportFileBean(
                fileImage = R.mipmap.ic_tcx_file,
                fileTypeName = ".TCX",
                fileType = 4,
                fileDescribe = R.string.suitable_for_cycling_running_swimming
            )
        )

        exportFileAdapter.addData(
            ExportFileBean(
                fileImage = R.mipmap.ic_cnx_file,
                fileTypeName = ".CNX",
                fileType = 2,
                fileDescribe = R.string.export_route_file_for_igs_device
            )
        )

        exportFileAdapter.setOnItemClickListener { adapter, view, position ->
            val item = exportFileAdapter.getItem(position)
            item?.apply {
                //数据源 重置状态
                val selectedPos = exportFileAdapter.data.indexOfFirst { bean -> bean.isSelected }
                exportFileAdapter.getItem(selectedPos)?.apply {
                    isSelected = false
                }
                exportFileAdapter.notifyItemChanged(selectedPos)
                //选中
                exportFileAdapter.getItem(position)?.apply {
                    isSelected = true
                }
                exportFileAdapter.notifyItemChanged(position)


                // This is the fileType value that both buttons later pass to
                // requestExportRouteFile.
                viewModel.fileType = fileType
            }
        }

        binding.btnShareToOther.setOnClickListener {

            // If nothing is selected, orEmpty leaves the name without an extension.
            val fileTypeName =
                exportFileAdapter.data.find { it.isSelected }?.fileTypeName.orEmpty()
            val saveFilePath =
                MyFileUtil.getIgpDownloadDir().absolutePath + File.separator + viewModel.routeId.toString() + fileTypeName.lowercase()

            val file = File(saveFilePath)
            // A file already saved under that path is shared without a new request.
            if (file.exists()) {
                LogUtils.d("------文件存在 直接分享")
                ShareUtil.shareFile(this, saveFilePath)
            } else {
                LogUtils.d("------先下载 再分享")
                // The observer is tied to this activity's lifecycle, and every emitted byte array
                // starts a new background write.
                viewModel.requestExportRouteFile(viewModel.fileType).observe(this) {
                    thread {
                        //二进制流 保存到文件 (耗时任务 不能阻塞UI线程)
                        val flag = FileIOUtils.writeFileFromBytesByStream(saveFilePath, it)
                        // Sharing and the error dialog touch the UI, so they run back on the main
                        // thread after the write finishes.
                        runOnUiThread {
                            viewModel.isRequesting.postValue(false)
                            if (flag) {
                                ShareUtil.shareFile(this, saveFilePath)
                            } else {
                                showErrorDialog(R.string.fail)
                            }
                        }
                    }
                }
            }
        }
        binding.btnDownload.setOnClickListener {
            // Both permissions are checked and requested as one group.
            val permissions = listOf(
                Permission.READ_MEDIA_IMAGES,
                Permission.WRITE_EXTERNAL_STORAGE
            )
            // The explanation dialog appears only when permissions are missing and Util.isCN()
            // returns true. Its callback then goes on to doDownload, as the other two branches do
            // directly.
            if (!XXPermissions.isGranted(this, permissions)) {// 没有权限
                if (Util.isCN()) {
                    CommonUtils.showPermissionDialogDesc(
                        "手机存储权限说明：\n" + "下载资源保存到手机内。",
                        this
                    ) {
                        doDownload(permissions)
                    }
                } else {
                    doDownload(permissions)
                }
            } else {
                doDownload(permissions)
            }
        }
    }

    /**
     * Requests the given permissions and starts downloadFile only when onGranted reports that all
     * were granted. A partial grant or a denial does nothing further.
     */
    fun doDownload(permissions: List<String>) {
        XXPermissions.with(this).permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean
                ) {
                    super.onDenied(permissions, doNotAskAgain)
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all)
                        downloadFile()
                }

            })
    }

    /**
     * 请求生成文件后下载
     */
    private fun downloadFile() {
        val fileTypeName =
            exportFileAdapter.data.find { it.isSelected }?.fileTypeName
        // For example, routeId 15 with ".TCX" selected gives "15.tcx".
        val fileName = "${viewModel.routeId.toString()}${fileTypeName?.lowercase()}"
        // The result of this call comes back through onActivityResult under CREATE_FILE.
        MyFileUtil.createFile(fileName, this, CREATE_FILE)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        // A cancelled result, or any other request code, is ignored.
        if (resultCode == RESULT_OK && requestCode == CREATE_FILE) {
            resultData?.data?.also { uri ->
                LogUtils.d("onActivityResult-------  ${Gson().toJson(uri)}")
                // Each time the request's LiveData emits, an output stream is opened, the bytes are
                // written and the stream is closed.
                viewModel.requestExportRouteFile(viewModel.fileType).observe(this) {
                    val os = contentResolver.openOutputStream(uri) as FileOutputStream?
                    os?.use { stream -> stream.write(it) }
                    // The request flag is posted false and the "saved" toast appears after every
                    // emission, whether or not a stream was opened.
                    viewModel.isRequesting.postValue(false)
                    getString(R.string.saved).toast()
                }
            }
        }
    }

    override fun initViewModel(): ExportRouteViewModel {
        // The viewModels() delegate returns the instance scoped to this activity.
        return viewModels<ExportRouteViewModel>().value
    }

    /**
     * Returns false for this base-class hook and for isFinishOnDeviceTimeout below.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }
}
