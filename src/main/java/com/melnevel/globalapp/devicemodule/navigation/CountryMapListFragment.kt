/*
 * Shows the offline maps already on the device for one island and area type, lets the user delete
 * one or all of them, and lets them update those with a newer version. The host passes the
 * device's map list and area type through newInstance; onCreate keeps the device maps of that area
 * type and asks the shared NavigationMapViewModel for their details. Its downloadedMapList
 * LiveData then fills downloadedMapInfoList, which the adapter shows. Deletes and updates go to
 * the host through OnListFragmentInteractionListener, and the host then calls refreshList so the
 * shown list matches the device.
 */
package com.melnevel.globalapp.devicemodule.navigation

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.blelib.bean.MapData
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentCountryMapListBinding
import com.melnevel.globalapp.devicemodule.bean.DownloadedMapInfo
import com.melnevel.globalapp.devicemodule.bean.MapInfo
import java.io.Serializable

class CountryMapListFragment : Fragment() {
    /**
     * Inflated on first access, which can be the LiveData observer in onCreate as well as
     * onCreateView, and kept for the fragment's lifetime.
     */
    private val binding: FragmentCountryMapListBinding by lazy {
        FragmentCountryMapListBinding.inflate(layoutInflater)
    }

    private var islandName: String? = null
    private var areaType = 0

    /**
     * 单个删除，对应adapter下标的数据，即正在被删除的数据
     */
    private var index = 0

    companion object {
        private const val TAG = "CountryMapListFragment"
        private const val ISLAND_NAME = "ISLAND_NAME"
        private const val AREA_TYPE = "AREA_TYPE"

        /**
         * 设备上的所有离线地图信息
         */
        private const val MAP_LIST_FROM_DEVICE = "MAP_LIST_FROM_DEVICE"

        private const val MAP_INFO_LIST = "MAP_INFO_LIST"

        /**
         * Both lists are cast to Serializable and stored in the arguments, so the list objects
         * passed in must be serializable at runtime.
         */
        fun newInstance(
            islandName: String,
            areaType: Int,
            mapListFromDevice: List<MapData>,
            mapInfoList: List<MapInfo>
        ): CountryMapListFragment {
            return CountryMapListFragment().apply {
                val bundle = Bundle()
                bundle.putString(ISLAND_NAME, islandName)
                bundle.putInt(AREA_TYPE, areaType)
                bundle.putSerializable(MAP_LIST_FROM_DEVICE, mapListFromDevice as Serializable)
                bundle.putSerializable(MAP_INFO_LIST, mapInfoList as Serializable)
                arguments = bundle
            }
        }

        /**
         * 单个删除地图的操作类型
         */
        const val OPERATE_DELETE_ONE = 0

        /**
         * 删除所有地图的操作类型
         */
        const val OPERATE_DELETE_ALL = 1
    }

    private var downloadedMapInfoList: MutableList<DownloadedMapInfo>? = null

    private var listener: OnListFragmentInteractionListener? = null

