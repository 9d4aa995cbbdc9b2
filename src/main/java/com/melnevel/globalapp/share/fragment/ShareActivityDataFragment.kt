/*
 * Shows a list of export formats (.FIT, .GPX, .TCX) and lets the user save or share the activity
 * file in the chosen format. Its arguments pick one of two host callback interfaces, which
 * onAttach binds and onDetach clears. A row tap moves the single selection and copies the file
 * type into a ViewModel shared with the activity. The save button goes through a
 * storage-permission request before downloadFile builds the file name and hands it to the host;
 * the more button hands the name to the host at once.
 */
package com.melnevel.globalapp.share.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.FragmentShareActivityDataBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.OnExportFileListener
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.ExportFileAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ExportFileBean
import com.melnevel.globalapp.share.activity.OnShareActivityListener
import com.melnevel.globalapp.share.model.ShareActivityViewModel
import com.melnevel.globalapp.util.CommonUtils

class ShareActivityDataFragment : Fragment() {
    /**
     * Scoped to the activity, not the fragment, so the fileType written here is visible to the
     * host activity's own ViewModel instance.
     */
    private val viewModel: ShareActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ShareActivityViewModel::class.java)
    }
    private val exportFileAdapter: ExportFileAdapter by lazy {
        ExportFileAdapter()
    }
    private var exportListener: OnExportFileListener? = null
    private var shareListener: OnShareActivityListener? = null
    private var isExportFileActivity: Boolean = false
    private var fileName: String? = null
    private lateinit var binding:FragmentShareActivityDataBinding

    /**
     * Arguments must be read before the listener check, because the export flag decides which
     * interface the host must implement; a host missing that interface fails at attach time with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            isExportFileActivity = it.getBoolean(IS_EXPORT_FILE_ACTIVITY,false)
            fileName = it.getString(EXPORT_FILE_NAME,"")
        }
        if(isExportFileActivity){
            if (context is OnExportFileListener) {
                this.exportListener = context
            } else {
                throw RuntimeException("$context must implement OnExportFileListener")
            }
        }else{
            if (context is OnShareActivityListener) {
                this.shareListener = context
            } else {
                throw RuntimeException("$context must implement OnShareActivityListener")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShareActivityDataBinding.inflate(inflater,container,false)
        binding.rvFile.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFile.adapter = exportFileAdapter
        // The .FIT entry is the only one built with the extra true argument, so it starts as the
        // selected row; the numbers 0, 1 and 2 become viewModel.fileType.
        exportFileAdapter.addData(ExportFileBean(R.mipmap.ic_fit_file,".FIT",0,
            R.string.data_is_small_suitable_for_all_sports,true))
        exportFileAdapter.addData(ExportFileBean(R.mipmap.ic_gpx_file,".GPX",1,
            R.string.only_used_to_include_gpx_data_export))
        exportFileAdapter.addData(ExportFileBean(R.mipmap.ic_tcx_file,".TCX",2,
            R.string.suitable_for_cycling_running_swimming))
        exportFileAdapter.setOnItemClickListener { adapter, view, position ->
            val item = exportFileAdapter.getItem(position)?:return@setOnItemClickListener
            // Keeps exactly one row selected: the old selected row is cleared and redrawn before
            // the tapped row is marked and redrawn.
            val selectPosition = exportFileAdapter.data.indexOfFirst {
                it.isSelected
            }
            exportFileAdapter.getItem(selectPosition)?.isSelected = false
            exportFileAdapter.notifyItemChanged(selectPosition)
            exportFileAdapter.getItem(position)?.isSelected = true
            exportFileAdapter.notifyItemChanged(position)
            viewModel.fileType = item.fileType
        }
        binding.shareLayout.llIGSBuddy.visibility = View.GONE
        binding.shareLayout.llSave.visibility = View.VISIBLE
        binding.shareLayout.llSave.setOnClickListener {
            val permissions = listOf(
                Permission.READ_MEDIA_IMAGES,
                Permission.WRITE_EXTERNAL_STORAGE
            )
            // The explanatory dialog appears only when permissions are missing and Util.isCN() is
            // true; every path ends in doSave, which still issues the request.
            if (!XXPermissions.isGranted(requireContext(), permissions)) {
                if (Util.isCN()) {
                    val desc = "存储权限说明：\n用于访问手机文件资源。"
                    CommonUtils.showPermissionDialogDesc(desc, requireContext()) {
                        doSave(permissions)
                    }
                } else {
                    doSave(permissions)
                }
            } else {
                doSave(permissions)
            }
        }
        binding.shareLayout.llMore.setOnClickListener {
            // Appends the selected format in lower case, so fileName "ride" with .GPX selected
            // gives "ride.gpx"; with no selection the bare fileName is passed.
            val file = fileName + (exportFileAdapter.data.firstOrNull { it.isSelected }?.fileTypeName?.lowercase()?:"")
            // Only the listener matching the mode chosen in onAttach is non-null, so the safe call
            // reaches exactly one host callback.
            if(isExportFileActivity){
                exportListener?.onShareFile(file,true)
            }else{
                shareListener?.onShareFile(file)
            }
        }
        return binding.root
    }

    /**
     * Even when the permissions are already granted, the request runs, and its callback is what
     * triggers downloadFile.
     */
    fun doSave(permissions: List<String>) {
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant does nothing; the file is only saved when every listed
                    // permission was granted.
                    if (allGranted) {
                        downloadFile()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // On denial the user is sent to the app's permission settings screen through
                    // XXPermissions.
                    XXPermissions.startPermissionActivity(
                        this@ShareActivityDataFragment,
                        permissions
                    )
                }
            })
    }

    private fun downloadFile() {
        // Builds the same name as the share path, for example "ride" plus ".fit" gives "ride.fit",
        // and passes CREATE_FILE so the host can tell this save request apart.
        val file = fileName + exportFileAdapter.data.firstOrNull { it.isSelected }?.fileTypeName?.lowercase()
        if(isExportFileActivity){
            exportListener?.onSaveActivityFile(file,CREATE_FILE)
        }else{
            shareListener?.onSaveActivityFile(file,CREATE_FILE)
        }
    }

    /**
     * Drops only the listener that onAttach set, so the fragment holds no reference to the
     * detached host.
     */
    override fun onDetach() {
        super.onDetach()
        if(isExportFileActivity){
            this.exportListener = null
        }else{
            this.shareListener = null
        }
    }

    companion object {
        private const val IS_EXPORT_FILE_ACTIVITY = "IS_EXPORT_FILE_ACTIVITY"
        private const val EXPORT_FILE_NAME = "EXPORT_FILE_NAME"
        const val CREATE_FILE = 1
        /**
         * Stores both values in the arguments Bundle, so they are read again in onAttach whenever
         * the fragment is recreated.
         */
        fun newInstance(isExportFileActivity: Boolean, fileName: String) =
            ShareActivityDataFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_EXPORT_FILE_ACTIVITY,isExportFileActivity)
                    putString(EXPORT_FILE_NAME,fileName)
                }
            }
    }
}
