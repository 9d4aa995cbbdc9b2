/*
 * Builds a watermark photo screen for sharing an activity record: a square frame shows a
 * background image with the user's avatar, nickname, device model and one of three data layouts on
 * top. The activity bean comes in through the fragment arguments that newInstance sets, and
 * onCreate reads it, so the lazy exercise-type values and all view filling depend on onCreate
 * running first. Background presets come from the activity-scoped ShareActivityViewModel, which
 * the fragment asks to load and then observes. Picking a gallery image replaces the background and
 * clears every preset selection. The save and share buttons pass the square frame to the host,
 * which must implement OnShareActivityListener.
 */
package com.melnevel.globalapp.share.fragment

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.DataStyleListAdapter
import com.melnevel.globalapp.adapter.WatermarkBgPicListAdapter
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.WatermarkDataStyleInfo
import com.melnevel.globalapp.databinding.FragmentWatermarkPhotoBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.ActivityExerciseType
import com.melnevel.globalapp.ktx.getPace
import com.melnevel.globalapp.ktx.getPaceUnit
import com.melnevel.globalapp.share.activity.OnShareActivityListener
import com.melnevel.globalapp.share.bean.SportsBaseBean
import com.melnevel.globalapp.share.model.ShareActivityViewModel
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.helper.SkinChangeHelper
import com.luck.picture.lib.entity.LocalMedia

class WatermarkPhotoFragment : Fragment() {

