/*
 * Shows a bottom-anchored dialog where the user picks a map style from a horizontal list, can pick
 * a line mode for a data overlay, and can toggle kilometer points. newInstance packs the options
 * into the arguments, and onCreateView reads them to set visibility and the passed style list.
 * onViewCreated then fills the style list, using either the passed list or a built-in set chosen
 * by Util.isGlobal() and SportsSummaryFragment.isGlobal(), and wires the listeners. Choices reach
 * the host only through the three nullable callbacks, which must be set before the user taps.
 * Selection lives in the isSelected flags of the adapters' beans, so it survives view recreation
 * for as long as the fragment instance lives.
 */
package com.melnevel.globalapp.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.databinding.DialogSelectMapModeBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsSummaryFragment
import com.melnevel.globalapp.devicemodule.sportsdetail.maps.LineMode
import com.melnevel.globalapp.dialog.adapter.DataOverlayAdapter
import com.melnevel.globalapp.dialog.adapter.MapStyleAdapter
import com.melnevel.globalapp.dialog.bean.DataOverlayBean
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import com.melnevel.globalapp.util.data_collection.MapAnalysis

/**
 * 地图模式选择对话框
 * @property onMapStyleItemClick Function1<[@kotlin.ParameterName] MapStyleBean, Unit>? 自定义地图样式回调
 * @property onDataOverlayItemClick Function1<[@kotlin.ParameterName] LineMode, Unit>? 数据覆盖样式回调
 * @property onKilometerPointSwitchClick Function1<[@kotlin.ParameterName] Boolean, Unit>? 千米点开关回调
 * @property binding DialogSelectMapModeBinding
 */