    private var viewModel: NavigationMapViewModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener, or attaching fails with a RuntimeException that
        // has no message.
        if (context !is OnListFragmentInteractionListener)
            throw RuntimeException()
        listener = context
        // The view model is shared with the activity and only set when the host is
        // NavigationMapActivity; with any other host every viewModel?. call is skipped and the
        // list stays empty.
        if (context is NavigationMapActivity) {
            viewModel = ViewModelProviders.of(context).get(NavigationMapViewModel::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var mapInfoList: List<MapInfo> = ArrayList()
        var mapListFromDevice: List<MapData> = ArrayList()

        arguments?.let {
            islandName = it.getString(ISLAND_NAME)

            // getInt returns 0 when the key is absent.
            areaType = it.getInt(AREA_TYPE)

            mapInfoList = it.getSerializable(MAP_INFO_LIST) as List<MapInfo>

            val mList = it.getSerializable(MAP_LIST_FROM_DEVICE) as List<MapData>
            // Keeps only the device maps whose areaType matches this page, for example area types
            // [1, 2, 1] with areaType 1 leave two maps.
            mapListFromDevice = mList.filter { i -> i.areaType == areaType }
        }

        downloadedMapInfoList = ArrayList()

        LogUtils.d("mapInfoListSize = ${mapInfoList.size} , mapListFromDeviceFilterByAreaType = ${mapListFromDevice.size}")


        downloadedMapInfoList?.clear()

        // The device maps' area ids as strings, which the view model uses to look up map details.
        val downloadMapIdList = ArrayList<String>()
        mapListFromDevice.filter { i ->
            i.areaType == areaType
        }.forEach { u -> downloadMapIdList.add(u.areaId.toString()) }

        viewModel?.requestMapInfoList(downloadMapIdList)

        // Bound to the fragment's lifecycle. Each emission clears and refills the same list object
        // rather than replacing it, so the adapter, the click handlers and refreshList all use one
        // list. The emitted list must not be null.
        viewModel?.downloadedMapList?.observe(this, object : Observer<List<MapInfo>?> {
            override fun onChanged(mapList: List<MapInfo>?) {
                downloadedMapInfoList?.clear()
                mapList!!.forEach { i ->
                    downloadedMapInfoList!!.add(
                        DownloadedMapInfo(
                            i.name,
                            i.size,
                            viewModel!!.isThereANewVersionToUpgrade(
                                mapListFromDevice,
                                i.verCode,
                                i.code
                            ),
                            i.id,
                            i.code,
                            i.areaType,
                            i.ver,
                            i.verCode,
                            i.fileUrl
                        )
                    )
                }
                // The update-all button is enabled only while at least one entry has a newer
                // version.
                isNeedUpdate = downloadedMapInfoList!!.any { u -> u.isUpdateable }
                binding.btnUpdateAll.isEnabled = isNeedUpdate
                mAdapter?.setNewData(downloadedMapInfoList)
            }
        })

        // Sets isNeedUpdate to true if any entry can be updated, and to false when the list is
        // empty. A list with entries but none updateable leaves the earlier value.
        downloadedMapInfoList!!.apply {
            if (this.isNotEmpty()) {
                this.forEach { i ->
                    if (i.isUpdateable) {
                        isNeedUpdate = true
                        return@apply
                    }
                }
            } else {
                isNeedUpdate = false
            }
        }

    }

    private var mAdapter: DownloadedMapListAdapter? = null

    private var isNeedUpdate = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.ivBack.setOnClickListener {
            listener?.onBackClicked()
        }
        binding.tvTitle.text = islandName
        binding.tvDelAll.setOnClickListener {
            // Confirming deletes every map of this area type through the host; cancelling only
            // closes the dialog.
            val builder = AlertDialog.Builder(context!!)
            builder.setTitle(getString(R.string.delete))
            builder.setMessage(getString(R.string.are_you_sure_to_del_all_map_irrevocable))
            builder.setPositiveButton(getString(R.string.sure)) { dialog, which ->
                listener?.onDeleteAllMapInSpecifiedIsland(areaType)
            }
            builder.setNegativeButton(getString(R.string.cancel)) { dialog, which ->

            }
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }

        // Set the adapter
        binding.rvCountryMapList.apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter = DownloadedMapListAdapter(
                context, R.layout.item_downloaded_map_info,
                downloadedMapInfoList
            )
            // Starts with no data; rows appear when the observer passes downloadedMapInfoList
            // through setNewData.
            mAdapter?.setNewData(null)
            mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                val builder = AlertDialog.Builder(context)
                builder.setTitle(getString(R.string.delete))
                builder.setMessage(getString(R.string.are_you_sure_to_del_this_map_its_unable_to_recover))
                builder.setPositiveButton(getString(R.string.sure)) { dialog, which ->
                    val downloadedMapInfo = downloadedMapInfoList!![position]
                    Log.e(
                        TAG,
                        "mapId = ${downloadedMapInfo.mapId} , areaId =${downloadedMapInfo.areaId} , size = ${downloadedMapInfo.size} , areaType = ${downloadedMapInfo.areaType}"
                    )
                    listener?.onDeleteMap(
                        MapData(
                            downloadedMapInfo.mapId,
                            downloadedMapInfo.areaId,
                            size = downloadedMapInfo.size,
                            areaType = downloadedMapInfo.areaType
                        )
                    )
                    // Remembers the row being deleted so a later refreshList(OPERATE_DELETE_ONE)
                    // removes that same row.
                    index = position
                }
                builder.setNegativeButton(getString(R.string.cancel)) { dialog, which ->

                }
                builder.setCancelable(false)
                builder.create()
                builder.show()
            }

            adapter = mAdapter
        }

        // Set when the view is created and set again whenever the map list changes.
        binding.btnUpdateAll.isEnabled = isNeedUpdate

        binding.btnUpdateAll.setOnClickListener {
            // Only updateable entries are sent, spread as varargs.
            listener?.onUpdateMap(
                *downloadedMapInfoList!!.filter { i ->
                    i.isUpdateable
                }.map { j ->
                    MapData(
                        j.mapId,
                        j.areaId,
                        j.verCode,
                        j.fileUrl.replace("~", Constants.API_HOST),
                        j.size,
                        j.areaType
                    )
                }.toTypedArray()
            )
        }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host reference here means clicks after detaching reach no listener.
        listener = null
    }

    /**
     * Applies a finished delete to the shown list: OPERATE_DELETE_ONE removes the row saved in
     * index, and OPERATE_DELETE_ALL clears all rows. Any other value leaves the list unchanged but
     * still refreshes the adapter and checks for an empty list.
     */
    fun refreshList(operateType: Int) {
        when (operateType) {
            OPERATE_DELETE_ONE -> {
                downloadedMapInfoList!!.removeAt(index)
            }
            OPERATE_DELETE_ALL -> {
                downloadedMapInfoList!!.clear()
            }
        }
        // The adapter is notified on the UI thread, and the notification is skipped if the
        // fragment has no activity.
        activity?.runOnUiThread {
            mAdapter!!.notifyDataSetChanged()
        }

        downloadedMapInfoList!!.apply {
            // Once no maps remain, the page asks the host to go back, just as the back button
            // does.
            if (this.size == 0) {
                listener?.onBackClicked()
            }
        }
    }
}