    /**
     * Scoped to the host activity, so the background list is shared with it. Lazy, so
     * requireActivity runs only on first use after attach.
     */
    internal val viewModel: ShareActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ShareActivityViewModel::class.java)
    }

    private lateinit var binding: FragmentWatermarkPhotoBinding
    private var bgImageListAdapter: WatermarkBgPicListAdapter? = null
    /**
     * Pixel width of each thumbnail in both horizontal lists: screen width minus 78dp, divided by
     * SPAN_COUNT with integer division. For example, if 78dp converts to 234px, a 1080px-wide
     * screen gives (1080 - 234) / 4 = 211.
     */
    private var picItemWidth: Int = 0
    /**
     * Set in onAttach and cleared in onDetach. Every use goes through ?., so a click after detach
     * does nothing.
     */
    private var listener: OnShareActivityListener? = null
    private lateinit var sportsBaseBean: SportsBaseBean
    /**
     * Read from the IS_MERGER_SPORT argument. When it is false, the speed block llSpeed is hidden.
     */
    private var isNotMerger: Boolean = true
    /**
     * Exactly one entry starts selected, which matches the layout that refreshDataStyle(0) draws
     * at startup.
     */
    private var dataStyleList = mutableListOf(
        WatermarkDataStyleInfo(R.mipmap.icon_bg_data_style1, true),
        WatermarkDataStyleInfo(R.mipmap.icon_bg_data_style2, false),
        WatermarkDataStyleInfo(R.mipmap.icon_bg_data_style3, false)
    )

    /**
     * NONE mode is used because these values are read only from refreshDataStyle during view work.
     * Reading them before onCreate assigns sportsBaseBean makes the lateinit access throw.
     */
    private val activityExerciseType:ActivityExerciseType by lazy(LazyThreadSafetyMode.NONE){
        ActivityExerciseType.findActivityExerciseTypeByValue(sportsBaseBean.exerciseType)
    }

    /**
     * Decides whether the third metric in layout 0 shows pace or speed.
     */
    private val isRunOrWalk: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        activityExerciseType.isRun() || activityExerciseType.isWalk()
    }

    /**
     * When READ_MEDIA_IMAGES is missing and Util.isCN() is true, a description dialog appears
     * first and the request runs from its callback. In every other case the request runs at once.
     */
    fun chooseImage() {
        val permissions = listOf(
            Manifest.permission.READ_MEDIA_IMAGES
        )
        if (!XXPermissions.isGranted(requireContext(), permissions)) {
            if (Util.isCN()) CommonUtils.showPermissionDialogDesc(
                "相册权限说明：\n用于选择手机相册图片资源。",
                requireContext()
            ) {
                doChooseImage(permissions)
            } else {
                doChooseImage(permissions)
            }
        } else {
            doChooseImage(permissions)
        }
    }

    private fun doChooseImage(permissions: List<String>) {
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // A partial grant (all == false) does nothing, so the chooser opens only when
                    // every requested permission is granted.
                    if (all) {
                        CommonUtils.chooseImage(
                            requireContext(),
                            null,
                            this@WatermarkPhotoFragment,
                            1,
                            null,
                            object : CommonUtils.OnImageSelectListener {
                                override fun onCancel() {}
                                override fun onResult(result: List<LocalMedia>) {
                                    // The compressed path of the first returned item becomes the
                                    // new background.
                                    replaceBackground(result[0].compressPath)
                                    // Clearing every preset's selection means the observer finds
                                    // no selected preset. It then leaves the picked image in place
                                    // instead of loading a preset over it.
                                    viewModel.pictureBgList.value?.forEach { list ->
                                        list.forEach { item ->
                                            item.isSelected = false
                                        }
                                    }
                                    // Posting the same list again makes observers fire, which
                                    // redraws the thumbnails with nothing highlighted.
                                    viewModel.pictureBgList.postValue(viewModel.pictureBgList.value)
                                }
                            })
                    }
                }

                // Any denial opens the permission settings screen, whether or not the denial is
                // permanent.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    XXPermissions.startPermissionActivity(this@WatermarkPhotoFragment, permissions)
                }
            })
    }

    /**
     * Switches between the three overlays (0 data, 1 ascent, 2 route). It shows one container,
     * hides the other two, and fills that container's own text views from sportsBaseBean. Any
     * other position changes nothing.
     */
    private fun refreshDataStyle(position: Int) {
        binding.apply {
            when (position) {
                0 -> {
                    llData.visibility = View.VISIBLE
                    llAscent.visibility = View.GONE
                    llRoute.visibility = View.GONE
                    tvRideDistance.apply {
                        text = sportsBaseBean.distance
                        typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                    }
                    tvDistanceUnit.text = sportsBaseBean.distanceUnit
                    tvRidingTime.apply {
                        text = sportsBaseBean.movingTime
                        typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                    }
                    tvSpeed.apply {
                        // For a run or walk, the average pace is formatted with getPace, and a
                        // null avgPace counts as 0. Otherwise the preformatted speed string is
                        // shown.
                        text = if (isRunOrWalk){
                            (sportsBaseBean.avgPace?:0).getPace()
                        } else{
                            sportsBaseBean.speed
                        }
                        typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                    }
                    // The unit follows the same branch, so the value and the unit always match.
                    tvSpeedUnit.text = if (isRunOrWalk){
                        getPaceUnit()
                    } else{
                        sportsBaseBean.spdUnit
                    }
                }
                1 -> {
                    llData.visibility = View.GONE
                    llAscent.visibility = View.VISIBLE
                    llRoute.visibility = View.GONE
                    tvRideDistance1.apply {
                        text = sportsBaseBean.distance
                        typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                    }
                    tvDistanceUnit1.text = sportsBaseBean.distanceUnit
                    tvAscent.apply {
                        text = sportsBaseBean.ascent
                        typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                    }
                    tvAscentUnit.text = sportsBaseBean.ascentUnit
                }
                2 -> {
                    llData.visibility = View.GONE
                    llAscent.visibility = View.GONE
                    llRoute.visibility = View.VISIBLE
                    tvRideDistance2.apply {
                        text = sportsBaseBean.distance
                        typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                    }
                    tvDistanceUnit2.text = sportsBaseBean.distanceUnit
                    tvCalories.apply {
                        text = sportsBaseBean.cal
                        typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                    }
                    // The route image loads only when exerciseType is 0 and a non-empty thumbnail
                    // exists. Every other type hides the route image.
                    if (sportsBaseBean.exerciseType == 0) {
                        val thumbnail = sportsBaseBean.thumbnail
                        if (!thumbnail.isNullOrEmpty()) {
                            LogUtils.e("Watermark thumbnail = $thumbnail")
                            Glide.with(requireContext()).load(thumbnail).into(ivRoute)
                        }
                    } else {
                        ivRoute.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at once if the host cannot receive the save and share callbacks.
        if (context is OnShareActivityListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnShareActivityListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is non-null, so a missing SPORTS_BASE_BEAN argument or one of the wrong type
        // throws here. newInstance always supplies it.
        sportsBaseBean = arguments?.getSerializable(SPORTS_BASE_BEAN) as SportsBaseBean
        // A missing argument gives false here, unlike the field default of true.
        isNotMerger = arguments?.getBoolean(IS_MERGER_SPORT) == true
        LogUtils.e("SportsBaseBean1---$sportsBaseBean")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWatermarkPhotoBinding.inflate(inflater, container, false)
        //init
        picItemWidth =
            (requireActivity().resources.displayMetrics.widthPixels - BaseTools.dp2px(
                requireContext(), 78f
            )) / SPAN_COUNT

        // Makes the watermark frame a square as wide as the screen. This frame is the view passed
        // on for saving and sharing.
        binding.flWatermark.apply {
            val layoutParams = layoutParams
            layoutParams.width = requireActivity().resources.displayMetrics.widthPixels
            layoutParams.height = requireActivity().resources.displayMetrics.widthPixels
            this.layoutParams = layoutParams
        }

        SkinChangeHelper.instance.shareAvatarMask(sportsBaseBean.avatar, binding.skinHeadBg)
        Glide.with(requireContext()).load(sportsBaseBean.avatar).into(binding.cvAvatar)
        binding.tvNickname.text = sportsBaseBean.nickName
        sportsBaseBean.deviceModel?.let {
            binding.tvDeviceModel.text = it
        }
        binding.llSpeed.visibility =
            if (isNotMerger) View.VISIBLE else View.GONE

        // Each emission is a list of groups. The first group holding a selected item supplies the
        // preset drawn as background. If no item is selected, the background stays as it is, which
        // is what a gallery pick relies on.
        viewModel.pictureBgList.observe(viewLifecycleOwner, Observer { list ->
            list?.let {
                LogUtils.e("pictureBgList = $it")
                val listSel = it.firstOrNull { group ->
                    group.any { element ->   element.isSelected  }
                }
                val watermarkImageInfo = listSel?.firstOrNull { info ->
                    info.isSelected
                }
                watermarkImageInfo?.let {
                    Glide.with(requireContext())
                        .load(it.defaultBackground)
                        .into(binding.ivBackGround)
                }

                // The adapter is built once from the first emitted list. Later emissions only call
                // notifyDataSetChanged, so the adapter keeps showing the list object it was built
                // with.
                if (bgImageListAdapter == null) {
                    binding.rvBg.apply {
                        val llm = LinearLayoutManager(context)
                        llm.orientation = LinearLayoutManager.HORIZONTAL
                        layoutManager = llm
                        bgImageListAdapter = WatermarkBgPicListAdapter(
                            list,
                            requireContext(),
                            picItemWidth
                        )
                        bgImageListAdapter?.setOnItemClickListener(
                            WatermarkBgItemClick(
                                this@WatermarkPhotoFragment
                            )
                        )
                        adapter = bgImageListAdapter
                    }
                } else {
                    bgImageListAdapter?.notifyDataSetChanged()
                }

            }
        })
        // Draws layout 0 to match the entry preselected in dataStyleList.
        refreshDataStyle(0)
        binding.rvStyle.apply {
            val llm = LinearLayoutManager(context)
            llm.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager = llm
            val dataStyleAdapter =
                DataStyleListAdapter(dataStyleList, requireContext(), picItemWidth)
            dataStyleAdapter.setOnItemClickListener(object : DataStyleListAdapter.OnItemClick {
                // Tells the host the chosen mode, marks only the clicked index as selected, and
                // redraws the overlay for that position.
                override fun onItemClick(position: Int) {
                    listener?.onSharCustomModeChange(position)
                    dataStyleList.forEachIndexed { i, watermarkDataStyleInfo ->
                        watermarkDataStyleInfo.isSelected = i == position
                    }
                    dataStyleAdapter.notifyDataSetChanged()
                    refreshDataStyle(position)
                }
            })
            adapter = dataStyleAdapter
        }
        binding.shareLayout.apply {
            llIGSBuddy.visibility = View.GONE
            llSave.visibility = View.VISIBLE
            // The Moments and WeChat rows are made visible only under Util.isCN(). Otherwise they
            // keep the visibility set in the layout.
            if (Util.isCN()) {
                llMoments.visibility = View.VISIBLE
                llWeChatFriends.visibility = View.VISIBLE
            }
        }
        // Called after the observer is registered. LiveData would still deliver a value that was
        // set earlier.
        viewModel.getWatermarkImageList()

        // The current time in milliseconds goes into the file name, so each save is named by its
        // timestamp.
        binding.shareLayout.llSave.setOnClickListener {
            listener?.onSavePicture(
                "Ridelog_Watermark_${System.currentTimeMillis()}.jpg",
                binding.flWatermark
            )
        }
        binding.shareLayout.llMoments.setOnClickListener {
            listener?.onShareToMoments(binding.flWatermark)
        }
        binding.shareLayout.llWeChatFriends.setOnClickListener {
            listener?.onShareToWeChat(binding.flWatermark)
        }
        binding.shareLayout.llMore.setOnClickListener {
            listener?.onCallSystemShareIntent(binding.flWatermark)
        }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the fragment stops holding the activity once it is detached.
        listener = null
    }

    /**
     * Needs the binding, so it works only after onCreateView has run.
     */
    fun replaceBackground(imagePath: String) {
        Glide.with(requireContext()).load(imagePath).into(binding.ivBackGround)
    }

    companion object {
        const val SPORTS_BASE_BEAN="SPORTS_BASE_BEAN"
        private const val IS_MERGER_SPORT="is_merger_sport"
        const val SPAN_COUNT = 4

        /**
         * isNotMerger defaults to true, which keeps llSpeed visible. Its value is stored under the
         * IS_MERGER_SPORT key.
         */
        fun newInstance(bean: SportsBaseBean,isNotMerger:Boolean=true): WatermarkPhotoFragment {
            return WatermarkPhotoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SPORTS_BASE_BEAN, bean)
                    putBoolean(IS_MERGER_SPORT,isNotMerger)
                }
            }
        }
    }
}
