/*
 * Builds a shareable workout picture from a serialized SportsBaseBean and from bitmaps read off
 * the hosting ShareActivityActivity. It must be created through newInstance so that onCreate finds
 * the bean in its arguments. The host must implement OnShareActivityListener and also be a
 * ShareActivityActivity. Toggle buttons show or hide the stage, equipment and chart sections and
 * report a combined mode code to the listener. The share buttons hand the llContent view to the
 * listener for saving or sending.
 */
package com.melnevel.globalapp.share.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.FragmentShareActivityPictureBinding
import com.melnevel.globalapp.share.activity.OnShareActivityListener
import com.melnevel.globalapp.share.activity.ShareActivityActivity
import com.melnevel.globalapp.share.bean.SportsBaseBean
import com.melnevel.globalapp.util.helper.SkinChangeHelper

class SharePictureFragment : Fragment() {
    companion object {
        private const val SPORTS_BASE_BEAN = "SPORTS_BASE_BEAN"

        /**
         * @param bean 传入运动基础数据
         */
        fun newInstance(bean: SportsBaseBean): SharePictureFragment{
            val sharePictureFragment = SharePictureFragment()
            val args = Bundle()
            args.putSerializable(SPORTS_BASE_BEAN, bean)
            sharePictureFragment.arguments = args
            return sharePictureFragment
        }
    }

