/*
 * Collects a feedback entry made of a problem type, up to 500 characters of text and up to
 * MAX_SELECT_NUM picked images, and hands them to UserFeedbackViewModel for upload. The problem
 * type is chosen on a Flutter page that the type row opens, and the choice comes back through a
 * FlutterBoost event listener registered in onCreate and removed in onDestroy. The image strip is
 * a horizontal list whose first item is an "add" placeholder while fewer than the maximum images
 * are picked. Any change to the type, the text or the images re-runs the required-items check,
 * which enables or disables the submit button.
 */
package com.melnevel.globalapp.more.user_feedback

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ProblemImageBean
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.preview_picture.PreviewPictureActivity
import com.melnevel.globalapp.databinding.ActivityUserFeedbackBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.uic.compose.networkDescription
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.luck.picture.lib.entity.LocalMedia

class UserFeedbackActivity : BaseTitleBarActivity<UserFeedbackViewModel>() {
    private val binding by lazy {
        ActivityUserFeedbackBinding.inflate(layoutInflater)
    }
    companion object {
        private const val ID_KEY = "id_key"
        private const val TIME_KEY = "time_key"
        private const val PAGE_TYPE = "page_type"
        private const val QUESTION_TYPE = "question_type"
        private const val DEVICE_NAME = "device_name"
        private const val PROBLEM_TYPE_DIALOG_HEIGHT = "problem_type_dialog_height"
        private const val SEGMENT_ID = "segment_id"
        const val MAX_SELECT_NUM = 4

        /**
         * Nullable extras are put only when non-null, so onCreate falls back to its defaults for
         * them; questionType is always put, so its default of -1 reaches the view model instead of
         * the reader's 0.
         */
        fun start(context: Context, id: Int? = 0, time: String? = null, pageType: Int? = null,
                  questionType: Int = -1, deviceName: String? = null,
                  problemTypeDialogHeight: Int? = null, segmentId: String? = null) {
            val intent = Intent(context, UserFeedbackActivity::class.java)
            intent.putExtra(ID_KEY, id)
            intent.putExtra(TIME_KEY, time)
            pageType?.let { intent.putExtra(PAGE_TYPE, it) }
            intent.putExtra(QUESTION_TYPE, questionType)
            deviceName?.let { intent.putExtra(DEVICE_NAME, it) }
            problemTypeDialogHeight?.let { intent.putExtra(PROBLEM_TYPE_DIALOG_HEIGHT, it) }
            segmentId?.let { intent.putExtra(SEGMENT_ID, it) }
            context.startActivity(intent)
        }
    }
    override fun initViewModel(): UserFeedbackViewModel =
        ViewModelProvider(this)[UserFeedbackViewModel::class.java]

    override fun isFinishOnBluetoothError() = false

    private var listenerRemover:ListenerRemover? = null

