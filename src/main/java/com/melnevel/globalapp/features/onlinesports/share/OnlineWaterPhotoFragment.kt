/*
 * Builds a shareable watermark photo: the chosen image fills a frame, with the user's avatar and
 * nickname, a place name and ride statistics laid over it. Arguments packed by newInstance are
 * unpacked in onCreate, where a given location starts a place lookup through the activity-scoped
 * view model. onCreateView sizes the frame, loads the images, collects the user info, and wires
 * the horizontal style list and share buttons. Each style tap updates selection flags, tells the
 * host and calls refreshDataStyle, which picks the visible statistics block. Saving and sharing
 * hand the frame view to the host activity, which must implement OnShareActivityListener or
 * onAttach throws.
 */
package com.melnevel.globalapp.features.onlinesports.share

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.WatermarkDataStyleInfo
import com.melnevel.globalapp.databinding.FragmentOnlineWaterPhotoBinding
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.maps.AMapSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapBoxSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.features.onlinesports.bean.OnlineShareBean
import com.melnevel.globalapp.share.activity.OnShareActivityListener
import com.melnevel.globalapp.util.FontUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OnlineWaterPhotoFragment : Fragment() {


    /**
     * Obtained from the activity's store, so the instance is shared with the host activity and
     * survives this fragment being recreated.
     */
    private val viewModel: OnlineShareViewModel by lazy {
        ViewModelProvider(requireActivity()).get(OnlineShareViewModel::class.java)
    }

    /**分享监听*/
    private var listener: OnShareActivityListener? = null

    /**接收的照片的路径*/
    private lateinit var imagePath: String

    /**
     * Lateinit and set in onCreateView, so refreshDataStyle and the click handlers must only run
     * after the view exists.
     */
    private lateinit var binding: FragmentOnlineWaterPhotoBinding

    /**
     * Pixel width of each style thumbnail, computed in onCreateView and handed to the adapter.
     */
    private var picItemWidth = 0

    /**
     * Index in this list is the position passed to refreshDataStyle and to the host; only the
     * first entry starts selected, matching the refreshDataStyle(0) call in onCreateView.
     */
    private var dataStyleList = mutableListOf(
        WatermarkDataStyleInfo(R.mipmap.online_style_one, true),
        WatermarkDataStyleInfo(R.mipmap.online_style_two, false),
        WatermarkDataStyleInfo(-1, false)
    )

    private var mBean:OnlineShareBean? = null

    private var currLocation:Location? = null

    /**
     * Lazy, so the search backend is chosen on first use in onCreate; the branch taken in the else
     * case needs a context, which requireContext only supplies while attached.
     */
    private val placeSearchLayer: PlaceSearchLayer by lazy {
        if (Util.isGlobal()) {
            MapBoxSearchImplement()
        } else {
            AMapSearchImplement(requireContext())
        }
    }


    companion object {
        private const val SHARE_ONLINE_BEAN = "SHARE_ONLINE_BEAN"

        private const val SHARE_ONLINE_LOCATION = "SHARE_ONLINE_LOCATION"

        /**
         * Divisor for the thumbnail width even though the style list is a horizontal linear list.
         */
        const val SPAN_COUNT = 4

        /**
         * 创建Fragment
         * */
        fun newInstance(
            path: String,
            bean: OnlineShareBean?,
            currLocation: Location?
        ): OnlineWaterPhotoFragment {
            // Values go into the arguments Bundle so they are restored if the system recreates the
            // fragment; the keys must match those read in onCreate.
            val fragment = OnlineWaterPhotoFragment()
            val b = Bundle()
            b.putString("path", path)
            b.putSerializable(SHARE_ONLINE_BEAN, bean)
            b.putSerializable(SHARE_ONLINE_LOCATION,currLocation)
            fragment.arguments = b
            return fragment
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time rather than later, since every share action goes through this
        // listener.
        if (context is OnShareActivityListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnShareActivityListener")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing path falls back to an empty string instead of leaving the lateinit unset.
        imagePath = arguments?.getString("path") ?: ""
        // The safe cast yields null for a missing or mistyped value; later reads of the bean all
        // use ?. so a null bean gives empty texts.
        mBean = arguments?.getSerializable(SHARE_ONLINE_BEAN) as? OnlineShareBean
        currLocation = arguments?.getSerializable(SHARE_ONLINE_LOCATION) as? Location
        // The lookup only runs when a location was passed; its result reaches the screen through
        // locationPlace, observed in refreshDataStyle.
        lifecycleScope.launch {
            currLocation?.let { viewModel.getSearchResultByLocation(requireContext(),placeSearchLayer, it) }
        }
        LogUtils.e("SportsBaseBean1---$imagePath")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnlineWaterPhotoBinding.inflate(inflater, container, false)
        // Screen width minus 78dp, split four ways with integer division: 1080px wide at density 3
        // gives (1080 - 234) / 4 = 211px.
        picItemWidth = (((requireActivity().resources.displayMetrics.widthPixels - BaseTools.dp2px(requireContext(), 78F))) / SPAN_COUNT)
        Glide.with(requireContext()) // 上下文
            .load(imagePath) // 加载图片地址
            .into(binding.ivBackGround)
        val mWidthHeight = viewModel.getImageDimensions(imagePath)
        LogUtils.d("获取图片的宽高 ====== $mWidthHeight")
        binding.flWatermark.apply {
            val layoutParams = this.layoutParams
            layoutParams.width = requireActivity().resources.displayMetrics.widthPixels
            // A square image gets a square frame, any other ratio a 3:4 frame: on a 1080px screen
            // that is 1080 or 1440 pixels high.
            layoutParams.height = if (mWidthHeight.first == mWidthHeight.second) {
                requireActivity().resources.displayMetrics.widthPixels
            } else {
                (requireActivity().resources.displayMetrics.widthPixels * 4) / 3
            }
            this.layoutParams = layoutParams
        }

        binding.include.llBack.setOnClickListener {
            activity?.finish()
        }


        // Collected in the fragment's lifecycle scope; exceptions from the flow are caught and
        // dropped, leaving avatar and nickname as laid out.
        lifecycleScope.launch {
            val userInfoFlow = viewModel.getUserInformation()
            userInfoFlow
                .catch {
                    // 捕获 Flow 执行过程中的异常
                }
                .collect {
                    // Flow 中一旦有新的结果产生，就会调用这里的代码
                    if (it.isSuccess) {
                        // The avatar is only loaded when present, but the nickname is always
                        // assigned and becomes empty when null.
                        val singleData = it.getOrNull()

                        singleData?.avatar?.let { avatarUrl ->
                            Glide.with(requireContext())
                                .load(avatarUrl)
                                .into(binding.cvAvatar)
                        }
                        binding.tvNickname.text = singleData?.nickName
                    }
                }
        }

        binding.include.tvTitle.text = "水印照片"

        binding.tvDeviceModel.text = "MELNEVEL APP V"+ Util.getVersionName(context)

        // Shows the first style so the stats match the item marked selected in dataStyleList.
        refreshDataStyle(0)

        binding.rvStyle.let {
            val layoutManager = LinearLayoutManager(it.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            it.layoutManager = layoutManager

            val dataStyleAdapter = OnlineDataStyleListAdapter(dataStyleList, requireContext(), picItemWidth)
            dataStyleAdapter.setOnItemClickListener(object : OnlineDataStyleListAdapter.OnItemClick {
                override fun onItemClick(position: Int) {
                    // The host hears of the new position before the list and overlay are updated.
                    listener?.onSharCustomModeChange(position)
                    dataStyleList.forEachIndexed { index, watermarkDataStyleInfo ->
                        watermarkDataStyleInfo.isSelected = index == position //条目选中
                    }
                    // A full rebind is used because both the old and the new selected items
                    // change.
                    dataStyleAdapter.notifyDataSetChanged()
                    refreshDataStyle(position)
                }
            })
            it.adapter = dataStyleAdapter
        }

        // Save is always shown; the two extra share targets appear only when Util.isCN is true;
        // the More button keeps its layout visibility.
        binding.shareLayout.apply {
            //默认隐藏
            llIGSBuddy.visibility = View.GONE

            llSave.visibility = View.VISIBLE
            if (Util.isCN()) {
                llMoments.visibility = View.VISIBLE

                llWeChatFriends.visibility = View.VISIBLE
            }
        }


        //保存图片
        binding.shareLayout.llSave.setOnClickListener {
            // Timestamped name, so repeated saves produce distinct files.
            listener?.let { listener ->
                listener.onSavePicture("melneVel_Online_${System.currentTimeMillis()}.jpg", binding.flWatermark)
            }
        }

        //朋友圈
        binding.shareLayout.llMoments.setOnClickListener {
            listener?.onShareToMoments(binding.flWatermark)
        }

        //微信好友
        binding.shareLayout.llWeChatFriends.setOnClickListener {
            listener?.onShareToWeChat(binding.flWatermark)
        }

        //更多
        binding.shareLayout.llMore.setOnClickListener {
            listener?.onCallSystemShareIntent(binding.flWatermark)
        }


        return binding.root
    }



    override fun onDetach() {
        super.onDetach()
        // Cleared so that clicks arriving after detach fall through the ?. calls and do nothing.
        listener = null
    }

    /**刷新UI，切换制图风格*/
    private fun refreshDataStyle(position: Int) {


        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        viewModel.locationPlace.observe(this) {
            LogUtils.d(" ======== 当前的位置信息 === $it")
            binding.tvLocation.text = it
        }
        // Each branch sets all three blocks, so switching styles never leaves an earlier block
        // visible; position 2 hides every statistics block and llRoute is hidden in every branch.
        when (position) {
            0 -> {
                binding.llData.visibility = View.VISIBLE
                binding.llAscent.visibility = View.GONE
                binding.llRoute.visibility = View.GONE

                binding.tvRideDistance.apply {
                    this.text = mBean?.distance
                    // The same DIN font is applied to each numeric value, while unit labels keep
                    // the layout's font.
                    this.typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                }
                binding.tvDistanceUnit.text = mBean?.distanceUnit
                binding.tvRidingTime.apply {
                    this.text = mBean?.movingTime
                    this.typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                }
                binding.tvSpeed.apply {
                    this.text = mBean?.speed
                    this.typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                }

                binding.tvSpeedUnit.text = mBean?.spdUnit
            }

            1 -> {
                binding.llData.visibility = View.GONE
                binding.llAscent.visibility = View.VISIBLE
                binding.llRoute.visibility = View.GONE
                // Style 1 has its own distance views, so the style 0 views are left untouched
                // while hidden.
                binding.tvRideDistance1.apply {
                    this.text = mBean?.distance
                    this.typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                }
                binding.tvDistanceUnit1.text = mBean?.distanceUnit
                binding.tvAscent.apply {
                    this.text = mBean?.ascent
                    this.typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                }
                binding.tvAscentUnit.text = mBean?.ascentUnit

            }
            2 -> {
                binding.llData.visibility = View.GONE
                binding.llAscent.visibility = View.GONE
                binding.llRoute.visibility = View.GONE
            }

        }
    }
}