class SelectMapModeDialog :
    DialogFragment() {

    /**
     * Argument keys that newInstance writes and onCreateView reads back.
     */
    companion object {
        private const val SHOW_KILOMETER_POINT_SWITCH = "show_kilometer_point_switch"
        private const val STYLE_LIST = "style_List"
        private const val SHOW_DATA_OVERLAY = ""

        /**
         * Builds the dialog with its options in the arguments Bundle so they survive fragment
         * recreation. A null styleList is stored as null and later makes mapStyleBeanList fall
         * back to a built-in set.
         */
        fun newInstance(
            styleList: ArrayList<MapStyleBean>? = null,
            showKilometerPointSwitch: Boolean = true,
            showDataOverlay: Boolean = false
        ) = SelectMapModeDialog().apply {
            val bundle = Bundle()
            bundle.putBoolean(SHOW_KILOMETER_POINT_SWITCH, showKilometerPointSwitch)
            bundle.putParcelableArrayList(STYLE_LIST, styleList)
            bundle.putBoolean(SHOW_DATA_OVERLAY, showDataOverlay)
            arguments = bundle
        }
    }

    /*
    ----------------------------- Fields -----------------------------
     */

    lateinit var binding: DialogSelectMapModeBinding
    /**
     * Set from the arguments in onCreateView. mapStyleBeanList reads it only once, on first
     * access, so that access must come after onCreateView or a passed list is ignored.
     */
    private var styleList: ArrayList<MapStyleBean>? = null
    /**
     * Lazy, so it lives as long as the fragment instance rather than its view; initRecyclerView
     * relies on this to avoid filling it twice.
     */
    private val mapStyleAdapter: MapStyleAdapter by lazy {
        MapStyleAdapter()
    }

    /**
     * Called with the newly selected bean, and only when the user taps a style that was not
     * already selected.
     */
    var onMapStyleItemClick: ((MapStyleBean) -> Unit)? = null
    /**
     * Called with the tapped item's line mode on every tap, even when that item was already
     * selected.
     */
    var onDataOverlayItemClick: ((LineMode) -> Unit)? = null
    /**
     * Called only for changes the user makes on the switch; changes made in code are filtered out
     * in initClickListener.
     */
    var onKilometerPointSwitchClick: ((Boolean) -> Unit)? = null

    /**
     * Resolved once per instance. If a list was passed it is used; otherwise one of three built-in
     * sets is built: 11 entries when Util.isGlobal() is true, 8 when only
     * SportsSummaryFragment.isGlobal() is true, and 7 local file-based entries otherwise. In every
     * built-in set, index 1 is the entry with the streets or standard icon, which
     * selectMapStyleByName uses as its fallback.
     */
    val mapStyleBeanList: List<MapStyleBean> by lazy {
        buildList {
            // A passed list that is empty still wins over the built-in sets, because only a null
            // styleList reaches run.
            styleList?.let { addAll(it) } ?: run {
                // English labels, each with a mapbox style URI and no extra file.
                if (Util.isGlobal()) {
                    add(
                        MapStyleBean(
                            "mapbox://styles/example-owner/ckwha34u6136w14lhfr2bnmx7",
                            null,
                            "Privacy",
                            R.mipmap.ic_map_privacy
                        )
                    )
                    add(
                        MapStyleBean(
                            "mapbox://styles/example-studio/clj2i8ma701f801pf9j096dh0",
                            null,
                            "Streets",
                            R.mipmap.ic_map_style_streets
                        )
                    )
                    add(
                        MapStyleBean(
                            "mapbox://styles/mapbox/satellite-streets-v11",
                            null,
                            "Satellite Streets",
                            R.mipmap.ic_map_style_satellit
                        )
                    )
                    add(
                        MapStyleBean(
                            "mapbox://styles/mapbox/light-v10",
                            null,
                            "Light",
                            R.mipmap.ic_map_style_light
                        )
                    )
                    add(
                        MapStyleBean(
                            "mapbox://styles/mapbox/dark-v10",
                            null,
                            "Dark",
                            R.mipmap.ic_map_style_dark
                        )
                    )
                    add(
                        MapStyleBean(
                            "mapbox://styles/example-owner/ckw49d6oq3gjm15o69vb76hcg",
                            null,
                            "Ice Cream",
                            R.mipmap.ic_map_style_ice_cream
                        )
                    )
                    add(
                        MapStyleBean(
                            "mapbox://styles/example-owner/ckw4942vr1ldt14qojx9udrcc",
                            null,
                            "Terminal",
                            R.mipmap.ic_map_style_terminal
                        )
                    )
                    add(
                        MapStyleBean(
                            "mapbox://styles/mapbox/traffic-day-v2",
                            null,
                            "Traffic Day",
                            R.mipmap.ic_map_style_traffic
                        )
                    )
                    add(
                        MapStyleBean(
                            "mapbox://styles/example-owner/ckw49faat07vo15p1y3bt54bj",
                            null,
                            "Scenic",
                            R.mipmap.ic_map_style_scenic
                        )
                    )
                    add(
                        MapStyleBean(
                            "mapbox://styles/example-owner/ckw49222w1laa14ocdwa6p89z",
                            null,
                            "Whaam!",
                            R.mipmap.ic_map_style_whaam
                        )
                    )
                    add(
                        MapStyleBean(
                            "mapbox://styles/example-owner/ckw48zqnq3f8914p7g69rr3xw",
                            null,
                            "North Star",
                            R.mipmap.ic_map_style_north_star
                        )
                    )
                } else if (SportsSummaryFragment.isGlobal()) {
                    // The same styles with Chinese labels, minus Terminal, Traffic Day and Scenic,
                    // and with North Star placed before Whaam!.
                    add(
                        MapStyleBean(
                            "mapbox://styles/example-owner/ckwha34u6136w14lhfr2bnmx7",
                            null,
                            "隐私",
                            R.mipmap.ic_map_privacy
                        )
                    )
                    add(
                        MapStyleBean(
                            "mapbox://styles/example-studio/clj2i8ma701f801pf9j096dh0",
                            null,
                            "标准",
                            R.mipmap.ic_map_style_streets
                        )
                    )
                    add(
                        MapStyleBean(
                            "mapbox://styles/mapbox/satellite-streets-v11",
                            null,
                            "卫星",
                            R.mipmap.ic_map_style_satellit
                        )
                    )
                    add(
                        MapStyleBean(
                            "mapbox://styles/mapbox/light-v10",
                            null,
                            "远山黛",
                            R.mipmap.ic_map_style_light
                        )
                    )
                    add(
                        MapStyleBean(
                            "mapbox://styles/mapbox/dark-v10",
                            null,
                            "幻影黑",
                            R.mipmap.ic_map_style_dark
                        )
                    )
                    add(
                        MapStyleBean(
                            "mapbox://styles/example-owner/ckw49d6oq3gjm15o69vb76hcg",
                            null,
                            "烟黛粉",
                            R.mipmap.ic_map_style_ice_cream
                        )
                    )
                    add(
                        MapStyleBean(
                            "mapbox://styles/example-owner/ckw48zqnq3f8914p7g69rr3xw",
                            null,
                            "蒹葭灰",
                            R.mipmap.ic_map_style_north_star
                        )
                    )
                    add(
                        MapStyleBean(
                            "mapbox://styles/example-owner/ckw49222w1laa14ocdwa6p89z",
                            null,
                            "手绘风",
                            R.mipmap.ic_map_style_whaam
                        )
                    )
                } else {
                    // Each entry here names a style data file plus an extra data file instead of a
                    // URI.
                    add(
                        MapStyleBean(
                            "amap_blank_style.data",
                            "amap_blank_style_extra.data",
                            "隐私",
                            R.mipmap.ic_map_privacy
                        )
                    )
                    add(
                        MapStyleBean(
                            "amap_standard_style.data",
                            "amap_standard_style_extra.data",
                            "标准",
                            R.mipmap.ic_amap_standard
                        )
                    )
                    // Reuses the two style files of the previous entry; only the label and icon
                    // differ.
                    add(
                        MapStyleBean(
                            "amap_standard_style.data",
                            "amap_standard_style_extra.data",
                            "卫星",
                            R.mipmap.ic_amap_satellite
                        )
                    )
                    add(
                        MapStyleBean(
                            "amap_yuanshandai_style.data",
                            "amap_yuanshandai_style_extra.data",
                            "远山黛",
                            R.mipmap.ic_amap_yuan_san_dai
                        )
                    )
                    add(
                        MapStyleBean(
                            "amap_graffiti_style.data",
                            "amap_graffiti_style_extra.data",
                            "涂鸦",
                            R.mipmap.ic_amap_graffiti
                        )
                    )
                    add(
                        MapStyleBean(
                            "amap_phantom_black_style.data",
                            "amap_phantom_black_style_extra.data",
                            "幻影黑",
                            R.mipmap.ic_amap_phantom_black
                        )
                    )
                    add(
                        MapStyleBean(
                            "amap_polar_night_blue_style.data",
                            "amap_polar_night_blue_style_extra.data",
                            "极夜蓝",
                            R.mipmap.ic_amap_polar_night_blue
                        )
                    )
                }
            }
        }
    }

    /**
     * Defaults to a single selected Normal entry. Replace it before the view is created with the
     * overlay shown, because dataOverlayAdapter captures the list on first use and later
     * assignments don't reach it.
     */
    var dataOverlayList: List<DataOverlayBean> = listOf(
        DataOverlayBean(
            true,
            LineMode.Normal
        )
    )

    /**
     * Created on its first use in initDataOverlayRecyclerView, holding whatever dataOverlayList
     * refers to at that moment.
     */
    private val dataOverlayAdapter: DataOverlayAdapter by lazy {
        DataOverlayAdapter(dataOverlayList)
    }

    /*
    -------------------------- DialogFragment Lifecycle interface ---------------------------
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container. Every later method uses binding, so none of
        // them may run before onCreateView.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_select_map_mode,
            container,
            false
        )
        // Only a false value hides the row. With null arguments the row stays visible, while
        // arguments that lack the key also read as false and hide it.
        if (arguments?.getBoolean(SHOW_KILOMETER_POINT_SWITCH) == false) {
            binding.llKilometerPointSwitch.isVisible = false
        }

        // With null arguments neither branch runs, and both views keep the visibility set in the
        // layout.
        arguments?.let {
            if (it.getBoolean(SHOW_DATA_OVERLAY)) {
                binding.tvDataOverlay.isVisible = true
                binding.rvDataOverlay.isVisible = true
                // The overlay list is set up only when shown, so dataOverlayAdapter is never
                // created otherwise.
                initDataOverlayRecyclerView()
            } else {
                binding.tvDataOverlay.isVisible = false
                binding.rvDataOverlay.isVisible = false
            }
        }

        // A plain let rather than ?.let, so styleList becomes null whenever the arguments or the
        // entry are missing, and the log then prints null.
        arguments?.getParcelableArrayList<MapStyleBean>(STYLE_LIST).let {
            styleList = it
            LogUtils.d("styleList = ${it?.size}")
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Both non-null assertions throw if the fragment has no dialog or the dialog has no
        // window.
        val window = dialog!!.window!!
        // Pins the window to the bottom edge at full width and content height. The attributes are
        // assigned back so the window applies the changed parameters.
        val layoutParams = window.attributes.apply {
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window.attributes = layoutParams
        // 设置透明背景
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before initClickListener attaches the listener, so restoring the stored value never
        // fires the callback.
        binding.switchKilometerPoint.isChecked =
            LocalCacheManager.getInstance().isMapShowKmPointFromSp()
        initRecyclerView()
        initClickListener()
    }

    /*
    --------------------------- Methods ----------------------------
     */
    private fun initClickListener() {

        // isPressed is true only while the user's touch drives the change, so later setChecked
        // calls from code never reach the callback.
        binding.switchKilometerPoint.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                onKilometerPointSwitchClick?.invoke(isChecked)
            }
        }

    }

    /**
     * A horizontal list whose click handler leaves exactly one item selected.
     */
    private fun initDataOverlayRecyclerView() {
        binding.rvDataOverlay.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvDataOverlay.adapter = dataOverlayAdapter

        dataOverlayAdapter.setOnItemClickListener { adapter, view, position ->
            val item = dataOverlayAdapter.getItem(position) ?: return@setOnItemClickListener

            LogUtils.d("text = ${item.lineMode.name},  isSelected = ${item.isSelected}")
            // Clears every flag and then sets the tapped one. For example, with items A (selected)
            // and B, tapping B leaves only B selected.
            dataOverlayAdapter.data.forEach {
                it.isSelected = false
            }
            item.isSelected = true

            // Refreshes the whole list, since two rows can change their look.
            dataOverlayAdapter.notifyDataSetChanged()
            onDataOverlayItemClick?.invoke(item.lineMode)

        }
    }

    private fun initRecyclerView() {
        binding.rvMapStyle.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvMapStyle.adapter = mapStyleAdapter

        // Fills the adapter only when it has no data yet. A recreated view reuses the existing
        // beans, including their isSelected flags, instead of appending the list again.
        if (mapStyleAdapter.data.isEmpty()) {
            mapStyleAdapter.addData(mapStyleBeanList)
        }

        mapStyleAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mapStyleAdapter.getItem(position) ?: return@setOnItemClickListener

            // Re-tapping the current style does nothing, so the callback and the MapAnalysis event
            // fire only on an actual change.
            if (item.isSelected) {
                return@setOnItemClickListener
            }

            mapStyleAdapter.data.forEach {
                it.isSelected = false
            }
            // This is the same item as above. The callback runs after the flags are updated, so
            // the host receives the bean with isSelected already true.
            mapStyleAdapter.getItem(position)?.let {
                it.isSelected = true
                onMapStyleItemClick?.invoke(it)
                // Passes the chosen bean's style string to MapAnalysis.logEventMapStyle, before
                // the refresh is requested.
                MapAnalysis.logEventMapStyle(it.style)
                mapStyleAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns the first entry whose styleName equals the given name; any other name falls back to
     * the entry at index 1. With a passed list of fewer than two entries, an unmatched name
     * therefore throws IndexOutOfBoundsException. Calling this before onCreateView fixes the lazy
     * list without the passed styles.
     */
    fun selectMapStyleByName(styleName: String): MapStyleBean {
        val bean = mapStyleBeanList.firstOrNull { it.styleName == styleName }
        return bean ?: mapStyleBeanList[1]
    }

    /*
    --------------------------- Override Methods ----------------------------
     */

    override fun show(manager: FragmentManager, tag: String?) {
        // Queues removal of this fragment ahead of the transaction that super.show commits, so an
        // instance that is already attached is removed before being added again. Any exception
        // from either step is printed and swallowed, and the dialog then does not appear.
        kotlin.runCatching {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        }.onFailure {
            it.printStackTrace()
        }
    }
}
