/*
 * Bottom-anchored dialog for editing a road book's title, remark, visibility and sport type, then
 * handing them to a Listener. newInstance packs the starting values into arguments, and onCreate
 * copies them into fields. onCreateView inflates the layout and prefills the two text fields, and
 * onViewCreated wires the selection views and buttons. The openStatus and sportType fields are
 * overwritten by the selector click handlers and read by the confirm handler. onStart pins the
 * window to the bottom of the screen at full width.
 */
package com.melnevel.globalapp.devicemodule.route_planning.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.DialogEditRoadBookBinding

class EditRoadBookBottomDialog : DialogFragment() {
    private lateinit var binding: DialogEditRoadBookBinding
    /**
     * Visibility code passed to the listener as whoCanWatch: 1 marks ivOpenSelectStatus, 0 marks
     * ivPrivateSelectStatus and 2 marks ivOpenToFriendsSelectStatus. Any other value leaves all
     * three unselected.
     */
    private var openStatus = 1
    /**
     * Sport code: 0 marks ivRoadRidingSelectStatus and 1 marks ivMountainBikingSelectStatus.
     */
    private var sportType = 1
    private var title: String = ""
    private var content: String = ""
    /**
     * Set by the host after newInstance and not stored in the arguments, so it starts out null
     * again if the system recreates the fragment.
     */
    var listener: Listener? = null

    interface Listener {
        fun onClickConfirm(title: String?, remark: String?, whoCanWatch: Int, sportType: Int)
    }

    companion object {
        fun newInstance(openStatus: Int = 1, sportType: Int = 1, title: String? = null, content:String? = null): EditRoadBookBottomDialog {
            val dialog = EditRoadBookBottomDialog()
            LogUtils.d("传参数  openStatus = $openStatus")
            val args = Bundle()
            args.putInt("openStatus", openStatus)
            args.putInt("sportType", sportType)
            // A null title or content is left out of the bundle, so onCreate falls back to the
            // empty string for it.
            if (title != null) args.putString("title",title)
            if (content != null) args.putString("content",content)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
        // Runs before onCreateView, so title and content are already filled when the text fields
        // are prefilled there. Without arguments the fields keep their defaults of 1, 1 and empty
        // strings.
        arguments?.let {
            openStatus = it.getInt("openStatus")
            sportType = it.getInt("sportType")
            title = it.getString("title","")
            content = it.getString("content","")
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is adjusted here because it exists only once the dialog has been built. The
        // transparent background lets the layout's own background show.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setWindowAnimations(R.style.BottomDialog_Animation)

        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }
    private fun initListener() {
        binding.tvOk.setOnClickListener {
            // When isIllegalString rejects the title, the tip text and error background are shown
            // and the handler returns early, so the listener is not called.
            if(isIllegalString(binding.etTitle.text.toString())){
                binding.illegalTipText.visibility = View.VISIBLE
                binding.editLayout.setBackgroundResource(R.drawable.bg_common_edittext_container_error_no_corners)
                return@setOnClickListener
            }else{
                binding.illegalTipText.visibility = View.GONE
                binding.editLayout.background = null
            }
            // Confirm does not dismiss the dialog; only the cancel button calls dismiss here.
            listener?.onClickConfirm(binding.etTitle.text.toString(), binding.etDesc.text.toString(), openStatus,sportType)
            LogUtils.d("标题：${binding.etTitle.text.toString()}")
            LogUtils.d("备注：${binding.etDesc.text.toString()}")
            LogUtils.d("谁可以看：${openStatus}")
            LogUtils.d("运动类型：${sportType}")
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Keeps tvOk enabled only while the title is non-empty, so deleting its last character
            // disables the button. The prefilled text from onCreateView is set before this watcher
            // is added, so the button's starting state comes from the layout.
            override fun afterTextChanged(s: Editable?) {
                binding.tvOk.isEnabled = !s.toString().isEmpty()
            }
        })
    }


    /**
     * Each option group works like a radio group. Tapping a label forwards to its icon via
     * performClick, and the icon's handler selects itself, clears its siblings and stores the
     * matching code. The starting selection comes from the fields read in onCreate.
     */
    private fun initView() {
        val isSelectView = binding.ivOpenSelectStatus
        binding.tvOpenSelectStatus.setOnClickListener { isSelectView.performClick() }
        isSelectView.isSelected = openStatus == 1
        isSelectView.setOnClickListener {
            isSelectView.isSelected = true
            binding.ivPrivateSelectStatus.isSelected = false
            binding.ivOpenToFriendsSelectStatus.isSelected = false
            openStatus = 1
        }
        val ivPrivateSelectStatus = binding.ivPrivateSelectStatus
        binding.tvPrivateSelectStatus.setOnClickListener { ivPrivateSelectStatus.performClick() }
        ivPrivateSelectStatus.isSelected = openStatus == 0
        ivPrivateSelectStatus.setOnClickListener {
            ivPrivateSelectStatus.isSelected = true
            binding.ivOpenSelectStatus.isSelected = false
            binding.ivOpenToFriendsSelectStatus.isSelected = false
            openStatus = 0
        }
        val ivOpenToFriendsSelectStatus = binding.ivOpenToFriendsSelectStatus
        binding.tvOpenToFriendsSelectStatus.setOnClickListener { ivOpenToFriendsSelectStatus.performClick() }
        ivOpenToFriendsSelectStatus.isSelected = openStatus == 2
        ivOpenToFriendsSelectStatus.setOnClickListener {
            ivOpenToFriendsSelectStatus.isSelected = true
            binding.ivOpenSelectStatus.isSelected = false
            binding.ivPrivateSelectStatus.isSelected = false
            openStatus = 2
        }

        val ivRoadRidingSelectStatus = binding.ivRoadRidingSelectStatus
        binding.tvRoadRidingSelectStatus.setOnClickListener { ivRoadRidingSelectStatus.performClick() }
        // The sport group has only two codes, so picking one clears just the other.
        ivRoadRidingSelectStatus.isSelected = sportType == 0
        ivRoadRidingSelectStatus.setOnClickListener {
            ivRoadRidingSelectStatus.isSelected = true
            binding.ivMountainBikingSelectStatus.isSelected = false
            sportType = 0
        }
        val ivMountainBikingSelectStatus = binding.ivMountainBikingSelectStatus
        binding.tvMountainBikingSelectStatus.setOnClickListener { ivMountainBikingSelectStatus.performClick() }
        ivMountainBikingSelectStatus.isSelected = sportType == 1
        ivMountainBikingSelectStatus.setOnClickListener {
            ivMountainBikingSelectStatus.isSelected = true
            binding.ivRoadRidingSelectStatus.isSelected = false
            sportType = 1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here and then used in onViewCreated, so initView and initListener
        // must not run before this.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_edit_road_book, container, false)
        binding.etTitle.setText(title)
        binding.etDesc.setText(content)
        return binding.root
    }
}