    /**
     * Set in onAttach and cleared in onDetach; the safe calls on it make clicks after detach do
     * nothing.
     */
    private var listener:OnShareActivityListener?=null
    private lateinit var binding: FragmentShareActivityPictureBinding
    private lateinit var sportsBaseBean: SportsBaseBean

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is checked here for the listener interface only; the ShareActivityActivity
        // casts in onCreateView need it to be that exact class too.
        if (context is OnShareActivityListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnShareActivityListener")
        }
    }
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is non-nullable, so a fragment built without the SPORTS_BASE_BEAN argument
        // fails here instead of later in onCreateView.
        sportsBaseBean = arguments?.getSerializable(SPORTS_BASE_BEAN) as SportsBaseBean
        LogUtils.e("SportsBaseBean1---$sportsBaseBean")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShareActivityPictureBinding.inflate(inflater, container, false)
        SkinChangeHelper.instance.shareAvatarMask(sportsBaseBean.avatar,binding.skinHeadBg)
        SkinChangeHelper.instance.shareQrCode(binding.qrIcon)
        Glide.with(this).load(sportsBaseBean.avatar).into(binding.cvAvatar)
        binding.tvNickname.text = sportsBaseBean.nickName
        // The device model label keeps its layout text when deviceModel is null.
        sportsBaseBean.deviceModel?.run {
            binding.tvDeviceModel.text = this
        }

        // The mode code adds 16 when stage data is selected and 1 when chart data is selected. For
        // example, turning stage on while chart is on reports 16 + 1 = 17, and turning it off
        // reports 1.
        binding.tvStageData.setOnClickListener{
            if (it.isSelected){
                it.isSelected = false
                binding.stageDataBitmap.visibility = View.GONE
                listener?.onSharePictureModeChange(if (binding.tvChartData.isSelected) {
                    1
                } else {
                    0
                })
            }else{
                it.isSelected = true
                binding.stageDataBitmap.visibility = View.VISIBLE
                listener?.onSharePictureModeChange(if (binding.tvChartData.isSelected) {
                    17
                } else {
                    16
                })
            }
        }
        binding.tvEquipment.also {
            // With no equipment bitmap on the host, the equipment toggle is hidden, so its section
            // can never be shown.
            if ((requireActivity() as ShareActivityActivity).equipmentBitmap==null){
                it.visibility = View.GONE
            }
            it.setOnClickListener{
                if(it.isSelected){
                    it.isSelected = false
                    binding.equipmentBitmap.visibility = View.GONE
                    // Whether equipment is being shown or hidden, the reported code comes only
                    // from the chart and stage selections. It is the same value in both branches.
                    listener?.onSharePictureModeChange(if (binding.tvChartData.isSelected) {
                        if (binding.tvStageData.isSelected) 17 else 1
                    } else {
                        if (binding.tvStageData.isSelected) 16 else 0
                    })
                }else{
                    it.isSelected = true
                    binding.equipmentBitmap.visibility = View.VISIBLE
                    listener?.onSharePictureModeChange(if (binding.tvChartData.isSelected) {
                        if (binding.tvStageData.isSelected) 17 else 1
                    } else {
                        if (binding.tvStageData.isSelected) 16 else 0
                    })
                }
            }
        }

        // This mirrors the stage toggle with the roles swapped. For example, with stage selected,
        // turning the chart off reports 16.
        binding.tvChartData.setOnClickListener{
            if (it.isSelected){
                it.isSelected = false
                binding.chartBitmap.visibility = View.GONE
                listener?.onSharePictureModeChange(if (binding.tvStageData.isSelected) {
                    16
                } else {
                    0
                })
            }else{
                it.isSelected = true
                binding.chartBitmap.visibility = View.VISIBLE
                listener?.onSharePictureModeChange(if (binding.tvStageData.isSelected) {
                    17
                } else {
                    1
                })
            }
        }
        (requireActivity() as ShareActivityActivity).mapBitmap?.also {
            binding.mapBitmap.visibility = View.VISIBLE
            binding.viewMapMask.visibility = View.VISIBLE
            binding.mapBitmap.setImageBitmap(it)

            binding.llTitle.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
            binding.tvNickname.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvDeviceModel.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.headDivider.visibility = View.GONE

        }?: kotlin.run {
            binding.mapBitmap.visibility = View.GONE
            binding.viewMapMask.visibility = View.GONE
            val llp = binding.flSummary.layoutParams as LinearLayout.LayoutParams
            llp.topMargin = 0
            binding.flSummary.layoutParams = llp
            binding.llTitle.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvNickname.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_242328))
            binding.tvDeviceModel.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_242328))
            binding.headDivider.visibility = View.VISIBLE
        }
        // The summary image is always set from the host, whichever map branch ran above.
        binding.summaryBitmap.setImageBitmap((requireActivity() as ShareActivityActivity).summaryBitmap)

        (requireActivity() as ShareActivityActivity).equipmentBitmap?.also{
            binding.equipmentBitmap.visibility = View.GONE
            binding.equipmentBitmap.setImageBitmap(it)
        }
        // The stage and chart images are loaded here. Their visibility is left to the layout and
        // to the toggles above.
        binding.stageDataBitmap.setImageBitmap((requireActivity() as ShareActivityActivity).segmentBitMap)
        binding.chartBitmap.setImageBitmap((requireActivity() as ShareActivityActivity).chartBitMap)

        binding.commonShareLayout.llIGSBuddy.visibility = View.GONE
        binding.commonShareLayout.llSave.visibility = View.VISIBLE

        // Global builds show the global footer. Other builds show the other footer and also make
        // the Moments and WeChat share entries visible.
        if(Util.isGlobal()){
            binding.gloSharedBottom.visibility = View.VISIBLE
            binding.cnSharedBottom.visibility = View.GONE
        }else{
            binding.gloSharedBottom.visibility = View.GONE
            binding.cnSharedBottom.visibility = View.VISIBLE
            binding.commonShareLayout.llMoments.visibility = View.VISIBLE
            binding.commonShareLayout.llWeChatFriends.visibility = View.VISIBLE
        }

        binding.commonShareLayout.llSave.setOnClickListener{
            // The file name embeds the current time in milliseconds, so repeated saves get
            // different names.
            listener?.onSavePicture(("melneVel_Share_"+ System.currentTimeMillis()+".jpg"),binding.llContent)
        }

        binding.commonShareLayout.llMoments.setOnClickListener {
            listener?.onShareToMoments(binding.llContent)
        }

        binding.commonShareLayout.llWeChatFriends.setOnClickListener {
            listener?.onShareToWeChat(binding.llContent)
        }

        // Every share action passes llContent, the container of the composed picture, so the
        // listener decides how to render it.
        binding.commonShareLayout.llMore.setOnClickListener {
            listener?.onCallSystemShareIntent(binding.llContent)
        }

        return this.binding.root
    }
}
