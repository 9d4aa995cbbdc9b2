/*
 * Builds a share card from a SportsBaseBean passed in the fragment arguments. The card shows the
 * user's avatar, nickname, device model, QR icon and a summary image. It switches between a map
 * layout and a plain layout depending on whether the host ShareActivityActivity holds a map
 * bitmap. The host must also implement OnShareActivityListener, because the Save, Moments, WeChat
 * and More buttons hand binding.llContent to that listener for saving or sharing. Create it
 * through newInstance, since onCreate requires the bean argument and onCreateView reads it.
 */
package com.melnevel.globalapp.share.fragment

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.FragmentShareActivityShortPictureBinding
import com.melnevel.globalapp.share.activity.OnShareActivityListener
import com.melnevel.globalapp.share.activity.ShareActivityActivity
import com.melnevel.globalapp.share.bean.SportsBaseBean
import com.melnevel.globalapp.share.model.ShareActivityViewModel
import com.melnevel.globalapp.util.helper.SkinChangeHelper

class ShareShortPictureFragment : Fragment() {

    private val viewModel: ShareActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            ShareActivityViewModel::class.java
        )
    }
    private lateinit var binding: FragmentShareActivityShortPictureBinding

    private var listener: OnShareActivityListener? = null

    /**
     * Throws at attach time if the host lacks the callbacks, so the click handlers never run
     * against a host without them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnShareActivityListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnShareActivityListener")
        }
    }


    /**
     * Assigned in onCreate, which runs before onCreateView reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sportsBaseBean: SportsBaseBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment was not built through newInstance, the lookup yields null and this cast
        // to a non-null type throws.
        sportsBaseBean = arguments?.getSerializable(SPORTS_BASE_BEAN) as SportsBaseBean
        LogUtils.e("SportsBaseBean1---$sportsBaseBean")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentShareActivityShortPictureBinding.inflate(inflater, container, false)

        // 加载背景图
        SkinChangeHelper.instance.shareAvatarMask(sportsBaseBean.avatar,binding.skinHeadBg)
        // 加载二维码图标
        SkinChangeHelper.instance.shareQrCode(binding.qrIcon)

        // 头像
        Glide.with(this).load(sportsBaseBean.avatar).into(binding.cvAvatar)
        binding.tvNickname.text = sportsBaseBean.nickName
        // 写入设备型号
        sportsBaseBean.deviceModel?.apply {
            binding.tvDeviceModel.text = this
        }

        // Both this cast and the summary cast below need the host to be a ShareActivityActivity,
        // or they throw ClassCastException.
        val bitmap: Bitmap? = (requireActivity() as ShareActivityActivity).mapBitmap
        // Without a map, the map and its mask are hidden, the summary moves up to the top, and the
        // title bar turns white with dark text and a divider. With a map, the title bar is
        // transparent over it, its text is white and the divider is hidden.
        if (bitmap == null) {
            binding.mapBitmap.visibility = GONE
            binding.viewMapMask.visibility = GONE
            // 调整summary的显示位置（向上走，距顶部调整为0）
            val params = binding.flSummary.layoutParams as LinearLayout.LayoutParams
            params.topMargin = 0
            binding.flSummary.layoutParams = params
            binding.llTitle.setBackgroundColor(resources.getColor(R.color.white))
            binding.tvNickname.setTextColor(resources.getColor(R.color.color_242328))
            binding.tvDeviceModel.setTextColor(resources.getColor(R.color.color_242328))
            binding.headDivider.visibility = View.VISIBLE
        } else {
            binding.mapBitmap.visibility = VISIBLE
            binding.viewMapMask.visibility = VISIBLE
            binding.mapBitmap.setImageBitmap(bitmap)
            binding.llTitle.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.tvNickname.setTextColor(resources.getColor(R.color.white))
            binding.tvDeviceModel.setTextColor(resources.getColor(R.color.white))
            binding.headDivider.visibility = View.GONE
        }

        binding.summaryBitmap.setImageBitmap(
            (requireActivity() as ShareActivityActivity).summaryBitmap
        )

        // Inside apply, bare names such as llSave resolve to the shared button row, while
        // binding.* still reaches this fragment's own views. Only non-global builds get the
        // Moments and WeChat entries.
        binding.commonShareLayout.apply {
            llIGSBuddy.visibility = GONE

            llSave.visibility = VISIBLE

            if (Util.isGlobal()) {
                binding.gloSharedBottom.visibility = VISIBLE
                binding.cnSharedBottom.visibility = GONE
            } else {
                binding.gloSharedBottom.visibility = GONE
                binding.cnSharedBottom.visibility = VISIBLE
                // 朋友圈和微信好友
                llMoments.visibility = VISIBLE
                llWeChatFriends.visibility = VISIBLE
            }

        }

        binding.commonShareLayout.llSave.setOnClickListener {
            // The millisecond timestamp keeps names distinct between taps, e.g.
            // melneVel_Share_123.jpg for time 123.
            val saveName = "melneVel_Share_" + System.currentTimeMillis() + ".jpg"

            listener?.onSavePicture(saveName, binding.llContent)
        }

        binding.commonShareLayout.llMoments.setOnClickListener {
            listener?.onShareToMoments(binding.llContent)
        }

        binding.commonShareLayout.llWeChatFriends.setOnClickListener {
            listener?.onShareToWeChat(binding.llContent)
        }

        binding.commonShareLayout.llMore.setOnClickListener {
            listener?.onCallSystemShareIntent(binding.llContent)
        }

        return binding.root
    }

    /**
     * Clearing the reference stops the fragment from holding the activity, and the safe calls in
     * the click handlers then do nothing.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        private const val SPORTS_BASE_BEAN = "SPORTS_BASE_BEAN"

        /**
         * Stores the bean as Serializable under SPORTS_BASE_BEAN, the key onCreate reads back.
         */
        fun newInstance(bean: SportsBaseBean) = ShareShortPictureFragment().apply {
            arguments = Bundle().apply {
                putSerializable(SPORTS_BASE_BEAN, bean)
            }
        }
    }
}
