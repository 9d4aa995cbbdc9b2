/*
 * Lets the user pick a continent and then a country map to download to the device. onCreate reads
 * the server map list and the device's map list from the arguments, marks each server entry as on
 * the device or not, and groups the entries by areaType into up to five continent lists, recording
 * a tab for each non-empty one. onCreateView wires a five-column tab grid and a country list.
 * Tapping a tab fills the shared countryMapInfoList from allCountryMapInfoHashMap. Tapping a
 * country either opens its city list, shows a toast that it is already present, or hands a MapData
 * to the host and goes back.
 */
package com.melnevel.globalapp.devicemodule.navigation

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.blelib.bean.MapData
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.databinding.FragmentAddMapBinding
import com.melnevel.globalapp.devicemodule.bean.CountryMapInfo
import com.melnevel.globalapp.devicemodule.bean.MapInfo
import com.melnevel.globalapp.devicemodule.bean.OtherIslandMapInfo
import java.io.Serializable

/**
 * 添加地图页面
 *
 */
class AddMapFragment : Fragment() {
    /**
     * Inflated once, on first use, from the fragment's own layoutInflater rather than the inflater
     * passed to onCreateView, and onCreateView returns its root.
     */
    private val binding by lazy { FragmentAddMapBinding.inflate(layoutInflater) }