    private val problemImageAdapter by lazy {
        ProblemImageAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.viewModel = viewModel
        viewModel.rideId = intent.getIntExtra(ID_KEY, 0)
        viewModel.rideTime = intent.getStringExtra(TIME_KEY) ?: ""
        viewModel.pageType = intent.getIntExtra(PAGE_TYPE, -1)
        viewModel.questionType = intent.getIntExtra(QUESTION_TYPE, 0)
        viewModel.mDeviceName = intent.getStringExtra(DEVICE_NAME)
        // A -1 value, whether the extra is absent or was passed as -1, is turned into null.
        viewModel.problemTypeDialogHeight = intent.getIntExtra(PROBLEM_TYPE_DIALOG_HEIGHT, -1).let {
            if (it == -1) null else it
        }
        viewModel.segmentId = intent.getStringExtra(SEGMENT_ID)

        // The chosen type arrives here after the Flutter page opened from tvSelectProblemType;
        // missing or non-string params become empty strings, and the button state is re-checked
        // before the label is recoloured.
        listenerRemover = FlutterBoost.instance().addEventListener("choose_problem_type_event") { name, params ->
            LogUtils.d("name = ${name}, params = ${params}")
            val issueType = params["issueType"] as? String
            val issueName = params["issueName"] as? String

            viewModel.setProblemType(issueType ?: "", issueName ?: "")
            checkWhetherTtoEnterRequiredItems()
            binding.tvSelectProblemType.setTextColor(ContextCompat.getColor(this, R.color.black_alpha_90))
        }

        initTitle(binding.titleBar, null, getString(R.string.feedback2), null, null, null, 0)
        // Must run before the check below, because that check treats this exact prompt text as "no
        // type chosen yet".
        viewModel.problemTypeField.set(getString(R.string.please_select_the_type_of_feedback_question))
        checkWhetherTtoEnterRequiredItems()
        initClickListener()
        initRecyclerView()
        // OEM builds hide the bottom area, global builds show a tip plus a tap-to-copy mail row,
        // and other builds show only the fixed tip text.
        if (Util.isOEM()) {
            binding.reBottom.visibility = View.GONE
        }else{
            if (Util.isGlobal()) {
                binding.reBottom.visibility = View.VISIBLE
                binding.global.visibility = View.VISIBLE
                binding.tip.text = "${getString(R.string.help_toast)},${getString(R.string.help_toast_mail).replace("feedback@vendor.example","")}"
                binding.global.setOnClickListener {
                    val clipboard: ClipboardManager =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies whatever the mail view currently shows.
                    val clip = ClipData.newPlainText("Simple text", binding.mail.text)
                    clipboard.setPrimaryClip(clip)
                    getString(R.string.copy_success).toast(0)
                }
            } else {
                binding.reBottom.visibility = View.VISIBLE
                binding.global.visibility = View.GONE
                binding.tip.text = "此页面意见反馈旨在收集您使用Acme的想法与建议。若您遇到软件、固件、硬件问题并需要得到快速响应，请点击【售后服务】联系售后解决问题。"
                binding.reBottom.setOnClickListener {
                }
            }
       }
        if(!Util.isOEM()) {
            // Shown on every creation of a non-OEM screen, with only a positive button and no
            // cancel, so the user must acknowledge it.
            showPromptDialog(
                content = if (Util.isCN()) "本页面仅收集您在使用Acme相关产品中的想法与建议，无人工回复。如需快速解决硬件、固件或软件问题，请点击【售后服务】联系售后。" else getString(
                    R.string.feedback_pop_warning
                ),
                positiveButtonResId = R.string.i_know,
                isShowNegativeButton = false,
                isCancelable = false
            )
        }
    }