    //岛屿地图信息
    private val otherIslandMapInfoList = mutableListOf<OtherIslandMapInfo>()
    /**
     * Created in onCreateView; the !! uses on this and countryMapListAdapter rely on onCreateView
     * having built both before any click arrives.
     */
    private var otherIslandMapAdapter: OtherIslandMapAdapter? = null
    /**
     * Maps a localized continent name to that continent's country entries; the same string is the
     * islandName of the matching tab, which is what the tab click uses as the lookup key.
     */
    private val allCountryMapInfoHashMap = hashMapOf<String, List<CountryMapInfo>>()
    /**
     * Backing list given to countryMapListAdapter; it is cleared and refilled in place on each tab
     * click, so it must stay the same instance the adapter was built with or the list would not
     * update.
     */
    private var countryMapInfoList = mutableListOf<CountryMapInfo>()
    private var countryMapListAdapter: CountryMapListAdapter? = null
    private var listener: OnListFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching fails with a RuntimeException that has no message when the host does not
        // implement the callback interface, so listener is non-null from here until onDetach.
        listener = if (context is OnListFragmentInteractionListener) {
            context
        } else {
            throw RuntimeException()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding.ivBack.setOnClickListener {
            listener?.onBackClicked()
        }

        binding.rvIsland.run {
            // Five equal columns, so the at most five continent tabs fit on one row.
            val linearLayoutManager = GridLayoutManager(context, 5)
            layoutManager = linearLayoutManager

            setHasFixedSize(true)

            isNestedScrollingEnabled = false

            otherIslandMapAdapter = OtherIslandMapAdapter(
                context,
                R.layout.island_item_view1,
                otherIslandMapInfoList
            )

            // Single selection: only the tapped tab gets isSelected true, then the whole grid is
            // redrawn so the previously selected tab is redrawn unselected.
            otherIslandMapAdapter!!.setOnItemClickListener { adapter, view, position ->

                for (index in otherIslandMapInfoList.indices) {

                    val otherIslandMapInfo = otherIslandMapInfoList[index]

                    otherIslandMapInfo.isSelected = index == position
                }

                otherIslandMapAdapter!!.notifyDataSetChanged()

                val islandName = otherIslandMapInfoList[position].islandName

                binding.tvIslandName.text = islandName

                // Replaces the country list contents with the chosen continent's entries; the !!
                // holds because onCreate adds a tab only when it also stores a list under the same
                // name.
                countryMapInfoList?.clear()
                countryMapInfoList?.addAll(allCountryMapInfoHashMap[islandName]!!.toTypedArray())

                countryMapListAdapter!!.notifyDataSetChanged()
            }

            adapter = otherIslandMapAdapter
        }

        // No continent is preselected, so the title stays blank and the country list stays empty
        // until a tab is tapped.
        binding.tvIslandName.text = ""

        binding.rvCountryMapList.run {
            layoutManager = LinearLayoutManager(context)

            setHasFixedSize(true)

            isNestedScrollingEnabled = false
            countryMapListAdapter = CountryMapListAdapter(
                R.layout.item_country_map_download_status,
                countryMapInfoList
            )

            // Entries with subItem 1 open the city-level list for that country name and areaId;
            // for all others the state set in onCreate chooses between a toast and a download
            // request.
            countryMapListAdapter!!.setOnItemClickListener { adapter, view, position ->
                val countryMapInfo = countryMapInfoList[position]

                Log.e("sendDownloadMap","curState = ${countryMapInfo.state} , data = $countryMapInfo")

                if (countryMapInfo.subItem == 1) {
                    listener?.enterCityMapListFragment(
                        countryMapInfo.countryName,
                        countryMapInfo.areaId
                    )
                }else{
                    // 1: already on the device, 0: not downloaded yet
                    when (countryMapInfo.state) {

                        1 -> {
                            Toast.makeText(
                                context,
                                getString(R.string.thie_map_is_already_downloaded),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        0 -> {

                            // Joins the API host with the entry's url to form the full download
                            // address packed into the MapData.
                            val mapUrl = StringUtil.spliceAvatarUrl(Constants.API_HOST, countryMapInfo.url)

                            Log.e("sendDownloadMap","mapUrl = $mapUrl")

                            listener?.onDownloadMap(
                                MapData(
                                    countryMapInfo.mapId,
                                    countryMapInfo.areaId,
                                    countryMapInfo.version,
                                    mapUrl,
                                    countryMapInfo.size,
                                    countryMapInfo.areaType
                                )
                            )

                            // Leaves this screen right after handing the request to the host; the
                            // entry's state is not changed here.
                            listener?.onBackClicked()
                        }
                    }
                }
            }

            adapter = countryMapListAdapter
        }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the host reference; the ?. calls above then do nothing if a click arrives after
        // detaching.
        listener =null
    }

    companion object {
        private const val TAG = "AddMapFragment"
        private const val MAP_LIST_FROM_DEVICE = "MAP_LIST_FROM_DEVICE"
        private const val MAP_INFO_LIST = "MAP_INFO_LIST"

        /**
         * Both lists travel in the arguments bundle as Serializable, so the casts throw
         * ClassCastException if a caller passes a List implementation that is not Serializable.
         */
        fun newInstance(mapListFromDevice: List<MapData>, mapInfoList: List<MapInfo>) =
            AddMapFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        MAP_LIST_FROM_DEVICE,
                        mapListFromDevice as Serializable
                    )
                    putSerializable(MAP_INFO_LIST, mapInfoList as Serializable)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Empty defaults cover a fragment created without arguments, which then shows no tabs at
        // all.
        var mapListFromDevice: List<MapData> = listOf()
        var mapInfoList: List<MapInfo> = listOf()

        arguments?.let {
            mapInfoList = it.getSerializable(
                MAP_INFO_LIST
            ) as List<MapInfo>

            mapListFromDevice = it.getSerializable(
                MAP_LIST_FROM_DEVICE
            ) as List<MapData>
        }

        LogUtils.d("mapListFromDevice size = ${mapListFromDevice.size}")

        val asiaMapInfo = mutableListOf<CountryMapInfo>()
        val euMapInfo = mutableListOf<CountryMapInfo>()
        val afMapInfo = mutableListOf<CountryMapInfo>()
        val amMapInfo = mutableListOf<CountryMapInfo>()
        val ocMapInfo = mutableListOf<CountryMapInfo>()

        // Example: three server entries with areaType 1, 1 and 2, where one Asia entry's code
        // equals a device areaId, give asiaMapInfo two entries with states 1 and 0, euMapInfo one
        // entry, and later two tabs, Asia then Europe.
        mapInfoList.forEach{ data ->

            var hasItBeenDownloaded = false

            // Linear search: an entry counts as on the device when its code equals the areaId of
            // any device map.
            for (mapData in mapListFromDevice) {
                if (data.code == mapData.areaId){
                    Log.e(TAG, "areaId = ${mapData.areaId}")
                    hasItBeenDownloaded = true
                    break
                }
            }

            // areaType picks the continent bucket and is copied into CountryMapInfo; the third
            // argument is the state read by the click handler. Values outside 1 to 5 match no
            // branch, so those entries never appear.
            when(data.areaType){
                1 -> asiaMapInfo.add(CountryMapInfo(data.name,data.size,if (hasItBeenDownloaded)
                    1
                else 0,data.id,data.code,
                    1,
                    data.fileUrl,data.verCode,data.subItem))
                2 -> euMapInfo.add(CountryMapInfo(data.name,data.size,if (hasItBeenDownloaded)
                    1
                else 0,data.id,data.code,
                    2,
                    data.fileUrl,data.verCode,data.subItem))
                3 -> afMapInfo.add(CountryMapInfo(data.name,data.size,if (hasItBeenDownloaded)
                    1
                else 0,data.id,data.code,
                    3,
                    data.fileUrl,data.verCode,data.subItem))
                4 -> amMapInfo.add(CountryMapInfo(data.name,data.size,if (hasItBeenDownloaded)
                    1
                else 0,data.id,data.code,
                    4,
                    data.fileUrl,data.verCode,data.subItem))
                5 -> ocMapInfo.add(CountryMapInfo(data.name,data.size,if (hasItBeenDownloaded)
                    1
                else 0,data.id,data.code,
                    5,
                    data.fileUrl,data.verCode,data.subItem))
            }
        }

        // A tab and its map entry are added together for non-empty continents only, under the same
        // localized name; the order of these five blocks sets the tab order.
        if (asiaMapInfo.size > 0) {
            val asia = getString(R.string.asia)
            allCountryMapInfoHashMap[asia] = asiaMapInfo
            otherIslandMapInfoList.add(
                OtherIslandMapInfo(
                    R.mipmap.ic_yazhou_pressed,
                    R.mipmap.ic_yazhou_normal,
                    asia,
                    false
                )
            )
        }

        if (euMapInfo.size > 0) {
            val europe = getString(R.string.europe)
            allCountryMapInfoHashMap[europe] = euMapInfo
            otherIslandMapInfoList.add(
                OtherIslandMapInfo(
                    R.mipmap.ic_ouzhou_pressed,
                    R.mipmap.ic_ouzhou_normal,
                    europe,
                    false
                )
            )
        }

        if (afMapInfo.size > 0) {
            val africa = getString(R.string.africa)
            allCountryMapInfoHashMap[africa] = afMapInfo
            otherIslandMapInfoList.add(
                OtherIslandMapInfo(
                    R.mipmap.ic_feizhou_pressed,
                    R.mipmap.ic_feizhou_normal,
                    africa,
                    false
                )
            )
        }

        if (amMapInfo.size > 0) {
            val american = getString(R.string.america)
            allCountryMapInfoHashMap[american] = amMapInfo
            otherIslandMapInfoList.add(
                OtherIslandMapInfo(
                    R.mipmap.ic_nanmei_pressed,
                    R.mipmap.ic_nanmei_normal,
                    american,
                    false
                )
            )
        }

        if (ocMapInfo.size > 0) {
            val oceania = getString(R.string.oceania)
            allCountryMapInfoHashMap[oceania] = ocMapInfo
            otherIslandMapInfoList.add(
                OtherIslandMapInfo(
                    R.mipmap.ic_dayangzhou_pressed,
                    R.mipmap.ic_dayangzhou_normal,
                    oceania,
                    false
                )
            )
        }
    }
}