    private fun initRecyclerView() {
        binding.rvImage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvImage.adapter = problemImageAdapter
        // imageType 0 is the "add image" placeholder, 1 is a picked image
        problemImageAdapter.addData(ProblemImageBean(0))
        // Positions here count the placeholder when it is present, so each branch has to adjust
        // for it.
        problemImageAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = problemImageAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when(view.id) {
                R.id.ivDelete -> {
                    // When the first item is not the placeholder, the list is full, so deleting
                    // must restore the placeholder. For example, with 4 images at positions 0 to
                    // 3, deleting position 2 inserts the placeholder at 0, moving that image to 3,
                    // which is then removed.
                    if (problemImageAdapter.data.first().imageType != 0) {
                        problemImageAdapter.addData(0, ProblemImageBean(0))
                        // the inserted placeholder moves the clicked item one place down
                        problemImageAdapter.remove(position + 1)
                    } else {
                        problemImageAdapter.remove(position)
                    }
                    selectTheNumberOfPictures()
                }
                R.id.ivImage -> {
                    if (item.imageType == 0) {
                        addImage()
                    } else {
                        val previewImages = problemImageAdapter.data
                            .filter { it.imageType == 1 }
                            .map { it.imagePath ?: "" }
                            .toTypedArray()
                        // The preview array holds only images, so a leading placeholder shifts
                        // indexes by one; tapping position 2 with the placeholder present previews
                        // image 1.
                        var previewPosition = position
                        if (problemImageAdapter.data.firstOrNull()?.imageType == 0) {
                            previewPosition -= 1
                        }
                        PreviewPictureActivity.start(this, previewImages, previewPosition)
                    }
                }
            }
        }
    }

    private fun initClickListener() {
        binding.tvSelectProblemType.setOnClickListener {
            checkWhetherTtoEnterRequiredItems()
            LogUtils.d("选择问题类型 questionType = ${viewModel.questionType}")
            IgpPlugin.sInstance.jumpToFlutterPage(this, "feedback_choose_type_page", hashMapOf<String, Any>().apply {
                put("questionType", viewModel.questionType)
            })
        }
        binding.btnSubmit.setOnClickListener {
            // Only picked images with a path are sent; the placeholder is excluded by its type.
            val selectPhoto = problemImageAdapter.data.filter { it.imageType == 1 }.mapNotNull { it.imagePath }
            // On success the screen closes before the toast; on failure a dialog appears only when
            // the shared network status is not Connected, with a null status shown as NotConnect.
            viewModel.requestAddFeedback(selectPhoto).observe(this, Observer { isSuccess ->
                if (isSuccess) {
                    finish()
                    getString(R.string.upload_success).toast()
                } else {
                    if (BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
                        MaterialDialog(this).show {
                            message((BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect).networkDescription())
                            positiveButton(R.string.ok) { it.dismiss() }
                        }
                    }
                }
            })
        }
        binding.etProblem.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Cuts the view model's text field, not the Editable, back to its first 500
                // characters, then drops focus and the keyboard so typing stops at the limit.
                if (s != null && s.length > 500) {
                    // 从键盘输入+到达限制值，强行截取字符串，并失去焦点
                    viewModel.inputProblemField.set(viewModel.inputProblemField.get()?.substring(0, 500))
                    // 失去焦点
                    binding.etProblem.clearFocus()
                    // 隐藏键盘
                    SoftKeyboardUtil.hideKeyboard(binding.etProblem)
                }
                checkWhetherTtoEnterRequiredItems()
            }
        })
    }

    /**
     * 检查是否可以直接点击提交按钮
     */
    private fun checkWhetherTtoEnterRequiredItems() {
        // Submit is enabled only when a type other than the prompt text is set and the description
        // holds non-blank text; otherwise the faded background and disabled state are applied.
        if (viewModel.problemTypeField.get() != getString(R.string.please_select_the_type_of_feedback_question)
            && !viewModel.inputProblemField.get().isNullOrBlank()) {
            binding.btnSubmit.setBackgroundResource(R.drawable.shape_ff3c1f_4dp)
            binding.btnSubmit.isEnabled = true
        } else {
            binding.btnSubmit.setBackgroundResource(R.drawable.shape_80ff3c1f_4dp)
            binding.btnSubmit.isEnabled = false
        }
    }

    /**
     * Without camera permission, CN builds first show an explanation dialog and continue to the
     * request from its callback, while other builds request at once.
     */
    private fun addImage() {
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            if(Util.isCN()){
                CommonUtils.showPermissionDialogDesc("相机、存储权限说明：\n用户通过在相册中选择图片或者拍照上传反馈意见。", this) {
                    doAddImage()
                }
            }else{
                doAddImage()
            }
        } else {
            doAddImage()
        }
    }

    /**
     * Requests the camera permission and opens the image chooser only when every requested
     * permission was granted.
     */
    private fun doAddImage() {
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String?>, all: Boolean) {
                    if (all) {
                        // The chooser is limited to the remaining slots; with 1 image already
                        // picked, up to 3 more can be chosen.
                        val imageNum = problemImageAdapter.data.filter { it.imageType == 1 }.size
                        CommonUtils.chooseImage(this@UserFeedbackActivity, this@UserFeedbackActivity,
                                    null, 2,MAX_SELECT_NUM - imageNum, object : CommonUtils.OnImageSelectListener {
                                override fun onResult(result: List<LocalMedia>) {
                                    result.forEach {
                                        // The compressed file is preferred, falling back to the
                                        // available path.
                                        val imagePath = if (it.compressPath != null) it.compressPath else it.availablePath
                                        problemImageAdapter.addData(ProblemImageBean(1, imagePath))
                                    }
                                    // New images are appended after the placeholder at index 0, so
                                    // reaching MAX_SELECT_NUM images plus the placeholder means
                                    // the list is full and the placeholder is dropped. For
                                    // example, 2 images plus 2 new ones gives 5 items, and index 0
                                    // is removed.
                                    if (problemImageAdapter.data.size == MAX_SELECT_NUM + 1) {
                                        problemImageAdapter.remove(0)
                                    }
                                    selectTheNumberOfPictures()
                                }
                                override fun onCancel() {}
                            })
                    }
                }
                override fun onDenied(permissions: MutableList<String?>, never: Boolean) {
                    // Only a permanent denial leads to the permission settings screen; an ordinary
                    // denial does nothing.
                    if (never) {
                        XXPermissions.startPermissionActivity(this@UserFeedbackActivity, permissions)
                    }
                }
            })
    }

    /**
     * 更新已选择图片数量
     */
    private fun selectTheNumberOfPictures() {
        // Counts picked images only and stores the count as text in the view model, so the
        // placeholder never adds to it.
        val imageNum = problemImageAdapter.data
            .filter { it.imageType == 1 }
            .size
        viewModel.selectPhotoSizeField.set(imageNum.toString())
    }

    override fun onDestroy() {
        // Unregisters the Flutter event listener so its callback no longer reaches this destroyed
        // screen and its binding.
        listenerRemover?.remove()
        super.onDestroy()
    }

}
